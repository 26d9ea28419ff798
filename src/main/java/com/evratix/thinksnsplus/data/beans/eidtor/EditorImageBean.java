/*
 * Holds the fields for one picture that the rich editor and the app exchange. id ties the picture
 * to its place in the edited text.
 */
package com.evratix.thinksnsplus.data.beans.eidtor;

/**
 * A picture in the rich editor, as the page and the app hand it to each other: its id, address,
 * size, upload progress (%), storage node and upload error.
 */
public class EditorImageBean {
    public int id;
    public String url;
    public int width;
    public int height;
    public int progress;
    public String node;
    public String error;
}
