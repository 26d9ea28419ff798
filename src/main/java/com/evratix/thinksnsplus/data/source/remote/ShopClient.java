/*
 * Declares the Retrofit HTTP contract for the mall: goods listing and publishing, orders, merchant
 * details, express companies and shipments, brands, and the shopping cart. Each method pairs a
 * verb and relative path with its parameters, and Retrofit generates the implementation, handing
 * the response back as the declared bean type inside an rx Observable. The methods share no state.
 * Paths nest by resource, so one order id feeds orders/{id}, orders/{id}/confirm and
 * orders/{id}/expresses.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.WXPayInfo;
import com.evratix.thinksnsplus.data.beans.shop.BrandBean;
import com.evratix.thinksnsplus.data.beans.shop.CreatOrderRequestBean;
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany;
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.data.beans.shop.MerchantInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.MerchantInfoCheckBean;
import com.evratix.thinksnsplus.data.beans.shop.MerchantInfoRequestBean;
import com.evratix.thinksnsplus.data.beans.shop.SendExpressBean;
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean;
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsOrKownPermissionBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartCountBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartDeleteMultipleRequestBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartRequestBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartUpdateRequestBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ShopClient {
    /**
     * Interface fields are implicitly public static final, so these 0 and 1 values are shared
     * constants read as ShopClient.GOODS_LIST_FREIGHT_NO and ShopClient.GOODS_LIST_FREIGHT_HAS.
     */
    int GOODS_LIST_FREIGHT_NO = 0;
    int GOODS_LIST_FREIGHT_HAS = 1;
    @GET("api/v2/mall/commodities")
    Observable<List<GoodsBean>> getGoodsList(@Query("user_id") Long user_id, @Query("category_id") Long category_id,
                                             @Query("trashed") String trashed, @Query("keyword") String keyword,
                                             @Query("liked") String liked, @Query("offset") Integer offset,
                                             @Query("limit") Integer limit, @Query("order") String order, @Query("min_price") Integer
            min_price, @Query("max_price") Integer max_price, @Query("min_score") Integer min_score, @Query("max_score") Integer
            max_score, @Query("has_freight") Integer has_freight, @Query("with") String with, @Query("brand_id")Integer brandId, @Query
            ("type") String type);

    /**
     * Returns a permission bean rather than a plain boolean; the knowledge check below uses a
     * different path but the same response type.
     */
    @GET("api/v2/mall/commodity/can-publish")
    Observable<SendGoodsOrKownPermissionBean> checkUserCanSendGoods(@Query("user_id") Long user_id);

    @GET("api/v2/knowledge/can-publish")
    Observable<SendGoodsOrKownPermissionBean> checkUserCanSendKown(@Query("user_id") Long user_id);


    /**
     * Takes no parameters, so the full category list comes back in a single response.
     */
    @GET("api/v2/mall/categories")
    Observable<List<GoodsCategoriesBean>> getGoodsCategories();

    /**
     * createGoods and updateGoods send the same SendGoodsDataBean as the request body; update
     * switches to PATCH and puts the id in the path, which Retrofit URL-encodes.
     */
    @POST("api/v2/mall/commodities")
    Observable<GoodsBean> createGoods(@Body SendGoodsDataBean sendGoodsDataBean);

    @PATCH("api/v2/mall/commodities/{id}")
    Observable<GoodsBean> updateGoods(@Path("id") String id, @Body SendGoodsDataBean sendGoodsDataBean);

    @GET("api/v2/mall/commodities/{commodity_id}")
    Observable<GoodsBean> getGoodsById(@Path("commodity_id") String id);

    /**
     * An Object response means callers only act on success or error, not on the body contents.
     */
    @DELETE("api/v2/mall/commodities/{commodity_id}")
    Observable<Object> deleteGoodsById(@Path("commodity_id") String id);

    /**
     * Liking and unliking share one path and differ only by verb, PUT to add and DELETE to remove.
     */
    @PUT("api/v2/mall/commodities/{id}/like")
    Observable<Object> collectGoods(@Path("id") String id);

    @DELETE("api/v2/mall/commodities/{id}/like")
    Observable<Object> uncollectGoods(@Path("id") String id);

    /**
     * The reason string becomes the entire request body, encoded by whatever converter the
     * Retrofit instance was built with.
     */
    @POST("api/v2/mall/commodities/{id}/report")
    Observable<ReportResultBean> reportGoods(@Path("id") String id, @Body String reason);

    @POST("api/v2/mall/orders")
    Observable<GoodsOrderBean> createGoodsOrder(@Body CreatOrderRequestBean creatOrderRequestBean);

    @GET("api/v2/mall/orders/{id}")
    Observable<GoodsOrderBean> getGoddsOrderById(@Path("id") Long id);

    @FormUrlEncoded
    @PATCH("api/v2/mall/orders/{id}")
    Observable<Object> updateGoddsOrderById(@Path("id") Long id, @Field("user_remark") String user_remark, @Field("shop_remark") String
            shop_remark, @Field("user_deleted") Integer user_deleted, @Field("shop_deleted") Integer shop_deleted);

    /**
     * Pages with after and limit instead of the offset used by getGoodsList. Every filter here is
     * nullable and is then left off the URL.
     */
    @GET("api/v2/mall/orders")
    Observable<List<GoodsOrderBean>> getMyOrderList(@Query("role") String role, @Query("user_id") Long user_id,
                                                    @Query("shopkeeper_id") String shopkeeper_id, @Query("user_trashed") String user_trashed,
                                                    @Query("shop_trashed") String shop_trashed, @Query("pay_status") String pay_status,
                                                    @Query("commented") Integer commented, @Query("start_date") String start_date,
                                                    @Query("end_date") String end_date, @Query("date_key") String date_key, @Query("after") Long
                                                            after, @Query("limit") Integer limit);

    /**
     * Takes the commodity id in the path but returns user beans, not orders.
     */
    @GET("api/v2/mall/commodities/{id}/orders-subtitles")
    Observable<List<UserInfoBean>> getGoodsOrderSubtitles(@Path("id") Long id);

    // 订单确认收货
    @POST("api/v2/mall/orders/{id}/confirm")
    Observable<Object> orderConfirm(@Path("id") Long id);

    //商家信息
    @GET("api/v2/mall/shop-info")
    Observable<MerchantInfoBean> getMerchantInfo();

    //商家信息
    @POST("api/v2/mall/shop-info")
    Observable<Object> updateMerchantInfo(@Body MerchantInfoRequestBean merchantInfoRequestBean);

    // 审核入驻商家信息
    @GET("api/v2/mall/shop-info-check")
    Observable<MerchantInfoCheckBean> checkMerchantInfo();


    /**
     * Accepts both offset and page. Either may be null and is then omitted.
     */
    @GET("api/v2/kd100/companies")
    Observable<List<ExpressCompany>> getExpressCompnies(@Query("is_popular") Integer is_popular, @Query("keyword") String keyword, @Query
            ("offset") Long offset, @Query("limit") Integer limit, @Query("order") String order, @Query("page") String page);

    @GET("api/v2/kd100/companies/{id}")
    Observable<ExpressCompany> getSingleExpressCompany(@Path("id") Long id);

    @POST("api/v2/mall/expresses")
    Observable<ExpressInfoBean> addExpress(@Body SendExpressBean sendExpressBean);

    @GET("api/v2/mall/orders/{id}/expresses")
    Observable<List<ExpressInfoBean>> getExpressList(@Path("id") Long id);


    @GET("api/v2/mall/expresses/{id}")
    Observable<ExpressInfoBean> getSingleExpress(@Path("id") Long id);

    /**
     * Uses the same partial-update pattern as updateGoddsOrderById: a null company_id, number or
     * remark is not sent.
     */
    @PATCH("api/v2/mall/expresses/{id}")
    @FormUrlEncoded
    Observable<ExpressInfoBean> updExpress(@Path("id") Long id, @Field("company_id") Long company_id, @Field("number") String
            number, @Field("remark") String remark);

    @DELETE("api/v2/mall/expresses/{id}")
    Observable<Object> delExpress(@Path("id") Long id);

    /**
     * recommend is a Boolean, so null omits the filter while false sends it explicitly.
     */
    @GET("api/v2/mall-brands")
    Observable<List<BrandBean>> getBrandList(@Query("keyword") String keyword, @Query("recommend") Boolean recommend,
                                             @Query("category_id") Integer categoryId, @Query("user_id") Long userId,
                                             @Query("order") String order, @Query("offset") Integer offset,
                                             @Query("limit") Integer limit);


    /**
     * 购物车相关
     */
    @GET("api/v2/mall/shopping-carts")
    Observable<List<ShoppingCartOrderBean>> getShoppingCartList();

    /**
     * A separate endpoint that returns only a count bean, not the cart items.
     */
    @GET("api/v2/mall/shopping-carts-count")
    Observable<ShoppingCartCountBean> getShoppingCartCount();

    /**
     * Adds by commodity id, with commodity_option taken from the specification argument. The
     * update and delete calls below address a cart entry by its own id in the path.
     */
    @FormUrlEncoded
    @POST("api/v2/mall/shopping-carts")
    Observable<Object> addToShoppingCartNum(@Field("commodity_id") Integer commodity_id, @Field("quantity") Integer quantity, @Field
            ("commodity_option") String carCommoditySpecificationId);

    @PATCH("api/v2/mall/shopping-carts/{id}")
    Observable<Object> updateShoppingCartNum(@Path("id") Integer id, @Body ShoppingCartUpdateRequestBean shoppingCartUpdateRequestBean);

    @DELETE("api/v2/mall/shopping-carts/{id}")
    Observable<Object> deleteShoppingCart(@Path("id") Integer id);

    /**
     * Bulk removal is a POST to its own path, with the selection carried in the request bean.
     */
    @POST("api/v2/mall/shopping-carts/multiple-destroy")
    Observable<Object> deleteShoppingCartMultiple(@Body ShoppingCartDeleteMultipleRequestBean shoppingCartDeleteMultipleRequestBean);

    /**
     * Both methods post the same bean to the same path and differ only in declared return type.
     * The caller picks the method whose type matches the response it expects, and the body is
     * parsed as a GoodsOrderBean here or a WXPayInfo below.
     */
    @POST("api/v2/mall/multipleOrders")
    Observable<GoodsOrderBean> createShoppingCartOrderByAlipay(@Body ShoppingCartRequestBean shoppingCartRequestBean);

    @POST("api/v2/mall/multipleOrders")
    Observable<WXPayInfo> createShoppingCartOrderByWechat(@Body ShoppingCartRequestBean shoppingCartRequestBean);
}
