/*
 * List of bought knowledge, one row per order, showing the item's title, subtitle and cover. The
 * fragment injects its presenter itself before the base list is set up, and asks for no extra
 * counts.
 */
package com.evratix.thinksnsplus.modules.kownledge.list.buyed

import android.text.TextUtils
import android.view.View
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import javax.inject.Inject

/**
 * 已购买的知识
 */
class KownledgeBuyedFragment : TSListFragment<KownledgeBuyedContract.Presenter, KownledgeOrderBean>(), KownledgeBuyedContract.View {

    @Inject
    lateinit var presenter: KownledgeBuyedPresenter

    override fun setCenterTitle(): String = getString(R.string.kownledge_buyed)

    /**
     * Null, so the order request asks for no extra counts.
     */
    override val withExtras: String? = null

    /**
     * Injection runs before super.initView so the presenter is in place before the base class sets
     * up the list.
     */
    override fun initView(rootView: View) {
        DaggerKownledgeBuyedPresenterComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(KownledgeBuyedPresenterModule(this))
                .build()
                .inject(this)
        super.initView(rootView)
    }

    override fun getAdapter(): CommonAdapter<KownledgeOrderBean> {
        return object : CommonAdapter<KownledgeOrderBean>(context, R.layout.item_kownledge_list, mListDatas) {
            override fun convert(holder: ViewHolder, data: KownledgeOrderBean, position: Int) {
                // An order with no knowledge item sets no text or image for its row.
                val kownledge = data.knowledge ?: return
                holder.setText(R.id.tv_kown_title, kownledge.title)
                holder.setText(R.id.tv_kown_sub_title, kownledge.subtitle)
                // Bought rows never show the price block or the not-published mark.
                holder.setVisible(R.id.rl_gold, View.GONE)
                holder.setVisible(R.id.txt_not_pub, View.GONE)
                // A missing cover and an empty url both give the image loader an empty string.
                val url = if (kownledge.cover == null || TextUtils.isEmpty(kownledge.cover.url)) "" else kownledge.cover.url
                ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_kown_pic), url)
            }
        }
    }
}
