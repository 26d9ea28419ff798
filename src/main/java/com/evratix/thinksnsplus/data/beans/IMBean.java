/*
 * Holds the IM login pair as two read-only fields: the numeric user id and a password hash string.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * The logged-in user's IM account, as the server hands it out: the IM username is the user id.
 */
public class IMBean {
    private long user_id;
    private String im_pwd_hash;

    public long getUser_id() {
        return user_id;
    }

    public String getIm_pwd_hash() {
        return im_pwd_hash;
    }
}
