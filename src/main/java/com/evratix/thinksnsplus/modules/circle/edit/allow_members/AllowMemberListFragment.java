/*
 * Lists a circle's members so that a manager can toggle each member's publishing permission
 * (can_pub), then sends the change through the presenter. initData reads the circle, the member
 * counts and a role string from the arguments. After each successful load, the newly arrived rows
 * are deep-copied into originalMembers as a snapshot of server state. initSelectedMembers then
 * reapplies the pending toggles kept in originalPubMembers, and refreshSelectedMembers diffs the
 * live rows against the snapshot by index. The diff fills two horizontal strips: members who would
 * lose the permission and members who would gain it. A successful set reloads the list, and
 * leaving returns the counts to the caller.
 */
package com.evratix.thinksnsplus.modules.circle.edit.allow_members;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.utils.ArrayUtils;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class AllowMemberListFragment extends TSListFragment<AllowMembersContract.Presenter, UserInfoBean> implements AllowMembersContract.View {

    /**
     * Bundle keys read in initData. COUNT and BLACK_COUNT are also the extra names that
     * onBackPressed puts in the result intent.
     */
    public static final String CIRCLE = "circle";
    public static final String COUNT = "count";
    public static final String BLACK_COUNT = "black_count";
    public static final String PERMISSION = "permission";
    @BindView(com.evratix.thinksnsplus.R.id.fragment_info_search_edittext)
    public DeleteEditText mFragmentInfoSearchEdittext;
    @BindView(R.id.fragment_search_back)
    public ImageView mFragmentSearchBack;
    @BindView(R.id.fragment_search_cancle)
    public TextView mFragmentSearchCancle;
    @BindView(R.id.rv_select_old)
    public RecyclerView mRvSelectOld;
    @BindView(R.id.rv_select_new)
    public RecyclerView mRvSelectNew;
    @BindView(R.id.txt_sure)
    public TextView mTvSure;
    @BindView(R.id.txt_del)
    public TextView mTvDel;
    /**
     * The old adapter shows changed rows whose can_pub is now 0, and the new adapter shows changed
     * rows whose can_pub is now 1. Both are backed by the lists below, which
     * refreshSelectedMembers refills in place.
     */
    public SelectedMembersAdapter oldSelectedAdapter;
    public SelectedMembersAdapter newSelectedAdapter;
    public CircleListBean circle;
    public int memberCount;
    public int blackCount;
    public boolean isAdministrator;
    public boolean isFounder;
    public boolean isMember;
    /**
     * Deep copies of the loaded rows, in list order, so index i matches mListDatas index i.
     * getChangedMembers depends on this alignment.
     */
    public List<UserInfoBean> originalMembers;  //原有权限成员
    /**
     * A single reused list that each getChangedMembers call clears and refills, so callers always
     * get this same instance.
     */
    public List<UserInfoBean> changedMembers = new ArrayList<>();

    public List<UserInfoBean> oldSelectedMembers;
    public List<UserInfoBean> newSelectedMembers;
    /**
     * Pending set of users who hold the permission. It is seeded from the first load while empty,
     * edited by updMembers, kept across reloads and matched by user id.
     */
    public List<UserInfoBean> originalPubMembers; //后台数据原有权限成员
    public String searchContent;
    /**
     * Set in onNetResponseSuccess: true when the current search text is non-empty.
     */
    public boolean searching;

    {
        originalMembers = new ArrayList<>();
        oldSelectedMembers=new ArrayList<>();
        newSelectedMembers = new ArrayList<>();
        originalPubMembers = new ArrayList<>();
        searchContent = "";
    }

    public static AllowMemberListFragment newInstance(Bundle bundle) {
        AllowMemberListFragment allowMemberListFragment = new AllowMemberListFragment();
        allowMemberListFragment.setArguments(bundle);
        return allowMemberListFragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_circle_allow_members;
    }

    @Override
    public void initData() {
        circle = getArguments().getParcelable(CIRCLE);
        memberCount = getArguments().getInt(COUNT);
        blackCount = getArguments().getInt(BLACK_COUNT);
        String permission = getArguments().getString(PERMISSION);
        // Role flags are exact string matches, so a null or unknown permission leaves all three
        // false.
        isAdministrator = "administrator".equals(permission);
        isFounder = "founder".equals(permission);
        isMember = "member".equals(permission);
        super.initData();
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public boolean showToolBarDivider() {
        return false;
    }

    @Override
    public boolean isLayzLoad() {
        return true;
    }

    @Override
    public boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    public boolean needFounder() {
        return true;
    }

    @Override
    public boolean needMember() {
        return true;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        CommonAdapter commonAdapter = new CommonAdapter<UserInfoBean>(
                getActivity(),
                R.layout.item_allow_member,
                mListDatas) {
            @Override
            public void convert(ViewHolder holder, UserInfoBean bean, int position) {
                holder.setText(R.id.tv_member_name, bean.getName());
                // The creator row hides its checkbox, shows the owner tag, and ignores row clicks.
                boolean isCreator = circle.getCreator_user_id() == bean.getUser_id().intValue();
                CheckBox cbAllow = holder.getView(R.id.cb_allow);
                cbAllow.setVisibility(isCreator ? View.GONE : View.VISIBLE);
                // The checkbox is disabled, so only a row click changes it. Its state is rebuilt
                // from the row on every bind and is checked only when can_pub is exactly 1.
                cbAllow.setEnabled(false);
                cbAllow.setChecked(mListDatas.get(position).getCan_pub() == 1);
                UserAvatarView userAvatarView = holder.getView(R.id.uv_member_head);
                TextView tvMemberTag = holder.getTextView(R.id.tv_member_tag);
                ImageUtils.loadCircleUserHeadPic(bean, userAvatarView);
                tvMemberTag.setVisibility(isCreator ? View.VISIBLE : View.GONE);
                tvMemberTag.setBackgroundResource(isCreator ? R.drawable.shape_bg_circle_radus_gold : R.drawable.shape_bg_circle_radus_gray);
                tvMemberTag.setText(getString(R.string.circle_owner));
                // Clicks are throttled to one per 400 ms and dropped while the presenter's tourist
                // check returns true.
                RxView.clicks(userAvatarView)
                        .throttleFirst(400, TimeUnit.MILLISECONDS)
                        .filter(aVoid -> !mPresenter.handleTouristControl())
                        .subscribe(aVoid -> PersonalCenterFragment.startToPersonalCenter(mActivity, bean));
                RxView.clicks(holder.itemView)
                        .throttleFirst(400, TimeUnit.MILLISECONDS)
                        .filter(aVoid -> !mPresenter.handleTouristControl())
                        .subscribe(aVoid -> {
                            if (!isCreator) {
                                cbAllow.setChecked(!cbAllow.isChecked());
                                // Any non-zero can_pub flips to 0 and 0 flips to 1. For example, a
                                // row at 1 yields 0, and updMembers then removes that user from
                                // originalPubMembers.
                                int permission = mListDatas.get(position).getCan_pub()!= 0? 0: 1;
                                updMembers(permission, position);
                            }
                        });
            }
        };
        return commonAdapter;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mFragmentInfoSearchEdittext.setHint(getString(R.string.info_search));
        // Sure sends flag 1 and delete sends flag 0. Only the circle id and the flag are passed
        // here; the member lists stay on the view side.
        RxView.clicks(mTvSure)
                .throttleFirst(1, TimeUnit.SECONDS)
                .filter(aVoid -> !mPresenter.handleTouristControl())
                .subscribe(aVoid -> {
                        mPresenter.setPubPermission(getCIrcleId(),  1);
                });
        RxView.clicks(mTvDel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .filter(aVoid -> !mPresenter.handleTouristControl())
                .subscribe(aVoid -> {
                        mPresenter.setPubPermission(getCIrcleId(),  0);
                });
        // A search runs only on the IME search action, and only when the text differs from the
        // last searched text, so repeating the same query does not reload.
        RxTextView.editorActionEvents(mFragmentInfoSearchEdittext)
                .filter(onTextChangeEvent -> !searchContent.equals(mFragmentInfoSearchEdittext.getText().toString()))
                .subscribe(textViewEditorActionEvent -> {
                    if (textViewEditorActionEvent.actionId() == EditorInfo.IME_ACTION_SEARCH) {
                        searchContent = mFragmentInfoSearchEdittext.getText().toString();
                        // Depending on the refresh layout's isOpening state, this either calls
                        // onRefresh directly or lets autoRefresh start the load.
                        if (mRefreshlayout.getState().isOpening) {
                            onRefresh(mRefreshlayout);
                        } else {
                            mRefreshlayout.autoRefresh();
                        }
                        DeviceUtils.hideSoftKeyboard(getContext(), mFragmentInfoSearchEdittext);
                    }
                });
        // Both strips scroll horizontally, with a spacing_mid offset between items.
        LinearLayoutManager oldLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRvSelectOld.setLayoutManager(oldLayoutManager);
        mRvSelectOld.addItemDecoration(new LinearDecoration(0,
                0,
                getResources().getDimensionPixelOffset(R.dimen.spacing_mid),
                0));
        oldSelectedAdapter = new SelectedMembersAdapter(getContext(), oldSelectedMembers);
        mRvSelectOld.setAdapter(oldSelectedAdapter);
        LinearLayoutManager newLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRvSelectNew.setLayoutManager(newLayoutManager);
        mRvSelectNew.addItemDecoration(new LinearDecoration(0,
                0,
                getResources().getDimensionPixelOffset(R.dimen.spacing_mid),
                0));
        newSelectedAdapter = new SelectedMembersAdapter(getContext(), newSelectedMembers);
        mRvSelectNew.setAdapter(newSelectedAdapter);

    }

    @Override
    public long getCIrcleId() {
        return circle.getId();
    }

    @Override
    public List<UserInfoBean> getChangedMembers() {
        // Walks the snapshot's indices, so mListDatas must be at least as long and in the same
        // order. A row counts as changed when its can_pub differs from the snapshot. For example,
        // snapshot [A:1, B:0] against live [A:0, B:0] returns [A].
        changedMembers.clear();
        for (int i = 0; i < originalMembers.size(); i++) {
            if (originalMembers.get(i).getCan_pub() != mListDatas.get(i).getCan_pub()) {
                changedMembers.add(mListDatas.get(i));
            }
        }
        return changedMembers;
    }

    @Override
    public CircleListBean getCircleData() {
        return circle;
    }

    @Override
    public List<UserInfoBean> getCircleMembers() {
        return mListDatas;
    }


    @Override
    public View getRightViewOfMusicWindow() {
        return mFragmentSearchCancle;
    }

    @Override
    public String getSearchContent() {
        return searchContent;
    }

    @Override
    public void onNetResponseSuccess(@NotNull List<UserInfoBean> data, boolean isLoadMore) {
        // Computed before the superclass handles the data, from the query that produced this
        // response.
        searching = !TextUtils.isEmpty(getSearchContent());
        super.onNetResponseSuccess(data, isLoadMore);
        // A refresh restarts the snapshot, while a load-more keeps it and appends only the new
        // tail. For example, with a snapshot of 20 and a list of now 40, rows 20 to 39 are copied.
        if (!isLoadMore) {
            originalMembers.clear();
        }
        try {
            // The deep copy keeps later setCan_pub calls on live rows from changing the snapshot.
            // The sublist is wrapped in a new ArrayList before copying. If either exception occurs
            // it is printed, and the flow still reaches initSelectedMembers.
            originalMembers.addAll(ArrayUtils.deepCopy(new ArrayList<UserInfoBean>(mListDatas.subList(originalMembers.size(), mListDatas.size()))));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Must run after the snapshot is taken, because it overwrites can_pub on the live rows.
        initSelectedMembers();
    }

    @OnClick({R.id.fragment_search_back, R.id.fragment_search_cancle})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.fragment_search_cancle || view.getId() == R.id.fragment_search_back) {
            setLeftClick();
        }
    }

    /**
     * Rebuilds both strips from the diff. Each button is enabled only when its strip is non-empty,
     * and its label shows the count.
     */
    public void refreshSelectedMembers() {
        oldSelectedMembers.clear();
        newSelectedMembers.clear();
        for (UserInfoBean userInfoBean : getChangedMembers()) {
            if(userInfoBean.getCan_pub()==0){
                oldSelectedMembers.add(userInfoBean);
            }else {
                newSelectedMembers.add(userInfoBean);
            }
        }
        mTvSure.setEnabled(newSelectedMembers.size() > 0);
        mTvSure.setText(String.format(getString(R.string.add_pub_permission_num), newSelectedMembers.size()));
        mTvDel.setEnabled(oldSelectedMembers.size() > 0);
        mTvDel.setText(String.format(getString(R.string.del_pub_permission_num), oldSelectedMembers.size()));
        oldSelectedAdapter.notifyDataSetChanged();
        newSelectedAdapter.notifyDataSetChanged();

    }

    /**
     * Returns the counts read in initData as the activity result and closes the activity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(BLACK_COUNT, blackCount);
        intent.putExtra(COUNT, memberCount);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }

    public void initSelectedMembers() {
        // Two modes. While pending entries exist, they override the loaded rows. Otherwise the
        // loaded rows seed the pending set.
        if (originalPubMembers.size() > 0) {
            for (int i = 0; i < mListDatas.size(); i++) {
                // Each row ends with can_pub 1 if its user id matches any pending entry, and 0
                // otherwise. The 0 is written on each non-matching pass, and break stops right
                // after a match sets 1.
                for (int j = 0; j < originalPubMembers.size(); j++) {
                    if (mListDatas.get(i).getUser_id().equals(originalPubMembers.get(j).getUser_id())) {
                        mListDatas.get(i).setCan_pub(1);
                        break;
                    }
                    mListDatas.get(i).setCan_pub(0);
                }
            }
        } else {
            // On the first load, users whose can_pub is already 1 become the pending set, so the
            // diff starts out empty.
            for (UserInfoBean userInfoBean : mListDatas) {
                if (userInfoBean.getCan_pub() == 1) {
                    originalPubMembers.add(userInfoBean);
                }
            }
        }
        refreshSelectedMembers();
    }

    @Override
    public void setPermissionSuccess() {
        showSnackSuccessMessage(getString(R.string.set_surccess));
        // The reload takes a fresh snapshot from the server, while the pending set persists.
        onRefresh(mRefreshlayout);
    }

    @Override
    public void setLeftClick() {
        onBackPressed();
    }

    @Override
    public void updMembers(int permission, int position) {
        // The contains check relies on UserInfoBean equality. Values other than 0 and 1 change
        // only the row's can_pub.
        if(permission==1){
            if(!originalPubMembers.contains(mListDatas.get(position))){
                originalPubMembers.add(mListDatas.get(position));
            }
        }else if(permission==0){
            // by user id: the rows are new objects after every load
            originalPubMembers.removeIf(user -> user.getUser_id().equals(mListDatas.get(position).getUser_id()));
        }
        mListDatas.get(position).setCan_pub(permission);
        refreshSelectedMembers();
    }
}
