/*
 * Holds a create or change request for a question, with all values fixed at construction.
 */
package com.evratix.thinksnsplus.data.beans.qa;

/**
 * The body that creates or changes a question; a null field is left as it is, is_deleted true
 * deletes it.
 */
public class QACreatReqeustBean {
    private String title;
    private String content;
    private Long topic_id;
    private Boolean is_deleted;

    /**
     * There are no setters or getters, so the constructor is the only place the values are given.
     * Pass null for any field the request should not change.
     */
    public QACreatReqeustBean(String title, String content, Long topic_id, Boolean is_deleted) {
        this.title = title;
        this.content = content;
        this.topic_id = topic_id;
        this.is_deleted = is_deleted;
    }
}
