/*
 * Shows the current user's invite poster with the avatar, invite code, a reward tip and a QR code
 * of the app download URL, and lets the user share it to WeChat moments or chat, or save it to the
 * album. initData fills the content and encodes the QR bitmap off the main thread through
 * qrSubscription, which onDestroy cancels. The share and save buttons capture the v_content view
 * as a bitmap on each tap, so the image matches what is on screen. The toolbar's right button
 * shows InvitedUsersFragment as a bottom sheet that is added once, then shown or hidden through
 * BottomSheetCallback.
 */
package com.evratix.thinksnsplus.modules.home.mine.invite

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding.view.RxView
import com.trycatch.mysnackbar.ScreenUtil
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.baseproject.share.OnShareCallbackListener
import com.evratix.baseproject.share.Share
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.FileUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.share.TSShareContent
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import com.evratix.thinksnsplus.modules.home.mine.MinePresenter
import com.evratix.thinksnsplus.modules.wallet.coins.invited.InvitedUsersFragment
import com.evratix.thinksnsplus.utils.ImageUtils
import kotlinx.android.synthetic.main.fragment_my_invite_pic.*
import java.io.File
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class InvitePicFragment : TSFragment<MinePresenter>(), OnShareCallbackListener {

    /**
     * Screens taller than 2560 get the long layout; for example, a height of 3040 uses
     * fragment_my_invite_pic_long and 2400 uses the normal one.
     */
    override fun getBodyLayoutId(): Int = if (DeviceUtils.getScreenHeight(mActivity.application) > 2560) R.layout.fragment_my_invite_pic_long else R.layout.fragment_my_invite_pic

    override fun setUseSatusbar(): Boolean = true
    override fun setUseStatusView(): Boolean = false

    override fun showToolbar(): Boolean = false

    /**
     * Created in initView; onSuccess reads it, so the share callbacks depend on initView having
     * run.
     */
    private lateinit var mSharePolicy: UmengSharePolicyImpl
    private var qrSubscription: Subscription? = null

    /**
     * Set in initData from the logged-in auth; the avatar and the invite code both come from it.
     */
    lateinit var mCurrentUserInfo: UserInfoBean
    private var invitedUsers: InvitedUsersFragment? = null //邀请用户

    override fun initData() {
        //用户信息
        mCurrentUserInfo = AppApplication.getmCurrentLoginAuth().user
        // mSystemConfigBean comes from the base fragment; the invite reward and the download URL
        // are both read from it.
        mSystemConfigBean = SystemRepository.getAppSystemConfigBean(context!!.applicationContext)

        ImageUtils.loadCircleUserHeadPic(mCurrentUserInfo, iv_user_avatar)

        /*邀请码*/
        val inviteeReward = mSystemConfigBean.invite?.invitee_score
        val invitor = SystemRepository.getGoldName(context!!.applicationContext)
        // The tip string takes the invitee reward first and the gold name second.
        tv_invite_code_gold_tip.text = getString(R.string.invite_pic_invite_income_tip, inviteeReward, invitor)
        // A null or empty invite code shows as an empty label.
        tv_invite_code.text = if (mCurrentUserInfo.invite_code.isNullOrEmpty()) "" else mCurrentUserInfo.invite_code

        /*二维码*/
        qrSubscription = Observable.just(mSystemConfigBean.invite?.app_download_url)
                .subscribeOn(Schedulers.newThread())
                .map {
                    // Encoding runs on a new thread; the QR side is 150dp converted to pixels for
                    // this device.
                    QRCodeEncoder.syncEncodeQRCode(it, BGAQRCodeUtil.dp2px(context, 150f), Color.parseColor("#000000"))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Back on the main thread the bitmap goes into iv_rq; the empty error handler
                    // drops encoding failures, leaving the view unchanged.
                    iv_rq.setImageBitmap(it)
                }) { }
    }

    override fun initView(rootView: View) {
        //title
        val lp = invite_rl_toolbar_container.layoutParams as RelativeLayout.LayoutParams
        // The status bar is used without a status view, so the toolbar is moved down by the status
        // bar height.
        lp.setMargins(0, DeviceUtils.getStatuBarHeight(context), 0, 0)
        invite_tv_toolbar_right.setOnClickListener {
            showInvitedUsersSheet()
        }
        invite_tv_toolbar_center.text = getString(R.string.my_invite_pic)
        invite_tv_toolbar_left.setOnClickListener { mActivity.finish() }

        //share
        mSharePolicy = UmengSharePolicyImpl(context)
        mSharePolicy.setOnShareCallbackListener(this)
        // throttleFirst ignores further taps for one second after the first, so quick repeated
        // taps start only one share.
        RxView.clicks(tv_wechat_circle).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    val shareBitmap = ScreenUtil.getCacheBitmapFromView(v_content)
                    val content = TSShareContent()
                    content.type = 2
                    content.bitmap = shareBitmap
                    // The content must be set before shareMoment or shareWechat is called, because
                    // the policy shares from shareContent.
                    mSharePolicy.shareContent = content
                    mSharePolicy.shareMoment(mActivity, this@InvitePicFragment)
                }
        RxView.clicks(tv_wechat).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    val shareBitmap = ScreenUtil.getCacheBitmapFromView(v_content)
                    val content = TSShareContent()
                    content.type = 2
                    content.bitmap = shareBitmap
                    mSharePolicy.shareContent = content
                    mSharePolicy.shareWechat(mActivity, this@InvitePicFragment)
                }
        RxView.clicks(tv_download).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe({
                    val shareBitmap = ScreenUtil.getCacheBitmapFromView(v_content)
                    // The file name comes from the current time in milliseconds plus .jpg, so each
                    // save gets its own file.
                    val target = "" + System.currentTimeMillis() + ".jpg"
                    val filePath = FileUtils.saveBitmapToFile(context, shareBitmap, target)
                    // The saved file is inserted into the album so it appears in the gallery.
                    FileUtils.insertPhotoToAlbumAndRefresh(mActivity, File(filePath))
                    showSnackSuccessMessage(getString(R.string.save_success))
                }) { throwable ->
                    throwable.printStackTrace()
                    // Exceptions thrown while capturing or saving are reported here as a save
                    // failure.
                    showSnackErrorMessage(getString(R.string.save_failure1))
                }
    }

    /**
     * Creates the sheet fragment lazily and reuses it; the callback is set again on every call.
     */
    private fun showInvitedUsersSheet() {
        if (invitedUsers == null) {
            invitedUsers = InvitedUsersFragment.newInstance(null)
        }
        invitedUsers!!.setBottomSheetCallback(BottomSheetCallback())
        val fm = fragmentManager
        if (fm != null) {
            // On the first call the sheet is added to comment_content. Later calls find it hidden,
            // so they show it and reload its data through initData.
            if (!invitedUsers!!.isAdded) {
               val transaction = fm.beginTransaction()
                transaction.add(R.id.comment_content,invitedUsers!!)
                transaction.commit()
            }else{
                val transaction = fm.beginTransaction()
                transaction.show(invitedUsers!!)
                transaction.commit()
                invitedUsers!!.initData()
            }
        }
    }
    /**
     * A cancelled share shows a success-style snackbar with the cancel text.
     */
    override fun onCancel(share: Share?) {
        showSnackSuccessMessage(context!!.getString(R.string.share_cancel))
    }

    override fun onDestroy() {
        // Stops QR encoding that is still running, so its callback does not touch views after the
        // fragment is gone.
        if (qrSubscription != null && !qrSubscription!!.isUnsubscribed) {
            qrSubscription!!.unsubscribe()
        }
        super.onDestroy()
    }

    override fun onError(share: Share?, throwable: Throwable?) {
        showSnackErrorMessage(context!!.getString(R.string.share_fail))
    }

    override fun onCustomCallBack(share: Share?) {
    }

    override fun onStart(share: Share?) {
    }

    /**
     * The share task runs only when share content was set.
     */
    override fun onSuccess(share: Share?, feedId: Long?) {
        if (mSharePolicy.shareContent != null) {
            TSShareContent.doShareTaskWhenShareSuccess(AppApplication.getContext())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Once the sheet is swiped fully down, the fragment is hidden, which lets
            // showInvitedUsersSheet take its show branch next time.
            if (invitedUsers != null && newState == BottomSheetBehavior.STATE_HIDDEN) {
                val fm = fragmentManager
                if (fm != null) {
                    val transaction = fm.beginTransaction()
                    transaction.hide(invitedUsers!!)
                    // commitAllowingStateLoss lets the hide go through even after the state has
                    // been saved.
                    transaction.commitAllowingStateLoss()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Only the exact ends of the slide, 0 and 1, toggle the sheet's container, so offsets
            // between them change nothing.
            if (slideOffset == 0f) {
                invitedUsers?.hideContainer()
            } else if (slideOffset == 1f) {
                invitedUsers?.showContainer()
            }
        }
    }
}
