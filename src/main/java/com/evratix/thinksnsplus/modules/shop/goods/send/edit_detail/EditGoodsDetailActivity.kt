/*
 * Hosts the goods-detail editing screen, with a fragment doing the work. start packs the goods
 * data and two photo lists into serializable extras and launches the screen for a result with code
 * 1006. getFragment hands those extras unchanged to the fragment. componentInject wires that
 * fragment, as the contract View, into the presenter module, so it relies on mContanierFragment
 * already being set. Activity results and back presses are passed on to the fragment.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.evratix.baseproject.base.TSActivity
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean

import java.util.ArrayList
import java.util.HashMap

/**
 * @Describe 编辑货物详情
 */
class EditGoodsDetailActivity : TSActivity<EditGoodsDetailPresenter, EditGoodsDetailFragment>() {
    /**
     * Lazily created map from view id to the view found for it. A stored null reads the same as an
     * absent entry, so a missing id is searched again on every call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun componentInject() {
        DaggerEditGoodsDetailPresenterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .editGoodsDetailPresenterModule(EditGoodsDetailPresenterModule(mContanierFragment as EditGoodsDetailContract.View))
                .build()
                .inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result reaching the activity goes to the fragment after the default handling.
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so whether the screen closes depends entirely on the
        // fragment.
        mContanierFragment.onBackPressed()
    }

    override fun getFragment(): EditGoodsDetailFragment {
        val extras = intent.extras
        // Extras may be null and are passed on as they are.
        return EditGoodsDetailFragment.newInstance(extras)
    }

    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    companion object {

        /**
         * Callers compare the requestCode in onActivityResult against this value to spot results
         * from this screen.
         */
        const val REQUEST_CODE_EDIT_GOODS_DETAIL = 1006

         /**
          * context must be an Activity, or the cast below throws ClassCastException. The three
          * bundle keys are plain literals, so any code reading these extras must use the same
          * strings.
          */
         fun start(context: Context, sendGoodsDataBean: SendGoodsDataBean, mSelectedPhotos: ArrayList<ImageBean>,
                  mSelectedContentPhotos: ArrayList<ImageBean>) {
            val intent = Intent(context, EditGoodsDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("bundle_send_goods_data", sendGoodsDataBean)
            bundle.putSerializable("bundle_send_goods_selected_local_photos", mSelectedPhotos)
            bundle.putSerializable("bundle_send_goods_content_selected_local_photos", mSelectedContentPhotos)
            intent.putExtras(bundle)
            (context as Activity).startActivityForResult(intent, REQUEST_CODE_EDIT_GOODS_DETAIL)
        }
    }
}
