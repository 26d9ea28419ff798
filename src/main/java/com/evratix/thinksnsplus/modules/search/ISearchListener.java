/*
 * SearchUserListFragment implements this and ignores a repeat of its current words.
 */
package com.evratix.thinksnsplus.modules.search;

/**
 * A result page of a search: told when the words to search change.
 */
public interface ISearchListener {
    void onEditChanged(String keywords);
}
