/*
 * Callback that gives the file name for a compressed picture.
 */
package com.fenrerix.luban;

/**
 * Names a compressed picture after its source path (the name without the extension).
 */
public interface OnRenameListener {
    String rename(String filePath);
}
