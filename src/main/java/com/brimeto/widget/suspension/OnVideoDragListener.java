/*
 * Callbacks sent when the floating panel's disc collapses or expands it.
 */
package com.brimeto.widget.suspension;

public interface OnVideoDragListener {
    void onCloseRoom(String message);
    void onJoinRoom(String message);
}
