/*
 * Holds the id and message the server returned for a report, read-only through two getters.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The server's answer to a report: the report kept and its message.
 */
public class ReportResultBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;
    private String message;

    public long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }
}
