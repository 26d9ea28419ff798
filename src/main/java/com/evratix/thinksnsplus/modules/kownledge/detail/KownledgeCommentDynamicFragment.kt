/*
 * A feed list for the comments on one knowledge item, built on the goods comment list. instance
 * sets the comment-click listener and the arguments that name the list kind and the item id, and
 * the class also serves as the detail container's RefreshListener.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail

import android.os.Bundle
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailContainerFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsCommentDynamicFragment

/**
 * 知识详情的评价列表: the feeds posted as comments on a knowledge item, reloaded by the detail.
 */
class KownledgeCommentDynamicFragment : GoodsCommentDynamicFragment(), KownledgeDetailContainerFragment.RefreshListener {

    /**
     * The source tag this list reports, in place of the one from the goods list it extends.
     */
    override fun getFromType(): String = "from_kown_detail"

    companion object {
        @JvmStatic
        fun instance(sourceId: Long, listener: DynamicFragment.OnCommentClickListener): KownledgeCommentDynamicFragment {
            val fragment = KownledgeCommentDynamicFragment()
            fragment.setOnCommentClickListener(listener)
            val bundle = Bundle()
            bundle.putString("dynamic_type", "kown_comment")
            bundle.putLong("bundle_application_source_id", sourceId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
