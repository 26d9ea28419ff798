/*
 * Opens the user search by name: the activity hosts a new SearchUserListFragment, and on injection
 * it builds a SearchSomeOneComponent whose presenter uses that container fragment as its view.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.search.typelist.SearchUserListFragment;

/**
 * Searching users by name, with the past searches.
 */
public class SearchSomeOneActivity extends TSActivity<SearchSomeOnePresenter, SearchUserListFragment> {

    /**
     * Needs only a context that can start activities; the intent carries no extras.
     */
    public static void startSearchSomeOneActivity(Context context) {
        context.startActivity(new Intent(context, SearchSomeOneActivity.class));
    }

    @Override
    public void componentInject() {
        // mContanierFragment becomes the contract view, so it must already be set when this runs,
        // or the module's provider throws on the null view.
        DaggerSearchSomeOneComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setPresenterModule(new SearchSomeOnePresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public SearchUserListFragment getFragment() {
        return SearchUserListFragment.newInstance();
    }
}
