/*
 * Wraps the shop network client so that callers receive RxJava 1 observables with threading
 * already applied. Each request is subscribed on the IO scheduler, and most results are delivered
 * on the Android main thread. The repository holds one ShopClient, taken from the injected
 * ServiceManager when it is constructed, and each method forwards its arguments unchanged to a
 * single client call. The exceptions are creating and updating goods, which first clear the extra
 * field when the goods type is "score". A few methods skip the main-thread hop or both schedulers,
 * so their subscribers must pick the thread themselves.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.WXPayInfo
import com.evratix.thinksnsplus.data.beans.shop.BrandBean
import com.evratix.thinksnsplus.data.beans.shop.CreatOrderRequestBean
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.beans.shop.MerchantInfoBean
import com.evratix.thinksnsplus.data.beans.shop.MerchantInfoCheckBean
import com.evratix.thinksnsplus.data.beans.shop.MerchantInfoRequestBean
import com.evratix.thinksnsplus.data.beans.shop.SendExpressBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartCountBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartDeleteMultipleRequestBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartRequestBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartUpdateRequestBean
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import com.evratix.thinksnsplus.data.source.remote.ShopClient
import com.evratix.thinksnsplus.data.source.repository.i.IShopRepository

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Built through dependency injection. The ServiceManager is only read during construction and is
 * not kept as a field.
 */
class ShopRepository @Inject constructor(
        serviceManager: ServiceManager
) : IShopRepository {

    /**
     * The client is captured once, so every call in this repository shares the same ShopClient
     * instance.
     */
    private val shopClient: ShopClient = serviceManager.shopClient

    /**
     * subscribeOn runs the client request on the IO pool, and observeOn delivers onNext and
     * onError on the main thread, so subscribers here may update views directly. Most methods
     * below repeat this same pair.
     */
    override fun addExpress(sendExpressBean: SendExpressBean): Observable<ExpressInfoBean> {
        return shopClient.addExpress(sendExpressBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun addToShoppingCartNum(id: Int, num: Int, spec: String? = null): Observable<Any> {
        return shopClient.addToShoppingCartNum(id, num, spec)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 查看商店信息
     */
    fun getMerchantInfo(): Observable<MerchantInfoBean> {
        // Takes no arguments and returns the client's merchant info on the main thread.
        return shopClient.getMerchantInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 删除购物车订单
     */
    fun deleteShoppingCartMultiple(shoppingCartDeleteMultipleRequestBean: ShoppingCartDeleteMultipleRequestBean):Observable<Any> {
        // The request bean goes to the client as given, and this method does no checking of its
        // contents.
        return shopClient.deleteShoppingCartMultiple(shoppingCartDeleteMultipleRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 更新购物车数量
     */
    fun updateShoppingCartNum(id: Int, shoppingCartUpdateRequestBean: ShoppingCartUpdateRequestBean): Observable<Any> {
        // The id and the update bean are forwarded together. Any completion is delivered on the
        // main thread as Any.
        return shopClient.updateShoppingCartNum(id, shoppingCartUpdateRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 删除购物车订单
     */
    fun deleteShoppingCart(id: Int): Observable<Any> {

        // Removes a single entry by id. Removing several entries in one request uses
        // deleteShoppingCartMultiple instead.
        return shopClient.deleteShoppingCart(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 转移到支付宝支付-创建订单
     */
    fun createShoppingCartAlipayOrder(shoppingCartRequestBean: ShoppingCartRequestBean):Observable<GoodsOrderBean>  {
        // Takes the same request bean type as the WeChat variant below but yields a GoodsOrderBean
        // rather than WXPayInfo, so callers must handle the two payment paths separately.
        return shopClient.createShoppingCartOrderByAlipay(shoppingCartRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * 转移到微信支付-创建订单
     */
    fun createShoppingCartWechatOrder(shoppingCartRequestBean: ShoppingCartRequestBean):Observable<WXPayInfo> {

        // Returns WXPayInfo for the WeChat payment step.
        return shopClient.createShoppingCartOrderByWechat(shoppingCartRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * 查看购物车数量
     */
    fun getShoppingCartCount(): Observable<ShoppingCartCountBean> {

        // Count only; the full list comes from getShoppingCartList.
        return shopClient.getShoppingCartCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * 查看购物车列表
     */
    fun getShoppingCartList():Observable<List<ShoppingCartOrderBean>> {
        // There is no observeOn here, so the list arrives on an IO thread. A subscriber must
        // switch to the main thread before touching the UI.
        return shopClient.getShoppingCartList()
                .subscribeOn(Schedulers.io())
    }

    /**
     * 收藏商品
     */
    override fun collectGoods(id: String): Observable<Any> {

        // The string id is passed through as given. uncollectGoods is its counterpart.
        return shopClient.collectGoods(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun createGoods(sendGoodsDataBean: SendGoodsDataBean): Observable<GoodsBean> {
        // When type equals "score" (a null type never matches), extra is set to null on the
        // caller's own bean before sending. The caller's object therefore keeps the cleared value
        // after this call.
        if (sendGoodsDataBean.type == "score") {
            sendGoodsDataBean.extra = null
        }
        return shopClient.createGoods(sendGoodsDataBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A null bean is passed through to the client rather than rejected here.
     */
    override fun createGoodsOrder(bean: CreatOrderRequestBean?): Observable<GoodsOrderBean> {
        return shopClient.createGoodsOrder(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun delExpress(expressId: Long?): Observable<Any> {
        return shopClient.delExpress(expressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Despite the name, this calls the client's order-update method, passing both remarks and both
     * deleted flags exactly as given, nulls included.
     */
    override fun deleteGoddsOrderById(orderId: Long?, user_remark: String?, shop_remark: String?, user_deleted: Int?, shop_deleted: Int?): Observable<Any> {
        return shopClient.updateGoddsOrderById(orderId, user_remark, shop_remark, user_deleted, shop_deleted)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun deleteGoodsById(commodity_id: String): Observable<Any> {
        return shopClient.deleteGoodsById(commodity_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getExpressCompanies(is_popular: Int?, keyword: String?, offset: Long?, limit: Int?, order: String?, page: String?): Observable<List<ExpressCompany>> {
        // All six filter and paging values are forwarded positionally, in the same order as
        // declared.
        return shopClient.getExpressCompnies(is_popular, keyword, offset, limit, order, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getExpressList(orderId: Long): Observable<List<ExpressInfoBean>> {
        return shopClient.getExpressList(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getGoddsOrderById(orderId: Long?): Observable<GoodsOrderBean> {
        return shopClient.getGoddsOrderById(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getGoodsById(commodity_id: String): Observable<GoodsBean> {
        return shopClient.getGoodsById(commodity_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Only subscribeOn is applied, so the categories are emitted on an IO thread.
     */
    override fun getGoodsCategories(): Observable<List<GoodsCategoriesBean>> {
        return shopClient.getGoodsCategories()
                .subscribeOn(Schedulers.io())
    }

    override fun getGoodsList(user_id: Long?, category_id: Long?, trashed: String?, keyword: String?, liked: String?, offset: Int?, limit: Int?, order: String?, min_price: Int?, max_price: Int?, min_score: Int?, max_score: Int?, has_freight: Int?, with: String?, brand_id: Int?, type: String?): Observable<List<GoodsBean>> {
        // Sixteen values are forwarded positionally. Several share a type (Int?, String?), so
        // swapping two in either signature would still compile while sending the wrong filter.
        return shopClient.getGoodsList(user_id, category_id, trashed, keyword, liked, offset, limit, order, min_price, max_price, min_score, max_score, has_freight, with, brand_id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getGoodsOrderSubtitles(goodsId: Long): Observable<List<UserInfoBean>> {
        // No schedulers are applied, so the request runs on whichever thread subscribes and its
        // results arrive there too.
        return shopClient.getGoodsOrderSubtitles(goodsId)
    }

    override fun getMyOrderList(role: String, user_id: Long?, shopkeeper_id: String?, user_trashed: String?, shop_trashed: String?, pay_status: String?, commented: Int?, start_date: String?, end_date: String?, date_key: String?, after: Long?, limit: Int?): Observable<List<GoodsOrderBean>> {
        // role is the only non-null argument; every other filter may be null.
        return shopClient.getMyOrderList(role, user_id, shopkeeper_id, user_trashed, shop_trashed, pay_status, commented, start_date, end_date, date_key, after, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getSingleExpress(expressId: Long): Observable<ExpressInfoBean> {
        return shopClient.getSingleExpress(expressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A null companyId is forwarded rather than checked.
     */
    override fun getSingleExpressCompany(companyId: Long?): Observable<ExpressCompany> {
        return shopClient.getSingleExpressCompany(companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * 取消收藏商品
     */
    override fun uncollectGoods(id: String): Observable<Any> {

        return shopClient.uncollectGoods(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The expressId and the new company, number and remark are forwarded together. The updated
     * ExpressInfoBean is delivered on the main thread.
     */
    override fun updExpress(expressId: Long?, companyId: Long?, number: String?, remark: String?): Observable<ExpressInfoBean> {
        return shopClient.updExpress(expressId, companyId, number, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun updateGoods(sendGoodsDataBean: SendGoodsDataBean): Observable<GoodsBean> {
        // Same "score" rule as createGoods: extra is cleared on the caller's bean before the
        // update is sent.
        if (sendGoodsDataBean.type == "score") {
            sendGoodsDataBean.extra = null
        }
        // goodsId!! runs when this method is called, before any Observable exists. A null goodsId
        // therefore throws NullPointerException to the caller instead of reaching onError.
        return shopClient.updateGoods(sendGoodsDataBean.goodsId!!.toString(), sendGoodsDataBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 品牌列表
     */
    fun getBrandList(
            keyword: String? = null,
            flag: Boolean? = null,
            category: Int? = null,
            user_id: Long? = null,
            order: String? = null,
            page: Int = 0,
            pageSize: Int = TSListFragment.DEFAULT_PAGE_SIZE): Observable<List<BrandBean>> {
        // page defaults to 0 and pageSize to TSListFragment.DEFAULT_PAGE_SIZE. Every filter
        // defaults to null, so a call with no arguments asks for the first page unfiltered.
        return shopClient.getBrandList(keyword, flag, category, user_id, order, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun confirmOrder(order_id: Long): Observable<Any> {

        // The order id goes to the client's orderConfirm call; completion is delivered as Any.
        return shopClient.orderConfirm(order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun checkMerchantInfo(): Observable<MerchantInfoCheckBean> {

        // Returns a MerchantInfoCheckBean, which is separate from the MerchantInfoBean returned by
        // getMerchantInfo.
        return shopClient.checkMerchantInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
    fun updateMerchantInfo(data:MerchantInfoRequestBean):Observable<Any>{

        // The request bean is sent as given, and the result is only a completion signal of type
        // Any.
        return shopClient.updateMerchantInfo(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
