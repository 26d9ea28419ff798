/*
 * The contract between a view and its presenter: the view calls onDestroy when it ends.
 */
package com.evratix.common.mvp.i;

/**
 * What every presenter offers its view: it is released with the view.
 */
public interface IBasePresenter {
    void onDestroy();
}
