/*
 * Plain entity for one chat group, mapped column by column by ChatGroupBeanDao.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A chat group the user is in, as the server describes it; kept in the local database by
 * {@link ChatGroupBeanDao}, keyed by the group's id.
 */
public class ChatGroupBean implements Serializable {
    /**
     * Fixed, so stored serialized groups still read after the class changes.
     */
    private static final long serialVersionUID = 1L;

    /** The group's id on the chat server. */
    private String id;
    /**
     * name and description may be null; the table allows it.
     */
    private String name;
    private String description;
    /** The user id of the group's owner. */
    private long owner;
    /** How many members the group has. */
    private int affiliations_count;

    /**
     * Empty constructor, for code that fills the fields through setters.
     */
    public ChatGroupBean() {
    }

    /**
     * Parameter order is the table's column order; ChatGroupBeanDao.readEntity builds each row
     * through it.
     */
    public ChatGroupBean(String id, String name, String description, long owner, int affiliations_count) {
        this.id = id;
        this.name = name;
        this.description = description;
        // owner and affiliations_count are primitives, so an unset value reads and stores as 0.
        this.owner = owner;
        this.affiliations_count = affiliations_count;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getOwner() {
        return owner;
    }

    public void setOwner(long owner) {
        this.owner = owner;
    }

    public int getAffiliations_count() {
        return affiliations_count;
    }

    public void setAffiliations_count(int affiliations_count) {
        this.affiliations_count = affiliations_count;
    }
}
