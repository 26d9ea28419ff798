/*
 * Shows each member whose right to post is pending as a round avatar in item_selected_member,
 * binding one user per row through CommonAdapter.
 */
package com.evratix.thinksnsplus.modules.circle.edit.allow_members;

import android.content.Context;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The avatars of the members whose right to post is about to change.
 */
public class SelectedMembersAdapter extends CommonAdapter<UserInfoBean> {

    public SelectedMembersAdapter(Context context, List<UserInfoBean> datas) {
        super(context, R.layout.item_selected_member, datas);
    }

    @Override
    public void convert(ViewHolder holder, UserInfoBean user, int position) {
        // Each row shows only the head picture loaded for that user.
        ImageUtils.loadCircleUserHeadPic(user, holder.getView(R.id.uv_selected_member_head));
    }
}
