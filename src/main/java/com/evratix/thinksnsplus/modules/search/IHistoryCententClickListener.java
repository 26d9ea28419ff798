/*
 * Callback carrying the text of the past search that was tapped.
 */
package com.evratix.thinksnsplus.modules.search;

/**
 * Told when a past search is tapped: its words are searched again.
 */
public interface IHistoryCententClickListener {
    void onContentClick(String key);
}
