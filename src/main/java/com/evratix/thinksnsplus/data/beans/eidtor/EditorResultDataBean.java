/*
 * Holds the editor's final output. pendingImages and pendingVideos list the media ids whose upload
 * has not yet produced a server address.
 */
package com.evratix.thinksnsplus.data.beans.eidtor;

import java.util.ArrayList;

/**
 * What the editor page hands back when editing ends: the html, whether the text is empty, and the
 * ids of the pictures and videos (the videos' list also holds the audios) still without a server
 * address.
 */
public class EditorResultDataBean {
    public String html;
    public boolean empty;
    public ArrayList<Integer> pendingImages;
    public ArrayList<Integer> pendingVideos;
}
