/*
 * Wraps a single page of notices together with its paging data, all filled by deserialization,
 * since no setters exist. A caller can tell whether to ask for more from links.next, and can read
 * the page number and page size from meta. A page with no notices may arrive with data empty or
 * null; nothing here substitutes an empty list.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's notices: the notices, the addresses of the pages around it and the
 * paging figures.
 */
public class UserNoticeContainerBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<UserNoticeBean> data;
    private InterfaceLink links;
    private InterfaceMeta meta;

    public List<UserNoticeBean> getData() {
        return data;
    }

    public InterfaceLink getLinks() {
        return links;
    }

    public InterfaceMeta getMeta() {
        return meta;
    }

    /**
     * The addresses of the pages around a page; {@code next} is null on the last page.
     */
    public static class InterfaceLink implements Serializable {
        private static final long serialVersionUID = 1L;

        private String next;

        public String getNext() {
            return next;
        }
    }

    /**
     * The paging figures of a page: its number and the number of items in a full page.
     */
    public static class InterfaceMeta implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Primitive ints, so a figure missing from the payload reads as 0 and can't be told apart
         * from a real 0.
         */
        private int current_page;
        private int per_page;

        public int getCurrent_page() {
            return current_page;
        }

        public int getPer_page() {
            return per_page;
        }
    }
}
