/*
 * Searches users by name, with a search box, a result list and a child SearchHistoryFragment. A
 * search-key press or a tapped past search calls onEditChanged, which stores the words, hides the
 * history and starts a refresh. Clearing the box brings the history back and forgets the words.
 * After each successful load the words go to the history, which saves them. searchKeyWords is the
 * shared state: getKeyWords returns it and onEditChanged compares against it.
 */
package com.evratix.thinksnsplus.modules.search.typelist;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.SearchModel;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.findsomeone.search.name.SearchSomeOneContract;
import com.evratix.thinksnsplus.modules.findsomeone.search.name.SearchSomeOnePresenter;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListAdapter;
import com.evratix.thinksnsplus.modules.search.ISearchListener;
import com.evratix.thinksnsplus.modules.search.ISearchSuceesListener;
import com.evratix.thinksnsplus.modules.search.history.SearchHistoryFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * The users found by name. The search box's search key searches its words; while it is empty the
 * past user searches show, and a search that got its answer joins them.
 */
public class SearchUserListFragment extends TSListFragment<SearchSomeOneContract.Presenter, UserInfoBean>
        implements SearchSomeOneContract.View, ISearchListener {
    @Inject
    SearchSomeOnePresenter mSearchSomeOnePresenter;
    public String searchKeyWords;
    public ISearchSuceesListener mSearchSuccessListener;

    private EditText mEtSearch;
    private View mHistoryContainer;

    public static SearchUserListFragment newInstance() {
        return new SearchUserListFragment();
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_search_user_list;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    /**
     * Nothing loads when the page opens; the list stays empty until the first search.
     */
    @Override
    public boolean autoLoadInitData() {
        return false;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return new FollowFansListAdapter(getContext(), R.layout.item_find_some_list, mListDatas, mPresenter);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mHistoryContainer = rootView.findViewById(R.id.fl_search_history);
        // After recreation the history child already exists, so it is reused instead of being
        // added twice. Either way its listeners are set again, because they live only in fields.
        SearchHistoryFragment history = (SearchHistoryFragment) getChildFragmentManager().findFragmentById(R.id.fl_search_history);
        boolean isNewHistory = history == null;
        if (isNewHistory) {
            history = SearchHistoryFragment.newInstance(SearchModel.HISTORY_MODE_USER.getValue());
        }
        history.setHistoryContentClickListener(key -> {
            // mEtSearch is assigned below, but this lambda only runs on a later tap, after
            // initView has finished.
            mEtSearch.setText(key);
            mEtSearch.setSelection(key.length());
            onEditChanged(key);
        });
        setSearchSuccessListener(history);
        if (isNewHistory) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_search_history, history).commit();
        }

        mEtSearch = rootView.findViewById(R.id.et_search_content);
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The trim only decides whether the box is blank; the words are passed on as typed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                DeviceUtils.hideSoftKeyboard(getContext(), mEtSearch);
                onEditChanged(mEtSearch.getText().toString());
            }
            // Returning true consumes every editor action, so the keyboard's default handling
            // never runs.
            return true;
        });
        // RxTextView emits the current text on subscription, so an empty box shows the history at
        // once; bindToLifecycle ends the subscription with the fragment.
        RxTextView.textChanges(mEtSearch)
                .compose(this.<CharSequence>bindToLifecycle())
                .filter(TextUtils::isEmpty)
                .subscribe(text -> {
                    // Forgetting the words lets the same term be searched again after clearing.
                    // Without this, typing "tom" a second time would be dropped by the equality
                    // check in onEditChanged.
                    searchKeyWords = null;
                    mHistoryContainer.setVisibility(View.VISIBLE);
                });
        rootView.findViewById(R.id.tv_search_cancel).setOnClickListener(v -> setLeftClick());
    }

    @Override
    public void onEditChanged(String keywords) {
        // Example: with searchKeyWords "tom", another "tom" returns here with no refresh, while
        // "tim" replaces it, hides the history and reloads. keywords must not be null.
        if (keywords.equals(searchKeyWords)) {
            return;
        }
        searchKeyWords = keywords;
        mHistoryContainer.setVisibility(View.GONE);
        startRefresh();
    }

    @Override
    public void onNetResponseSuccess(List<UserInfoBean> data, boolean isLoadMore) {
        super.onNetResponseSuccess(data, isLoadMore);
        if (mSearchSuccessListener != null) {
            // Runs after every successful page, load-more included, so the same words reach the
            // history each time.
            mSearchSuccessListener.onSearchSucees(getKeyWords());
        }
    }

    public void setSearchSuccessListener(ISearchSuceesListener searchSuccessListener) {
        mSearchSuccessListener = searchSuccessListener;
    }

    @Override
    public String getKeyWords() {
        return searchKeyWords;
    }
}
