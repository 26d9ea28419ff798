/*
 * Shows the chapters of one knowledge item inside a knowledge-detail container. It injects its own
 * presenter, lists chapter titles and opens a chapter's detail on tap. After each network load it
 * hands a copy of the full list to the parent container, and the parent can ask it to reload
 * through the refresh listener.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list

import android.os.Bundle
import android.view.View
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailContanerContract
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailContainerFragment
import androidx.recyclerview.widget.RecyclerView
import com.evratix.thinksnsplus.modules.kownledge.chapter.detail.ChapterDetailActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.ArrayList
import javax.inject.Inject

/**
 * 知识详情的目录页：章节列表
 */
class ChapterListFragment : TSListFragment<ChapterListContract.Presenter, ChapterBean>(), ChapterListContract.View,
        KownledgeDetailContainerFragment.RefreshListener {

    @Inject
    lateinit var presenter: ChapterListPresenter

    override val kownledge: KownledgeBean
        get() = arguments!!.getParcelable(BUNDLE_KOWNLEDGE)!!

    override fun showToolbar(): Boolean = false

    override fun initView(rootView: View) {
        // The component is built here rather than in a hosting activity, with this fragment as the
        // view the presenter is given.
        DaggerChapterListPresenterComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(ChapterListPresenterModule(this))
                .build()
                .inject(this)
        super.initView(rootView)
    }

    override fun getAdapter(): CommonAdapter<ChapterBean> {
        val adapter = object : CommonAdapter<ChapterBean>(context, R.layout.item_kownledge_chapter, mListDatas) {
            override fun convert(holder: ViewHolder, data: ChapterBean, position: Int) {
                holder.setText(R.id.tv_chapter_title, data.title)
            }
        }
        // A chapter opens its detail, carrying the knowledge the detail reads before it loads.
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                val chapter = mListDatas[position]
                // The knowledge is set on the list item itself, so it stays attached in mListDatas
                // after the tap.
                chapter.knowledge = kownledge
                ChapterDetailActivity.start(mActivity, chapter)
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean = false
        })
        return adapter
    }

    override fun onNetResponseSuccess(data: List<ChapterBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        (parentFragment as? KownledgeDetailContanerContract.View)?.setChapterListData(ArrayList(mListDatas))
    }

    override fun onRefresh() {
        // A refresh asked by the container always restarts from the first page, with no cursor and
        // not as load-more.
        mPresenter.requestNetData(null, false)
    }

    companion object {
        const val BUNDLE_KOWNLEDGE = "bundle_kownledge"

        fun newInstance(kownledgeBean: KownledgeBean): ChapterListFragment {
            val fragment = ChapterListFragment()
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_KOWNLEDGE, kownledgeBean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
