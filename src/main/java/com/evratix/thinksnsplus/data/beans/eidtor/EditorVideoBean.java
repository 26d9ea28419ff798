/*
 * Holds the fields for one video that the rich editor and the app exchange. url and poster each
 * have their own storage node.
 */
package com.evratix.thinksnsplus.data.beans.eidtor;

/**
 * A video in the rich editor: its id, address and cover (poster), their storage nodes, size,
 * upload progress (%) and upload error.
 */
public class EditorVideoBean {
    public int id;
    public String url;
    public String poster;
    public String urlNode;
    public String posterNode;
    public int width;
    public int height;
    public int progress;
    public String error;
}
