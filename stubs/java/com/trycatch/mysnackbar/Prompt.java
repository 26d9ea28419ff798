// Stand-in for the mysnackbar library (com.trycatch.mysnackbar), written from this app's calls.
package com.trycatch.mysnackbar;

/**
 * The kind of a top snack message: the base pages show success, error, warning and loading
 * messages, and hand the kind back when one times out.
 */
public enum Prompt {
    SUCCESS,
    ERROR,
    WARNING,
    LOADING
}
