/*
 * Robolectric tests of TSListFragment's paging, driven by a presenter that answers synchronously
 * from a counter. NumbersPresenter logs each request as its cursor, with a "+" for load-more, and
 * returns the numbers after that cursor up to total. The tests add the fragment to a real
 * activity, run the main looper, and then call onLoadMore and onRefresh directly. They check the
 * request log, the list size and the no-more or empty views.
 */
package com.evratix.baseproject.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.base.AppBasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The list page every list screen stands on: a refresh asks for the first page and replaces the
 * list; load-more asks after the last item's cursor and appends; a short page ends the paging.
 */
@RunWith(RobolectricTestRunner.class)
public class TSListFragmentTest {

    /** A page of numbers 1..total, PAGE items at a time after the cursor. */
    static class NumbersPresenter extends AppBasePresenter<NumbersFragment> implements ITSListPresenter<BaseListBean> {
        /**
         * Request log in call order: "0" for a refresh from cursor 0, and "20+" for a load-more
         * after cursor 20.
         */
        final List<String> requests = new ArrayList<>();
        /**
         * With the page size of 20 the assertions expect, 45 gives pages of 20, 20 and 5; the
         * short last page ends paging.
         */
        int total = 45;

        NumbersPresenter(NumbersFragment view) {
            super(view);
        }

        @Override
        public void requestNetData(Long maxId, boolean isLoadMore) {
            requests.add(maxId + (isLoadMore ? "+" : ""));
            List<BaseListBean> page = new ArrayList<>();
            // For maxId 40 the bound is min(45, 60) = 45, so items 41 to 45 are returned. Each
            // item's maxId is its own number, which becomes the next cursor.
            for (long i = maxId + 1; i <= Math.min(total, maxId + TSListFragment.DEFAULT_PAGE_SIZE); i++) {
                BaseListBean bean = new BaseListBean();
                bean.setMaxId(i);
                page.add(bean);
            }
            // The answer is delivered inside the request call, so the list has changed by the time
            // requestNetData returns.
            mRootView.onNetResponseSuccess(page, isLoadMore);
        }

        @Override
        public void requestCacheData(Long maxId, boolean isLoadMore) {
            // The cache always answers null, so only network answers fill the list.
            mRootView.onCacheResponseSuccess(null, isLoadMore);
        }

        @Override
        public boolean insertOrUpdateData(@NonNull List<BaseListBean> data, boolean isLoadMore) {
            return true;
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
        }
    }

    /**
     * Public and static, because the fragment manager needs to be able to create it.
     */
    public static class NumbersFragment extends TSListFragment<NumbersPresenter, BaseListBean>
            implements IBaseView<NumbersPresenter> {
        @Override
        public RecyclerView.Adapter getAdapter() {
            return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    ((TextView) holder.itemView).setText(String.valueOf(mListDatas.get(position).getMaxId()));
                }

                @Override
                public int getItemCount() {
                    return mListDatas.size();
                }
            };
        }
    }

    @Test
    public void refreshThenLoadMorePagesUntilAShortPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NumbersFragment fragment = new NumbersFragment();
        NumbersPresenter presenter = new NumbersPresenter(fragment);
        // The presenter is set before the fragment is added, because adding it triggers the first
        // request.
        fragment.setPresenter(presenter);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs the work posted during the add, including the first page request.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("0"), presenter.requests);
        assertEquals(20, fragment.getListDatas().size());

        // Each load-more continues after the last item: the first after 20 and the second after
        // 40, which returns the short page.
        fragment.onLoadMore(fragment.mRefreshlayout);
        fragment.onLoadMore(fragment.mRefreshlayout);
        assertEquals(List.of("0", "20+", "40+"), presenter.requests);
        assertEquals(45, fragment.getListDatas().size());
        assertEquals(Long.valueOf(45), fragment.getListDatas().get(44).getMaxId());
        // The 5-item page is shorter than a full page, so the no-more text is shown.
        assertEquals(View.VISIBLE, fragment.mTvNoMoredataText.getVisibility());

        // A refresh with total 3 must replace the 45 items, not append to them.
        presenter.total = 3;
        fragment.onRefresh(fragment.mRefreshlayout);
        // The fourth request is a plain "0": a refresh starts from the beginning with no "+".
        assertEquals("0", presenter.requests.get(3));
        assertEquals(3, fragment.getListDatas().size());
    }

    @Test
    public void emptyFirstPageShowsTheEmptyView() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NumbersFragment fragment = new NumbersFragment();
        NumbersPresenter presenter = new NumbersPresenter(fragment);
        // Zero makes the very first page empty.
        presenter.total = 0;
        fragment.setPresenter(presenter);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, fragment.getListDatas().size());
        assertEquals(View.VISIBLE, fragment.mEmptyView.getVisibility());
    }
}
