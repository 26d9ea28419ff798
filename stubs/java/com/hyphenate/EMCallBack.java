/*
 * Stand-in for EaseMob's IM SDK (native code and its own server, can't run here): the callback of
 * an IM call. Only the members the app calls. The IM server is the server stand-in (EMClient).
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
