/*
 * Shows a chat group's info screen: a title, the group's name and one text line per member.
 * setUpView asks the presenter to load. The presenter then calls getGroupId to learn which group,
 * and calls showGroupName and showMembers to fill the two views found in initViews.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.TSEaseBaseFragment;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

/**
 * The group's name and its members, one line each.
 */
public class ChatInfoFragment extends TSEaseBaseFragment<ChatInfoContract.Presenter> implements ChatInfoContract.View {
    private TextView mTvGroupName;
    private LinearLayout mLlMembers;

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_chat_info;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.chat_group_info);
    }

    @Override
    public void initViews(View rootView) {
        mTvGroupName = rootView.findViewById(R.id.tv_group_name);
        mLlMembers = rootView.findViewById(R.id.ll_members);
    }

    @Override
    public void setUpView() {
        mPresenter.getGroupInfo();
    }

    @Override
    public String getGroupId() {
        // Reads the id from the fragment arguments. If no arguments were set, getArguments()
        // returns null and this line throws NullPointerException.
        return getArguments().getString(ChatInfoActivity.BUNDLE_GROUP_ID);
    }

    @Override
    public void showGroupName(String name) {
        mTvGroupName.setText(name);
    }

    @Override
    public void showMembers(List<UserInfoBean> members) {
        // Clearing first means a second call replaces the rows instead of appending to them; an
        // empty list leaves the area blank.
        mLlMembers.removeAllViews();
        for (UserInfoBean member : members) {
            // attachToRoot is false, so the parent only supplies layout params; the row is added
            // explicitly two lines below.
            TextView name = (TextView) mLayoutInflater.inflate(R.layout.item_chat_member, mLlMembers, false);
            name.setText(member.getName());
            mLlMembers.addView(name);
        }
    }
}
