/*
 * Counts how many times one inserted media id appears in the text.
 */
package com.evratix.thinksnsplus.data.beans.eidtor;

/**
 * A picture or video inserted in the rich editor: its id and how many copies the text holds.
 */
public class EditorMediaRecordBean {
    public int id;
    public int num;
}
