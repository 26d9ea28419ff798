/*
 * Sets the contract between the goods list screen and its presenter. The View side supplies the
 * query inputs the presenter reads, such as type, category, user, tab, collect flag, keywords and
 * brand. It also receives categories, brands, the top advert and the cart count. The Presenter
 * adds requests for those data and for sharing to the list loading it inherits. Default bodies let
 * a view implement only the parts it uses.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import android.graphics.Bitmap
import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.shop.BrandBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartCountBean

interface GoodsListContract {
    interface View : ITSListView<GoodsBean, Presenter> {


        fun getType(): Int

        fun getCurrenCategoryId(): Long?

        fun getUserId(): Long?

        fun getCurrentTabType(): Int {
            // Views without tabs report tab 0.
            return 0
        }

        fun getCollect(): String? {
            // The default collect value is "check".
            return "check"
        }

        fun doSearch(key: String)

        fun getKeyWords(): String?

        fun updateGoodsCategories(data: List<GoodsCategoriesBean>) {}

        fun updateGoodsBrands(data: List<BrandBean>) {}

        fun getBrandId(): Int? {
            // A null brand id means no brand filter is supplied.
            return null
        }

        fun showTopAdvert(advert: RealAdvertListBean?) {}

        fun updateShoppingCartCount(data: ShoppingCartCountBean) {}
    }

    interface Presenter : ITSListPresenter<GoodsBean> {
        fun getShopTopAdvert()

        fun getGoodsCategories()

        fun getShoppingCartCount()

        fun releaseRequst()

        /**
         * 分享商品
         */
        fun shareGoods(shopGoods: GoodsBean, shareInfoBean: Bitmap?, position: Int)

        fun getGoodsBrands()
    }
}
