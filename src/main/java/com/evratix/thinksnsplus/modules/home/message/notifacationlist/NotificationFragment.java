/*
 * Shows the system notifications as a list. The base list fragment drives loading through the
 * presenter, and this class supplies the title, the adapter and the reload-on-entry flag.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.TSPNotificationBean;

/**
 * The system notification list, refreshed each time the screen opens.
 */
public class NotificationFragment extends TSListFragment<NotificationContract.Presenter, TSPNotificationBean>
        implements NotificationContract.View {

    @Override
    public boolean isNeedRefreshDataWhenComeIn() {
        // True asks for a network load on each entry; the presenter treats a load that is not
        // load-more as a refresh, which also clears the unread system count.
        return true;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.system_notification);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter is given mListDatas, the same list the base fragment fills, so new pages
        // show up in it.
        return new NotificationAdapter(mActivity, mListDatas);
    }
}
