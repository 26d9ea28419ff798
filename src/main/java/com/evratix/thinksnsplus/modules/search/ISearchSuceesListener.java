/*
 * SearchHistoryFragment implements this by saving keywords as a past search.
 */
package com.evratix.thinksnsplus.modules.search;

/**
 * Told when a search for these words got its answer.
 */
public interface ISearchSuceesListener {
    void onSearchSucees(String keywords);
}
