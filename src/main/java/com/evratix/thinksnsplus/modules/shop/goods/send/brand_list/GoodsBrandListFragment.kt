/*
 * Shows brands as a plain list of names, with paging, refresh and errors handled by TSListFragment
 * and the presenter. A tap is the whole interaction: the brand goes back to the caller in the
 * result Intent and the screen closes.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.brand_list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.BrandBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import javax.inject.Inject

/**
 * 选择商品品牌：点一个品牌即带回发布页
 */
class GoodsBrandListFragment : TSListFragment<GoodsBrandListContract.Presenter, BrandBean>(), GoodsBrandListContract.View {
    @Inject
    @JvmField
    var presenter: GoodsBrandListPresenter? = null

    override fun setCenterTitle(): String = getString(R.string.choose_goods_brand)

    override fun initView(rootView: View) {
        // Injection runs before super.initView, so the presenter field is filled by the time the
        // base list setup runs; the component takes the app-wide bindings and this fragment as the
        // view.
        DaggerGoodsBrandListPresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .goodsBrandListPresenterModule(GoodsBrandListPresenterModule(this))
                .build()
                .inject(this)
        super.initView(rootView)
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        // The adapter reads mListDatas directly, so its rows follow whatever the base class puts
        // into that list.
        val adapter = object : CommonAdapter<BrandBean>(context, R.layout.item_goods_brand_choose, mListDatas) {
            override fun convert(holder: ViewHolder, data: BrandBean, position: Int) {
                holder.setText(R.id.tv_brand_name, data.name)
            }
        }
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // The extra is stored as a Parcelable, so BrandBean must be one or the cast throws
                // on tap; RESULT_OK tells the activity's caller that a brand is present.
                mActivity.setResult(Activity.RESULT_OK, Intent().putExtra(GoodsBrandListActivity.BUNDLE_GOODS_BRAND, mListDatas[position] as android.os.Parcelable))
                mActivity.finish()
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean = false
        })
        return adapter
    }

    companion object {
        fun newInstance(bundle: Bundle?): GoodsBrandListFragment = GoodsBrandListFragment().apply { arguments = bundle }
    }
}
