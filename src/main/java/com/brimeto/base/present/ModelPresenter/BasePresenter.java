package com.brimeto.base.present.ModelPresenter;

/**
 * What the presenters of the fragments are.
 */
public interface BasePresenter {
}
