/*
 * Declares the shop's calls as Rx observables. They cover goods, with categories, collecting and a
 * long list of filters; orders, with deletion flags and a list filtered by role; and express
 * companies and express records for an order. Most arguments are nullable, which lets a caller
 * leave out any filter it does not use.
 */
package com.evratix.thinksnsplus.data.source.repository.i

import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.shop.CreatOrderRequestBean
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.beans.shop.SendExpressBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import rx.Observable

/**
 * The shop's goods, orders and express calls (ShopRepository).
 */
interface IShopRepository {
    fun addExpress(sendExpressBean: SendExpressBean): Observable<ExpressInfoBean>
    fun collectGoods(id: String): Observable<Any>
    fun createGoods(sendGoodsDataBean: SendGoodsDataBean): Observable<GoodsBean>
    /**
     * Unlike createGoods, this call accepts a null bean.
     */
    fun createGoodsOrder(bean: CreatOrderRequestBean?): Observable<GoodsOrderBean>
    fun delExpress(expressId: Long?): Observable<Any>
    /**
     * Takes user and shop remarks and separate user and shop deletion flags together, all of them
     * nullable.
     */
    fun deleteGoddsOrderById(orderId: Long?, user_remark: String?, shop_remark: String?, user_deleted: Int?, shop_deleted: Int?): Observable<Any>
    fun deleteGoodsById(commodity_id: String): Observable<Any>
    /**
     * Pages with both offset and page; every argument, including the popularity flag, may be null.
     */
    fun getExpressCompanies(is_popular: Int?, keyword: String?, offset: Long?, limit: Int?, order: String?, page: String?): Observable<List<ExpressCompany>>
    fun getExpressList(orderId: Long): Observable<List<ExpressInfoBean>>
    fun getGoddsOrderById(orderId: Long?): Observable<GoodsOrderBean>
    fun getGoodsById(commodity_id: String): Observable<GoodsBean>
    fun getGoodsCategories(): Observable<List<GoodsCategoriesBean>>
    /**
     * Every filter is nullable, so a caller passes null for each one it does not use. offset and
     * limit page the result.
     */
    fun getGoodsList(user_id: Long?, category_id: Long?, trashed: String?, keyword: String?, liked: String?, offset: Int?, limit: Int?, order: String?, min_price: Int?, max_price: Int?, min_score: Int?, max_score: Int?, has_freight: Int?, with: String?, brand_id: Int?, type: String?): Observable<List<GoodsBean>>
    fun getGoodsOrderSubtitles(goodsId: Long): Observable<List<UserInfoBean>>
    /**
     * Unlike the goods list, this list pages with after and limit rather than offset, and role is
     * the only argument that cannot be null.
     */
    fun getMyOrderList(role: String, user_id: Long?, shopkeeper_id: String?, user_trashed: String?, shop_trashed: String?, pay_status: String?, commented: Int?, start_date: String?, end_date: String?, date_key: String?, after: Long?, limit: Int?): Observable<List<GoodsOrderBean>>
    fun getSingleExpress(expressId: Long): Observable<ExpressInfoBean>
    fun getSingleExpressCompany(companyId: Long?): Observable<ExpressCompany>
    fun uncollectGoods(id: String): Observable<Any>
    /**
     * Every field may be null, so a call can change some fields of an express record without
     * sending the rest.
     */
    fun updExpress(expressId: Long?, companyId: Long?, number: String?, remark: String?): Observable<ExpressInfoBean>
    fun updateGoods(sendGoodsDataBean: SendGoodsDataBean): Observable<GoodsBean>
}
