/*
 * Stand-in for EaseMob's IM SDK: an IM call that failed.
 */
package com.hyphenate.exceptions;

/**
 * Carries only a message here, whereas the SDK's exception also carries an error code, read
 * through getErrorCode.
 */
public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
