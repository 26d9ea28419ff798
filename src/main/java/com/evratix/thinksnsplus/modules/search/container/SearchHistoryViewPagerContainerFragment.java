/*
 * Builds a search screen over one result list, chosen by the type argument. initView adds either
 * an ActivitiesListFragment or a QAListFragment as a child. Each time the keyboard's search action
 * fires, it hands the trimmed box text to that list and refreshes it. Afterwards exactly one of
 * the two list fields is non-null, and the editor listener relies on that to pick its target.
 */
package com.evratix.thinksnsplus.modules.search.container;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.activities.list.ActivitiesListFragment;
import com.evratix.thinksnsplus.modules.qa.list.QAListFragment;

/**
 * A search box over the results of one kind of content, the questions (TYPE_QA) or the events
 * (TYPE_ACTIVITIES): the words typed are searched when the keyboard's search key is pressed.
 */
public class SearchHistoryViewPagerContainerFragment extends TSFragment<IBasePresenter> {
    public static final int TYPE_QA = 0;
    public static final int TYPE_ACTIVITIES = 1;

    private QAListFragment mQAListFragment;
    private ActivitiesListFragment mActivitiesListFragment;

    public static SearchHistoryViewPagerContainerFragment newInstance(int type) {
        SearchHistoryViewPagerContainerFragment fragment = new SearchHistoryViewPagerContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SearchContainerActivity.BUNDLE_SEARCH_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_search_container;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public void initView(View rootView) {
        EditText input = rootView.findViewById(R.id.et_search_content);
        // Any value other than TYPE_ACTIVITIES, including unknown ones, gives the question search.
        if (getArguments().getInt(SearchContainerActivity.BUNDLE_SEARCH_TYPE) == TYPE_ACTIVITIES) {
            mActivitiesListFragment = ActivitiesListFragment.Companion.newInstance(-2L, 0L);
            input.setHint(R.string.activities_search_hint);
        } else {
            mQAListFragment = QAListFragment.Companion.newInstance(QAListFragment.TYPE_SEARCH, 0);
        }
        getChildFragmentManager().beginTransaction().add(R.id.fl_search_result,
                mActivitiesListFragment != null ? mActivitiesListFragment : mQAListFragment).commit();
        input.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false, so the EditText handles them itself.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            if (mActivitiesListFragment != null) {
                mActivitiesListFragment.setKeyWords(v.getText().toString().trim());
                // The words are set before onRefresh so the reload uses them; a blank box sends an
                // empty string.
                mActivitiesListFragment.onRefresh(null);
                return true;
            }
            mQAListFragment.setKeyWords(v.getText().toString().trim());
            mQAListFragment.onRefresh(null);
            return true;
        });
        // Cancel closes the whole activity, not just this fragment.
        rootView.findViewById(R.id.tv_search_cancel).setOnClickListener(v -> mActivity.finish());
    }
}
