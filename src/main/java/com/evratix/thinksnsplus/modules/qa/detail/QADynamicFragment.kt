/*
 * Shows a list of dynamics inside the question detail container, building on the goods comment
 * list. It tells the parent container when an item for the shown question is added or changed. The
 * dynamic_type argument picks the behaviour. For the new and hot answer lists, refresh is off, the
 * inherited empty view is kept and answers may be adopted. Other types refresh and show a nothing
 * image. sourceId is compared with the question id, and a value of 0 turns the parent callbacks
 * off.
 */
package com.evratix.thinksnsplus.modules.qa.detail

import android.os.Bundle

import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsCommentDynamicFragment

class QADynamicFragment : GoodsCommentDynamicFragment(), QADetailContainerFragment.RefreshListener {

    companion object {
        /**
         * sourceId defaults to 0, which leaves the parent callbacks below inactive.
         */
        fun newInstance(sourceId: Long = 0L,
                        dynamicType: String,
                        listener: DynamicFragment.OnCommentClickListener): QADynamicFragment {
            var fragment = QADynamicFragment()
            fragment.setOnCommentClickListener(listener)
            var b = Bundle()
            b.apply {
                putString("dynamic_type", dynamicType)
                putLong("bundle_application_source_id",sourceId)
            }
            fragment.arguments= b
            return fragment
        }

    }

    override fun showNewDynamic(position: Int, isForward: Boolean) {
        super.showNewDynamic(position, isForward)
        // A fast repeat click returns after super has run, so only the parent update is skipped.
        if (UIUtils.isFastClick()) {
            return
        }
        val parentFragment = parentFragment
        val dynamicDetailBean = mListDatas[position]
        // For example, with sourceId 12, a new item whose question id is 12 adds one to the
        // parent's answer count and reloads its source answer. Items for other questions, or a
        // sourceId of 0, change nothing.
        if (sourceId > 0) {
            if (dynamicDetailBean.qaBean?.id?.toLong() == sourceId && parentFragment is QADetailContainerFragment) {
                (parentFragment as QADetailContainerFragment).apply {
                    updateAnswerCount(1)
                    refreshSourceAnswer()
                }
            }
        }
    }

    override fun onDynamicItemChanged(dynamicDetailBean: DynamicDetailBean?, position: Int) {
        super.onDynamicItemChanged(dynamicDetailBean, position)
        val parentFragment = parentFragment
        // Reads the item again from mListDatas at position, shadowing the parameter, so the check
        // uses the list entry.
        val dynamicDetailBean = mListDatas[position]
        if (sourceId > 0) {
            if (dynamicDetailBean.qaBean?.id?.toLong() == sourceId && parentFragment is QADetailContainerFragment) {
                (parentFragment as QADetailContainerFragment).onSourceAnswerChanged()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getFromType(): String {
        return "from_qa_detial"
    }

    override fun onRefresh() {
        mPresenter?.apply {
          // Reloads from the first page through the presenter; nothing happens while no presenter
          // is attached.
          requestNetData(DEFAULT_PAGE_MAX_ID,false)
        }
    }

    override fun setEmptView(): Int {
        // Answer lists keep the inherited empty view; every other type shows img_default_nothing.
        return  if (!isNotQaAnswerList()) {
            super.setEmptView()
        }else{
            R.mipmap.img_default_nothing
        }
    }

    override fun isRefreshEnable(): Boolean {
        // Same test as isNotQaAnswerList: pull-to-refresh is off for the new and hot answer lists.
        return dynamicType != "qa_detail_new" &&
                dynamicType != "qa_detial_hot"
    }

    // Only the question's author may adopt an answer, and only while none is adopted yet
    override fun canAdoptAnswer(dynamicDetailBean: DynamicDetailBean?):Boolean {
        // This also requires a new or hot answer list and an answer that is not itself adopted. A
        // null qaBean makes both the author and adoption checks false.
        return  !isNotQaAnswerList()&&dynamicDetailBean!=null&&!dynamicDetailBean.adoption&&dynamicDetailBean.qaBean?.author_id == AppApplication.getMyUserId().toInt() && dynamicDetailBean.qaBean?.adoption?.not() == true
    }

    // True unless this list shows the newest or hottest answers of a question
    override fun isNotQaAnswerList(): Boolean {
        return dynamicType != "qa_detail_new" &&
                dynamicType != "qa_detial_hot"
    }



}
