/*
 * Builds a two-tab pager for the signed-in user's questions and answers, with a shared comment
 * sheet for the second tab. initFragments creates a QAListFragment given
 * AppApplication.getMyUserId() and a QADynamicFragment that receives this container as its
 * OnCommentClickListener. initData clears the unread count for "adoption" and, on success,
 * announces this on EventBus. showCommentView and the inner BottomSheetCallback manage one reused
 * DynamicCommentFragment in the same way as QAMainContainerFragment.
 */
package com.evratix.thinksnsplus.modules.qa.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListContract
import com.evratix.thinksnsplus.modules.qa.detail.QADynamicFragment
import com.evratix.thinksnsplus.modules.qa.list.QAListFragment
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment
import kotlinx.android.synthetic.main.fragment_qa_mine_coantiner_viewpager.*
import org.simple.eventbus.EventBus

class QAMineViewPagerFragment : TSViewPagerFragment<FollowFansListContract.Presenter>(), DynamicFragment.OnCommentClickListener {
    override fun initFragments(): MutableList<Fragment> {
        // The list is built once and cached in mFragmentList, so repeated calls return the same
        // tab fragments.
        if (mFragmentList==null){
            mFragmentList = mutableListOf<Fragment>().apply {
                add(QAListFragment.newInstance(5, AppApplication.getMyUserId()))
                add(QADynamicFragment.newInstance(0,"qa_list_mine",this@QAMineViewPagerFragment))
            }
        }
        return mFragmentList
    }

    /**
     * Titles follow the fragment order: question labels the QAListFragment and answer_qa labels
     * the QADynamicFragment.
     */
    override fun initTitles(): MutableList<String> {
        return mutableListOf<String>().apply {
            add(getString(R.string.question))
            add(getString(R.string.answer_qa))
        }
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Unlike the main Q&A container, the top padding here is applied after super.initView.
        ll_mine_qa_tontainer.setPadding(0,DeviceUtils.getStatuBarHeight(context),0,0)
    }

    override fun getOffsetPage(): Int {
        return 2
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_qa_mine_coantiner_viewpager
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun setUseSatusbar(): Boolean {
        return true// 是否设置状态栏
    }

    override fun initData() {
        super.initData()
        // 清空采纳消息的未读数
        AppApplication.getContext().getUserInfoRepository()
                .clearUserMessageCount("adoption")
                .subscribe(object : BaseSubscribeForV2<Any>() {

                    // The event is posted only after the clear succeeds, with tag
                    // "update_notice_clean", so listeners refresh only once the count is gone;
                    // failures go to BaseSubscribeForV2's own handling.
                    override fun onSuccess(data: Any?) {
                        EventBus.getDefault()
                                .post("adoption", "update_notice_clean")
                    }
                })

    }

    /**
     * A single comment fragment is reused for every post; it is created on the first
     * showCommentView call.
     */
    private var commentFragment: DynamicCommentFragment? = null

    /**
     * Id of the last post shown, 0 at first; a different id on the next call triggers
     * updateDynamic.
     */
    private var dynamicId = 0L

    /**
     * Example: post 9 first creates and adds the fragment and stores 9. Post 9 again shows the
     * sheet as it is, and post 12 reloads it through updateDynamic before showCommentSheet.
     */
    override fun showCommentView(dynamicBean: DynamicDetailBean?, position: Int, onCommentCountUpdateListener: CommentFragment.OnCommentCountUpdateListener?) {
        // 点击评论按钮，显示评论列表，输入框相关的 view
        if (dynamicBean == null) {
            return
        }
        if ((commentFragment == null)) {
            val bundle = Bundle()
            bundle.putParcelable("dynamic", dynamicBean)
            commentFragment = DynamicCommentFragment.newInstance(bundle)

        } else {
            commentFragment!!.setDynamicDetailBean(dynamicBean!!)
        }
        commentFragment!!.setOnCommentCountUpdateListener(onCommentCountUpdateListener)
        commentFragment!!.setBottomSheetCallback(BottomSheetCallback())

        // With no fragment manager nothing is shown and dynamicId is left unchanged.
        val fragmentManager = fragmentManager ?: return

        if (!commentFragment!!.isAdded) {
            fragmentManager
                    .beginTransaction()
                    .add(R.id.comment_content, commentFragment!!)
                    .commit()
        } else {
            fragmentManager
                    .beginTransaction()
                    .show(commentFragment!!)
                    .commit()
            if (dynamicId!=dynamicBean.id){
                commentFragment!!.updateDynamic(dynamicBean)// 问题圈针对的多个问题，每次显示不能还是上个问题的内容
            }
            commentFragment!!.showCommentSheet()
        }
        dynamicId = dynamicBean.id!!

    }

    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (commentFragment != null && newState == BottomSheetBehavior.STATE_HIDDEN) {
                // commitAllowingStateLoss avoids the IllegalStateException that commit throws if
                // the sheet hides after state was saved.
                fragmentManager?.let {
                    it
                            .beginTransaction()
                            .hide(commentFragment!!)
                            .commitAllowingStateLoss()
                }
            }
        }

        /**
         * Only the exact offsets 0 and 1 notify the fragment.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (slideOffset == 0f) {// 隐藏
                if (commentFragment != null) {
                    commentFragment!!.onSheetCollapsed()
                }
            } else if (slideOffset == 1f) {// 显示完成
                if (commentFragment != null) {
                    commentFragment!!.onSheetExpanded()
                }
            }
        }
    }

    companion object {
        /**
         * Unlike the main container, no arguments Bundle is set.
         */
        fun newInstance() = QAMineViewPagerFragment()
    }
}
