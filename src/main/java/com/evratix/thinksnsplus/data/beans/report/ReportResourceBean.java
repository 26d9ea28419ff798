/*
 * Holds what a report screen shows about the item being reported. All values are set once in the
 * constructor and are only read after that. It is Serializable so it can be handed to that screen
 * whole.
 */
package com.evratix.thinksnsplus.data.beans.report;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.report.ReportType;

import java.io.Serializable;

/**
 * What is reported: its author, its id, and the title, cover and description the report screen
 * shows.
 */
public class ReportResourceBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private UserInfoBean user;
    /**
     * id is a String, so the ids of any kind of reported item fit the same field.
     */
    private String id;
    private String title;
    private String cover;
    private String desc;
    /**
     * type says which kind of item this is, such as a post or a user, and must be set so the
     * report goes to the right place.
     */
    private ReportType type;

    /**
     * Any argument may be null; nothing is checked here, so the screen that shows these values
     * must handle null itself.
     */
    public ReportResourceBean(UserInfoBean user, String id, String title, String cover, String desc, ReportType type) {
        this.user = user;
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.desc = desc;
        this.type = type;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getDesc() {
        return desc;
    }

    public ReportType getType() {
        return type;
    }
}
