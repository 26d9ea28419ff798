/*
 * Holds the document size that the editor page reports, both values in dp.
 */
package com.evratix.thinksnsplus.data.beans.eidtor;

/**
 * The size of the editor page's document (dp), as the page reports it.
 */
public class EditorSizeBean {
    public float width;
    public float height;
}
