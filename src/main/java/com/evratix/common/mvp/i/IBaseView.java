/*
 * Lets a presenter drive its view's loading state, messages and snackbars, typed by the presenter
 * class P.
 */
package com.evratix.common.mvp.i;

/**
 * What every presenter may ask of its view.
 */
public interface IBaseView<P> {
    /**
     * Called by BasePresenter.setupListeners once the presenter is injected.
     */
    void setPresenter(P presenter);

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showSnackSuccessMessage(String message);

    void showSnackErrorMessage(String message);

    void showSnackWarningMessage(String message);

    void showSnackLoadingMessage(String message);

    void dismissSnackBar();
}
