/*
 * Builds a three-tab Q&A pager with its own compact toolbar, and hosts one shared comment sheet
 * for posts shown in its tabs. initFragments creates the tab fragments once and hands this
 * container to QADynamicFragment as its OnCommentClickListener, which is how comment clicks reach
 * showCommentView. showCommentView creates or reuses a single DynamicCommentFragment inside
 * R.id.comment_content and remembers the post id in dynamicId. The inner BottomSheetCallback hides
 * that fragment once the sheet is fully hidden, so the next showCommentView call shows it again
 * rather than adding it a second time.
 */
package com.evratix.thinksnsplus.modules.qa.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.qa.detail.QADynamicFragment
import com.evratix.thinksnsplus.modules.qa.list.QAListFragment
import com.evratix.thinksnsplus.modules.qa.list.QAListPresenter
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity
import com.evratix.thinksnsplus.modules.search.container.SearchHistoryViewPagerContainerFragment
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_qa_coantiner_viewpager.*
import rx.functions.Action1

class QAMainContainerFragment : TSViewPagerFragment<QAListPresenter>(), DynamicFragment.OnCommentClickListener {
    override fun initFragments(): List<Fragment> {
        // The list is cached in mFragmentList, so later calls return the same tab fragments
        // instead of creating new ones.
        if (mFragmentList==null){
            mFragmentList = mutableListOf<Fragment>().apply {
                add(QAListFragment.newInstance(1))
                add(QAListFragment.newInstance(0))
                add(QADynamicFragment.newInstance(0,"qa_list_hot",this@QAMainContainerFragment))
            }
        }
        return mFragmentList
    }

    override fun initTitles(): MutableList<String> {
        // Each entry of qa_conatiner_type labels the fragment at the same position in
        // initFragments.
        return resources.getStringArray(R.array.qa_conatiner_type).toMutableList()
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_qa_coantiner_viewpager
    }

    override fun tabSpacing(): Int {
        return resources.getDimensionPixelOffset(R.dimen.spacing_mid)
    }

    /**
     * Selected and unselected tabs both use size_content_assist, so choosing a tab does not change
     * its text size.
     */
    override fun getTabChoosedTextSize(): Int {
        return R.dimen.size_content_assist
    }

    override fun getTabNormalTextSize(): Int {
        return R.dimen.size_content_assist
    }

    override fun initView(rootView: View?) {
        // Top padding from DeviceUtils.getStatuBarHeight is applied to the layout's own toolbar
        // container before the base initView runs.
        fl_qa_coantienr_toolbar.setPadding(0,DeviceUtils.getStatuBarHeight(context),0,0)
        super.initView(rootView)
        // The toolbar and its indicator container are both fixed at 30dp, converted to pixels for
        // the current density.
        mTsvToolbar.layoutParams.height = ConvertUtils.dp2px(mActivity,30f)
        mTsvToolbar.findViewById<View>(R.id.rl_indicator_container).layoutParams.height = ConvertUtils.dp2px(mActivity,30f)
        mTsvToolbar.setLeftImg(0)
        bindToolbarClicks()
    }

    /**
     * throttleFirst lets the first tap through and drops further taps for one second, so a double
     * tap cannot finish the activity twice or open two search screens.
     */
    private fun bindToolbarClicks() {
        RxView.clicks(tv_toolbar_left)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(object : Action1<Void?> {
                    override fun call(t: Void?) {
                        mActivity.finish()
                    }
                })
        RxView.clicks(iv_qa_search)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(object : Action1<Void?> {
                    override fun call(t: Void?) {
                        SearchContainerActivity.startSearchActivity(mActivity,
                                SearchHistoryViewPagerContainerFragment.TYPE_QA)
                    }
                })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * One comment fragment is reused for every post; it stays null until the first showCommentView
     * call.
     */
    private var commentFragment: DynamicCommentFragment? = null

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun setUseSatusbar(): Boolean {
        return true// 是否设置状态栏
    }

    /**
     * Id of the post whose comments were last shown, 0 before the first call.
     */
    private var dynamicId = 0L

    /**
     * Example: the first call for post 5 creates the fragment with the post in its "dynamic"
     * argument, adds it and stores 5. A second call for post 5 finds it added, shows it and opens
     * the sheet without updateDynamic, while a call for post 7 also runs updateDynamic first.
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

        // Without a fragment manager the method stops here: the listener and callback are already
        // set, but nothing is shown and dynamicId keeps its old value.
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
                // commitAllowingStateLoss lets the hide go through even if the callback fires
                // after the host state was saved, where commit would throw IllegalStateException.
                fragmentManager?.let {
                    it
                            .beginTransaction()
                            .hide(commentFragment!!)
                            .commitAllowingStateLoss()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Only the exact end offsets 0 and 1 trigger a call; offsets in between are ignored.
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

    override fun showToolbar(): Boolean {
        return false
    }

    companion object {
        fun newInstance( ) : QAMainContainerFragment{
            val f = QAMainContainerFragment()
            val arg = Bundle()
            f.arguments = arg
            return f
        }
    }


}
