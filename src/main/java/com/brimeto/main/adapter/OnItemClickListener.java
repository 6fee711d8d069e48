/*
 * Callback that reports a clicked item by its integer position.
 */
package com.brimeto.main.adapter;

public interface OnItemClickListener {
    void onClick(int pos);
}
