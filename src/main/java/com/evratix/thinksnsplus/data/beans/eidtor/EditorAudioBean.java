/*
 * Holds the fields for one audio clip that the rich editor and the app exchange. id ties the clip
 * to its place in the edited text.
 */
package com.evratix.thinksnsplus.data.beans.eidtor;

/**
 * An audio in the rich editor, as the page and the app hand it to each other: its id, address,
 * title, duration (ms), upload progress (%), storage node and upload error.
 */
public class EditorAudioBean {
    public int id;
    public String url;
    public String title;
    public long duration;
    public int progress;
    public String node;
    public String error;
}
