/*
 * A null-tolerant helper for ending a subscription; it can be called on a field that was never
 * set.
 */
package com.cydatra.rxdownload3.helper

import io.reactivex.disposables.Disposable

/** Disposes [disposable] unless it is null or disposed already. */
fun dispose(disposable: Disposable?) {
    if (disposable != null && !disposable.isDisposed) {
        disposable.dispose()
    }
}
