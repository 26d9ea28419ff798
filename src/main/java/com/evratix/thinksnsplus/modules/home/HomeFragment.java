package com.evratix.thinksnsplus.modules.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;
import com.evratix.thinksnsplus.modules.home.find.FindFragment;
import com.evratix.thinksnsplus.modules.home.message.MessageFragment;
import com.evratix.thinksnsplus.modules.home.qatopic.list.QATopicListFragment;
import com.evratix.thinksnsplus.modules.home.mine.MineFragment;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The home page: the bar of the main tabs (the Q&A topics, find, message, mine), each showing its
 * page above it, and the unread messages on the message tab.
 */
public class HomeFragment extends TSFragment<HomeContract.Presenter> implements HomeContract.View {
    public static final int PAGE_HOME = 0;
    public static final int PAGE_FIND = 1;
    public static final int PAGE_MESSAGE = 2;
    public static final int PAGE_MINE = 3;
    private static final String TAG_PAGE = "home_page_";

    @BindView(R.id.tv_home_tab_home)
    public TextView mTvTabHome;
    @BindView(R.id.tv_home_tab_find)
    public TextView mTvTabFind;
    @BindView(R.id.tv_home_tab_message)
    public TextView mTvTabMessage;
    @BindView(R.id.tv_home_tab_mine)
    public TextView mTvTabMine;
    @BindView(R.id.tv_home_message_tip)
    public TextView mTvMessageTip;

    public int mCurrentPage = PAGE_HOME;

    public static HomeFragment newInstance(int page) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(HomeActivity.BUNDLE_CHOOSE_HOME_TAB, page);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        TextView[] tabs = tabs();
        for (int i = 0; i < tabs.length; i++) {
            final int page = i;
            tabs[i].setOnClickListener(v -> selectTab(page));
        }
        selectTab(getArguments() == null ? PAGE_HOME : getArguments().getInt(HomeActivity.BUNDLE_CHOOSE_HOME_TAB, PAGE_HOME));
        // the user's IM account logs in to the IM server (chat)
        BackgroundTaskManager.getInstance(mActivity).addBackgroundRequestTask(
                new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.GET_IM_INFO));
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getUnreadCounts();
        TSUerPerMissonUtil.getInstance().update();
    }

    /**
     * A count was cleared (the event is the notice type): the badge follows.
     */
    @Subscriber(tag = "update_notice_clean", mode = ThreadMode.MAIN)
    public void onNoticeClean(String type) {
        mPresenter.getUnreadCounts();
    }

    private TextView[] tabs() {
        return new TextView[]{mTvTabHome, mTvTabFind, mTvTabMessage, mTvTabMine};
    }

    /**
     * The page of a tab.
     */
    private static Fragment newPage(int page) {
        switch (page) {
            case PAGE_FIND:
                return FindFragment.newInstance();
            case PAGE_MESSAGE:
                return MessageFragment.newInstance();
            case PAGE_MINE:
                return MineFragment.newInstance();
            default:
                return QATopicListFragment.newInstance(true);
        }
    }

    /**
     * Shows the tab at {@code page}; an unknown one shows the first. A tab's page is made when the
     * tab is first shown and kept.
     */
    public void selectTab(int page) {
        TextView[] tabs = tabs();
        mCurrentPage = page >= 0 && page < tabs.length ? page : PAGE_HOME;
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == mCurrentPage);
            Fragment fragment = manager.findFragmentByTag(TAG_PAGE + i);
            if (fragment == null && i == mCurrentPage) {
                fragment = newPage(i);
                if (fragment != null) {
                    transaction.add(R.id.fl_home_container, fragment, TAG_PAGE + i);
                }
            } else if (fragment != null) {
                if (i == mCurrentPage) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
        }
        transaction.commitNow();
    }

    @Override
    public void setMessageTipCount(int count) {
        mTvMessageTip.setText(String.valueOf(count));
        mTvMessageTip.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
