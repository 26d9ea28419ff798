/*
 * Declares the MVP pair for editing goods details. The View gets an updated GoodsBean and can add
 * a placeholder. The Presenter publishes goods from the send data together with preview and detail
 * photo lists.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean

import java.util.ArrayList

interface EditGoodsDetailContract {

    interface View : IBaseView<Presenter> {
        /**
         * 更新商品
         * @param data 商品实体
         */
        fun updateGoodsBean(data: GoodsBean)

        /**
         * 添加占位符
         */
        fun addPlaceHolder()
    }


    /**
     * publishGoods takes the same three values that EditGoodsDetailActivity.start puts into its
     * extras.
     */
    interface Presenter : IBaseTouristPresenter {

        /**
         * 发布商品
         * @param goodsImages 商品预览图
         * @param contentPhotos 详情图
         */
        fun publishGoods(sendGoodsDataBean: SendGoodsDataBean, goodsImages: ArrayList<ImageBean>, contentPhotos: ArrayList<ImageBean>)
    }
}
