package com.evratix.baseproject.base;

/**
 * Payloads a list page passes to notifyItemChanged so that a row updates only one part.
 */
public interface IITSListView {
    /** Only the like state of the row changed. */
    String REFRESH_LIKE = "refresh_like";
}
