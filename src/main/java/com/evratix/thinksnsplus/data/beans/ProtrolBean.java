/*
 * Holds an agreement as two strings, its kind and its content, with setters for both; nothing here
 * renders the markdown or checks the type.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * An agreement (user, privacy or VIP): its text, in markdown.
 */
public class ProtrolBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
