/*
 * Holds the address and storage node an upload returns; the fields are public and also have
 * getters.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * An uploaded file: its address (uri) and the storage node the server keeps it under.
 */
public class UploadTaskResult {
    public String uri;
    public String node;

    public String getUri() {
        return uri;
    }

    public String getNode() {
        return node;
    }
}
