/*
 * Gives each search kind a fixed int through getValue instead of relying on the ordinal:
 * HISTORY_MODE_GOODS has ordinal 0 but stores 1.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * The kinds of search whose history is kept apart: the value is stored with each search.
 */
public enum SearchModel {
    HISTORY_MODE_GOODS(1),
    HISTORY_MODE_USER(2);

    private final int value;

    SearchModel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
