/*
 * Holds only the message text of the server's reply, filled by deserialization since nothing here
 * sets it.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The server's answer to a withdrawal request.
 */
public class WithdrawResultBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String message;

    public String getMessage() {
        return message;
    }
}
