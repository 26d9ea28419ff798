/*
 * Shows the mine tab: the logged-in user's avatar, name and intro at the top, then a list of
 * entries that each open another screen. onCreate builds the Dagger graph with this fragment as
 * the presenter's view. initView binds the widgets and click handlers. initData asks the presenter
 * for the user, which answers through setUserInfo. Entries that need the login read it when
 * tapped, not when the view is built, so they follow the current account.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.certification.detail.CertificationDetailActivity;
import com.evratix.thinksnsplus.modules.certification.input.CertificationInputActivity;
import com.evratix.thinksnsplus.modules.feedback.FeedBackActivity;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansActivity;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListFragment;
import com.evratix.thinksnsplus.modules.home.mine.invite.InvitePicActivity;
import com.evratix.thinksnsplus.modules.home.mine.scan.ScanCodeActivity;
import com.evratix.thinksnsplus.modules.home.mine.vip.VipActivity;
import com.evratix.thinksnsplus.modules.wallet.coins.MineCoinsActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationActivity;
import com.evratix.thinksnsplus.modules.wallet.recharge.RechargeActivity;
import com.evratix.thinksnsplus.modules.wallet.withdrawals.WithdrawalsActivity;
import com.evratix.thinksnsplus.modules.password.changepassword.ChangePasswordActivity;
import com.evratix.thinksnsplus.modules.shop.goods.home.score.GoodsScoreHomeActivity;
import com.evratix.thinksnsplus.modules.shop.goods.paied.MineOrderContainerActivity;
import com.evratix.thinksnsplus.modules.personal_center.portrait.HeadPortraitViewActivity;
import com.evratix.thinksnsplus.modules.settings.init_password.InitPasswordActivity;
import com.evratix.thinksnsplus.modules.settings.new_msg_tip.NewMsgTipSettingActivity;
import com.evratix.thinksnsplus.modules.usertag.EditUserTagActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;

import javax.inject.Inject;

/**
 * The mine tab of the home screen: the logged-in user and one entry for each "mine" screen.
 */
public class MineFragment extends TSFragment<MineContract.Presenter> implements MineContract.View {
    /**
     * Set by the component built in onCreate. Its provider is double-checked, so this is one
     * instance per component.
     */
    @Inject
    MinePresenter mMinePresenter;

    /**
     * The three header views are found in initView and filled by setUserInfo, so setUserInfo
     * depends on initView having run.
     */
    private ImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvIntro;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate after super, so mMinePresenter is set before any view
        // callback.
        DaggerMinePresenterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .minePresenterModule(new MinePresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public boolean showToolbar() {
        // The body is shown without the base toolbar.
        return false;
    }

    @Override
    public void initView(View rootView) {
        // findViewById is typed by assignment, so each id must match the widget type declared
        // above.
        mIvAvatar = rootView.findViewById(R.id.iv_mine_avatar);
        mTvName = rootView.findViewById(R.id.tv_mine_name);
        mTvIntro = rootView.findViewById(R.id.tv_mine_intro);
        // The login is read at tap time and getUser is called on it directly, so a login must be
        // present when the avatar is tapped.
        mIvAvatar.setOnClickListener(v -> HeadPortraitViewActivity.startHeadPortraitViewActivity(mActivity,
                AppApplication.getmCurrentLoginAuth().getUser()));
        // Fans and follows open the same activity and are told apart by the page constant; both
        // use the logged-in user's id.
        rootView.findViewById(R.id.tv_mine_fans).setOnClickListener(v -> FollowFansActivity.startFollowFansActivity(mActivity,
                FollowFansListFragment.FANS_PAGE, AppApplication.getMyUserId()));
        rootView.findViewById(R.id.tv_mine_follow).setOnClickListener(v -> FollowFansActivity.startFollowFansActivity(mActivity,
                FollowFansListFragment.FOLLOW_PAGE, AppApplication.getMyUserId()));
        rootView.findViewById(R.id.tv_mine_tags).setOnClickListener(v -> EditUserTagActivity.startToEditTagActivity(mActivity));
        rootView.findViewById(R.id.tv_mine_change_password).setOnClickListener(v -> ChangePasswordActivity.start(mActivity));
        rootView.findViewById(R.id.tv_mine_init_password).setOnClickListener(v -> InitPasswordActivity.start(mActivity));
        // Entries without a static starter are opened with a plain Intent that carries no extras.
        rootView.findViewById(R.id.tv_mine_invite).setOnClickListener(v -> startActivity(new Intent(mActivity, InvitePicActivity.class)));
        rootView.findViewById(R.id.tv_mine_scan).setOnClickListener(v -> ScanCodeActivity.start(mActivity));
        rootView.findViewById(R.id.tv_mine_vip).setOnClickListener(v -> VipActivity.start(mActivity));
        rootView.findViewById(R.id.tv_mine_integration).setOnClickListener(v -> MineIntegrationActivity.start(mActivity));
        rootView.findViewById(R.id.tv_mine_coins).setOnClickListener(v -> startActivity(new Intent(mActivity, MineCoinsActivity.class)));
        rootView.findViewById(R.id.tv_mine_score_goods).setOnClickListener(v -> startActivity(new Intent(mActivity, GoodsScoreHomeActivity.class)));
        rootView.findViewById(R.id.tv_mine_order).setOnClickListener(v -> startActivity(new Intent(mActivity, MineOrderContainerActivity.class)));
        rootView.findViewById(R.id.tv_mine_wallet_recharge).setOnClickListener(v -> RechargeActivity.start(mActivity));
        rootView.findViewById(R.id.tv_mine_wallet_withdraw).setOnClickListener(v -> WithdrawalsActivity.start(mActivity));
        rootView.findViewById(R.id.tv_mine_new_msg_tip).setOnClickListener(v -> NewMsgTipSettingActivity.start(mActivity));
        rootView.findViewById(R.id.tv_mine_feed_back).setOnClickListener(v -> FeedBackActivity.start(mActivity));
        // The target class is written with its full name because it is not imported.
        rootView.findViewById(R.id.tv_mine_collect).setOnClickListener(v -> startActivity(new Intent(mActivity,
                com.evratix.thinksnsplus.modules.home.mine.collect.MineCircleContainerActivity.class)));
        rootView.findViewById(R.id.tv_mine_certification).setOnClickListener(v -> {
            // No certification sent yet: start one; else its details, as the server has them.
            UserInfoBean user = AppApplication.getmCurrentLoginAuth().getUser();
            // A null user counts as not certified. For example, a null getVerified() opens the
            // input screen, while any non-null value opens the detail screen, whatever state it
            // holds.
            if (user == null || user.getVerified() == null) {
                CertificationInputActivity.start(mActivity);
            } else {
                CertificationDetailActivity.start(mActivity);
            }
        });
    }

    @Override
    public void initData() {
        // Runs after initView, so the header views exist even if the presenter answers at once
        // from the stored login.
        mPresenter.getUserInfo();
    }

    @Override
    public void setUserInfo(UserInfoBean user) {
        // Can be called twice for one load: first with the stored user, then with the server's
        // copy.
        mTvName.setText(user.getName());
        mTvIntro.setText(user.getIntro());
        // Takes the whole user and loads its head picture into the avatar as a circle.
        ImageUtils.loadCircleUserHeadPic(user, mIvAvatar);
    }
}
