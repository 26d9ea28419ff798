/*
 * Lists the comment posts of one product inside the goods detail container. It reuses
 * DynamicFragment's loading and display but turns off the header, topic, commodity and
 * pull-to-refresh parts. newInstance stores the product id and the "goods_comment" type in the
 * arguments, and attaches the comment-click listener directly to the instance. Because
 * pull-to-refresh is off, the container reloads the list through onRefresh. After each cache or
 * network result, the list background is set by whether any item remains, and a newly shown post
 * about this same product switches the container to tab 1.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail

import android.os.Bundle
import android.view.Gravity
import android.widget.RelativeLayout

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailContainerFragment

/**
 * @describe 商品详情的评价列表
 *            需要解析处理评论的商品id
 */

open class GoodsCommentDynamicFragment : DynamicFragment(), GoodsDetailContainerFragment.RefreshListener {

    override fun onCacheResponseSuccess(data: List<DynamicDetailBean>, isLoadMore: Boolean) {
        super.onCacheResponseSuccess(data, isLoadMore)
        // An empty list gets a white background and a non-empty one gets bgColor.
        // onNetResponseSuccess below applies the same rule.
        mRlListContainer.setBackgroundResource(if (mListDatas.isEmpty()) R.color.white else R.color.bgColor)
    }

    override fun onNetResponseSuccess(data: List<DynamicDetailBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        mRlListContainer.setBackgroundResource(if (mListDatas.isEmpty()) R.color.white else R.color.bgColor)
    }

    override fun isShowHeader(): Boolean {
        return false
    }

    override fun isShowCommodity(): Boolean {
        return false
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun setUseCenterLoading(): Boolean {
        return false
    }

    override fun isRefreshEnable(): Boolean {
        return false
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        // When there is no cached data, the list is fetched from the network instead of staying
        // empty.
        return true
    }

    override fun getFromType(): String {
        return "from_goods_detial"
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun setEmptView(): Int {
        // The empty view's picture is hidden. Its error text is stretched to fill the container
        // and drawn top-centred below a fixed top padding.
        mEmptyView.hideImageContainer()
        val tvErrorLayoutParams = mEmptyView.getTvError().getLayoutParams() as RelativeLayout.LayoutParams
        tvErrorLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
        tvErrorLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
        mEmptyView.getTvError().setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        mEmptyView.getTvError().setPadding(0, resources.getDimensionPixelOffset(R.dimen.qa_detail_dynamic_emptyview_padding_top), 0, 0)
        return 0
    }

    override fun isNeedRefreshAnimation(): Boolean {
        return false
    }

    override fun initHeader() {
    }

    override fun isShowTopic(): Boolean {
        return false
    }

    override fun showNewDynamic(position: Int, isForward: Boolean) {
        super.showNewDynamic(position, isForward)
        val parentFragment = parentFragment
        val dynamicDetailBean = mListDatas[position]
        // A sourceId of zero or below skips this check. Otherwise the new post's commodity and its
        // id must both be non-null, and the id must equal sourceId. Example: with sourceId 42, a
        // new post whose commodity id is 42 selects tab 1, while a post about another product
        // leaves the tab unchanged.
        if (sourceId > 0){
            if (dynamicDetailBean.commodity != null && dynamicDetailBean.commodity.id != null && dynamicDetailBean.commodity.id == sourceId) {
                if (parentFragment is GoodsDetailContainerFragment) {
                    parentFragment.setCurrentTab(1)
                }
            }
        }
    }

    override fun onRefresh() {
        // Called by the container through RefreshListener. It reloads the list from
        // DEFAULT_PAGE_MAX_ID and does nothing while the presenter is null.
        mPresenter?.requestNetData(DEFAULT_PAGE_MAX_ID, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun emptyViewEnableClick(): Boolean {
        return false
    }

    companion object {

        fun newInstance(sourceId: Long, listener: DynamicFragment.OnCommentClickListener): GoodsCommentDynamicFragment {
            val mQATopicDetailContainerFragment = GoodsCommentDynamicFragment()
            // The listener is kept on the instance itself, not in the Bundle; the source id and
            // type go into the arguments below.
            mQATopicDetailContainerFragment.setOnCommentClickListener(listener)
            val bundle = Bundle()
            bundle.putString("dynamic_type", "goods_comment")
            bundle.putLong("bundle_application_source_id", sourceId)
            mQATopicDetailContainerFragment.arguments = bundle
            return mQATopicDetailContainerFragment
        }
    }
}
