/*
 * Shows one goods order: a header with the order, a list of its shipment records loaded by the
 * presenter, and a footer with the logistics steps when there is exactly one record. onCreate
 * reads the order and a sale flag from the arguments. initView then builds the header and footer,
 * wires the bottom buttons and asks for the records. The bottom bar takes one of two roles. A
 * shopkeeper viewing their own sale order enters or adds shipments; a buyer confirms receipt and
 * then comments, which opens a popup to publish a text, image or video dynamic. Event-bus
 * subscribers reload the order or the records, and photo results reach the selector through
 * onActivityResult or an event.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.FileUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean
import com.evratix.thinksnsplus.data.beans.shop.ExpressDetailBean
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity
import com.evratix.thinksnsplus.modules.shop.goods.order.express.ExpressInputActivity
import com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics.LogisticListActivity
import com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics.LogisticListAdapter
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import org.simple.eventbus.Subscriber
import rx.functions.Action1
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Acts as the View for the presenter, the row click listener for the record adapter, and the
 * callback target for photo selection.
 */
class OrderDetailFragment : TSListFragment<OrderDetailContract.Presenter, ExpressInfoBean>(), OrderDetailContract.View, MultiItemTypeAdapter.OnItemClickListener, PhotoSelectorImpl.IPhotoBackListener {

    /**
     * Goods of the order being commented on; set in goSendGoodsComment and attached to the data of
     * every dynamic sent from the popup.
     */
    private var goodsBean: GoodsBean? = null
    /**
     * Built lazily the first time the publish popup opens, so photo results arriving before that
     * are dropped by the null-safe calls.
     */
    private var photoSelector: PhotoSelectorImpl? = null
    private var actionPopupWindow: ActionPopupWindow? = null
    /**
     * Footer list of logistics steps, looked up once from footerView and reused on later
     * refreshes.
     */
    private var expressRecyclerView: RecyclerView? = null

    @Inject
    lateinit var mOrderDetailPresenter: OrderDetailPresenter
    private var header: OrderDetailHeader? = null
    private var footerView: View? = null

    /**
     * Comes from the arguments or from the order update event; most uses unwrap it with !!, so it
     * must be non-null once initViewData or a button click runs.
     */
    private var goodsOrder: GoodsOrderBean? = null

    /**
     * Read from the arguments; false when the flag is absent.
     */
    private var saleOrder = false

    /**
     * Header and footer are attached before the request, so the wrapper adapter is in place when
     * records arrive.
     */
    override fun initView(rootView: View) {
        super.initView(rootView)
        initHeaderAndFooter()
        bindClickListeners()
        // Without an order nothing is requested and the bottom bar keeps its layout defaults.
        if (goodsOrder != null) {
            mPresenter.requestNetData(TSListFragment.DEFAULT_PAGE_MAX_ID, false)
            initViewData()
        }
    }

    override val goodOrder: GoodsOrderBean?
        get() = goodsOrder

    /**
     * Picks the bottom bar state. A shopkeeper order with expresses_count 0 shows the filled
     * "input" button, and a count of 2 shows the white "add" button. A buyer with comment_id above
     * 0 gets no bar. Otherwise the buyer's button reads "confirm receipt" while receipt_at is null
     * or empty, and the comment label once it is set.
     */
    override fun initViewData() {
        header?.setData(goodsOrder)
        if (isShopkeeperOrder(goodsOrder!!)) {// 卖家的订单
            view!!.findViewById<View>(R.id.tv_comment).visibility = View.GONE
            view!!.findViewById<View>(R.id.tv_input_express).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.rl_bottom).visibility = View.VISIBLE
            // expresses_count and comment_id are unwrapped with !!, so a null count or id throws
            // here.
            if (goodsOrder?.expresses_count!!.toInt() > 0) {
                view!!.findViewById<TextView>(R.id.tv_input_express).text = getString(R.string.add_express_info)
                view!!.findViewById<TextView>(R.id.tv_input_express).background = ContextCompat.getDrawable(context!!, R.drawable.shape_button_corner_express_white_solid_small)
                view!!.findViewById<TextView>(R.id.tv_input_express).setTextColor(ContextCompat.getColor(context!!, R.color.themeColor))
            } else {
                view!!.findViewById<TextView>(R.id.tv_input_express).text = getString(R.string.input_express_info)
                view!!.findViewById<TextView>(R.id.tv_input_express).background = ContextCompat.getDrawable(context!!, R.drawable.shape_button_corner_circle_normal_solid_small)
                view!!.findViewById<TextView>(R.id.tv_input_express).setTextColor(ContextCompat.getColor(context!!, R.color.colorW1))
            }
        } else {// 买家
            view!!.findViewById<View>(R.id.tv_input_express).visibility = View.GONE
            if (goodsOrder?.comment_id!!.toInt() > 0) {// has commented
                view!!.findViewById<View>(R.id.rl_bottom).visibility = View.GONE
                view!!.findViewById<View>(R.id.tv_comment).visibility = View.GONE
            } else {
                // 未评论显示评论按钮
                view!!.findViewById<View>(R.id.rl_bottom).visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.tv_comment).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tv_comment).text = if (goodsOrder!!.receipt_at.isNullOrEmpty()) getString(R.string.confirm_receipt) else getString(R.string.goods_point_comment)
            }
        }
    }

    /**
     * The list adapter is replaced by the header/footer wrapper, so one header row comes before
     * the records and the footer comes after them.
     */
    fun initHeaderAndFooter() {
        header = OrderDetailHeader(context)
        mHeaderAndFooterWrapper.addHeaderView(header?.view)
        footerView = View.inflate(context!!, R.layout.view_express_footer, null)
        mHeaderAndFooterWrapper.addFootView(footerView)
        mRvList.adapter = mHeaderAndFooterWrapper
        mHeaderAndFooterWrapper.notifyDataSetChanged()
    }

    /**
     * throttleFirst keeps only the first tap in each one-second window, so a double tap does not
     * start two actions.
     */
    fun bindClickListeners() {
        RxView.clicks(view!!.findViewById<TextView>(R.id.tv_comment))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(object : Action1<Void>{
                    override fun call(aVoid: Void?) {
                        onOrderActionClick(goodsOrder!!)
                    }
                })

        RxView.clicks(view!!.findViewById<TextView>(R.id.tv_input_express))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(object : Action1<Void>{
                    override fun call(aVoid: Void?) {
                        // Opens shipment entry with no existing record, only the order.
                        ExpressInputActivity.startExpressInputActivity(context, null, goodsOrder)
                    }
                })
    }


    /**
     * Routes the buyer's button. With no receipt time, a confirmation popup calls confirmOrder.
     * Otherwise a comment that is still sending or failed locally blocks a new one with a tip. If
     * there is none, the presenter checks whether a comment can be sent; goSendGoodsComment is the
     * View callback that opens the publish popup.
     */
    fun onOrderActionClick(goodsOrderBean: GoodsOrderBean) {
        val canReceipt = goodsOrderBean.receipt_at.isNullOrEmpty()
        if (canReceipt) {// 收货
            showDeleteTipPopupWindow(getString(R.string.confirm_receipt), object : ActionPopupWindow.ItemClickListener{
                override fun onItemClicked() {
                    mPresenter.confirmOrder(goodsOrderBean)
                }
            }, true)

        } else {
            if (mPresenter.checkSendingOrSendFailedComment(goodsOrderBean)) {
                showAuditTipPopupWindow(getString(R.string.has_loacl_commented_tip))
            } else {
                mPresenter.checkCanSendingComment(goodsOrderBean)
            }
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_goods_order_detail
    }

    override fun isRefreshEnable(): Boolean {
        return false
    }

    override fun isLoadingMoreEnable(): Boolean {
        return false
    }


    /**
     * Returning true opts this fragment into the base class's permission handling, which the video
     * item requests through mRxPermissions.
     */
    override fun usePermisson(): Boolean {
        return true
    }


    /**
     * Each row shows one shipment as company name plus tracking number, with a button that opens
     * its logistics list.
     */
    override fun getAdapter(): CommonAdapter<ExpressInfoBean> {
        val commonAdapter = object : CommonAdapter<ExpressInfoBean>(context, R.layout.item_order_express, mListDatas) {
            override fun convert(holder: ViewHolder, data: ExpressInfoBean, position: Int) {// 只显示一项时显示的是物流详情布局
                val mTvInfo = holder.getView<TextView>(R.id.tv_express_info)
                val mTvTitle = holder.getTextView(R.id.tv_title)
                val tvLook = holder.getTextView(R.id.tv_look)
                val mVline = holder.getView<View>(R.id.v_line)
                // The checks treat position as offset by the single header, so the records arrive
                // as 1..size. With 3 records the divider is hidden only at position 3. With 1
                // record, position 1 equals the size but is also 1, so the divider stays visible.
                mVline.visibility =  if (position == mListDatas.size && position != 1) View.INVISIBLE else View.VISIBLE
                val layoutParams = mVline.layoutParams as RelativeLayout.LayoutParams
                // A single record gets a full-width divider; with more records it spans only from
                // the info text to the look button.
                if (mListDatas.size == 1) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                } else {
                    layoutParams.addRule(RelativeLayout.ALIGN_START, R.id.tv_express_info)
                    layoutParams.addRule(RelativeLayout.ALIGN_END, R.id.tv_look)
                }
                mVline.layoutParams = layoutParams
                // The section title appears only above the first record.
                mTvTitle.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE

                mTvInfo.text = data.company.name + "  " + data.number
                // Opens the logistics list for this row's record together with the current order.
                RxView.clicks(tvLook).throttleFirst(1,TimeUnit.SECONDS)
                        .subscribe(object :Action1<Void>{
                            override fun call(aVoid: Void?) {
                                LogisticListActivity.startLogisticListActivity(context!!, data, goodsOrder!!)
                            }
                        })
            }
        }

        commonAdapter.setOnItemClickListener(this)
        return commonAdapter
    }

    /**
     * Row taps do nothing; the look button handles navigation.
     */
    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {

    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    /**
     * Storing the receipt time locally sends the next button press down the comment branch. Only
     * the button label is updated, without re-running initViewData.
     */
    override fun confirmOrderSuccess(goodsOrderBean: GoodsOrderBean) {
        this.goodsOrder!!.receipt_at = goodsOrderBean.getReceipt_at()
        view!!.findViewById<TextView>(R.id.tv_comment).text = getString(R.string.goods_point_comment)
    }

    /**
     * Both the sale flag and the shopkeeper id must match the current user. When the flag is
     * false, the buyer layout is shown even to the shopkeeper.
     */
    fun isShopkeeperOrder(bean: GoodsOrderBean?): Boolean {
        return saleOrder && bean != null && bean.shopkeeper_id == AppApplication.getMyUserId()
    }

    /**
     * Text dynamic: uses dynamicType 1, while the photo path uses 0; both set dynamicBelong to 0
     * and carry goodsBean.
     */
    private fun openSendWordDynamic() {
        val bean = SendDynamicDataBean()
        bean.dynamicBelong = 0
        bean.dynamicType = 1
        bean.goodsBean = goodsBean
        SendDynamicActivity.startSendDynamicActivity(context, bean)
    }

    override fun sethasFixedSize(): Boolean {
        return true
    }

    /**
     * Selector callback: forwards the chosen photos, with the goods attached, to the send dynamic
     * screen.
     */
    override fun getPhotoSuccess(photoList: List<ImageBean>) {
        val dynamicDataBean = SendDynamicDataBean()
        dynamicDataBean.dynamicBelong = 0
        dynamicDataBean.setDynamicPrePhotos(photoList)
        dynamicDataBean.dynamicType = 0
        dynamicDataBean.goodsBean = goodsBean
        SendDynamicActivity.startSendDynamicActivity(context, dynamicDataBean)
    }

    override fun getPhotoFailure(errorMsg: String) {

    }

    /**
     * Passes every result on to the photo selector as well; nothing is forwarded before the popup
     * has created it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        photoSelector?.onActivityResult(requestCode, resultCode, data)
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return true
    }


    override fun setToolBarBackgroud(): Int {
        return R.color.themeColor
    }

    override fun setUseStatusView(): Boolean {
        return true
    }

    override fun setCenterTitle(): String {
        return getString(R.string.good_order_detail_title)
    }

    /**
     * Back press follows the same path as the toolbar's left button.
     */
    override fun onBackPressed() {
        setLeftClick()
    }

    /**
     * The footer list is visible only when there is exactly one record. If that record has null
     * infos, a single placeholder step is shown, timestamped with the record's creation time
     * converted by TimeUtils.utc2LocalStr. With 0 or 2+ records the list is hidden and gets an
     * empty adapter.
     */
    fun updateExpressList() {
        if (expressRecyclerView == null) {
            expressRecyclerView = footerView?.findViewById(R.id.rv_express_detail)
        }
        // A new layout manager and adapter are set on every refresh instead of updating the old
        // ones.
        expressRecyclerView?.layoutManager = LinearLayoutManager(context)
        expressRecyclerView?.visibility = if (mListDatas.size == 1) View.VISIBLE else View.GONE
        var expressDetailBeans = ArrayList<ExpressDetailBean>()
        if (mListDatas.size == 1) {
            val infoBean = mListDatas[0]
            if (infoBean.infos == null) {
                val expressDetailBean =  ExpressDetailBean()
                expressDetailBean.content = getString(R.string.express_logist_default_content)
                expressDetailBean.time = TimeUtils.utc2LocalStr(infoBean.getCreated_at())
                expressDetailBeans.add(expressDetailBean)
            } else {
                expressDetailBeans = infoBean.infos as ArrayList<ExpressDetailBean>
            }
        }
        expressRecyclerView?.adapter = LogisticListAdapter(context, R.layout.item_express_detail, expressDetailBeans)
    }

    /**
     * The posted record is ignored; the whole list is fetched again from the first page.
     */
    @Subscriber(tag = "event_update_goods_order_express")
    fun updateExpress(expressInfoBean: ExpressInfoBean) {
        mPresenter.requestNetData(TSListFragment.DEFAULT_PAGE_MAX_ID, false)
    }

    /**
     * The base class fills the list first. An empty result only changes the list background, and
     * the footer is refreshed after every successful load.
     */
    override fun onNetResponseSuccess(data: List<ExpressInfoBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        if (data.isEmpty()) {
            mRvList.setBackgroundColor(ContextCompat.getColor(context!!, R.color.colorBG2))
        }
        updateExpressList()
    }

    /**
     * If the order has no commodity, no popup appears. mall_order_id ties the goods to this order
     * so the dynamic sent from the popup carries it.
     */
    override fun goSendGoodsComment(goodsOrderBean: GoodsOrderBean) {
        goodsBean = goodsOrderBean.commodity
        goodsBean?.let {
            it.mall_order_id = goodsOrderBean.id
            showSendDynamicPopup(it)
        }
    }

    /**
     * Replaces the held order, reloads its records and redraws the bottom bar from the new order.
     */
    @Subscriber(tag = "event_update_goods_order")
    fun updateOrder(goodsOrderBean: GoodsOrderBean) {
        goodsOrder = goodsOrderBean
        mPresenter.requestNetData(TSListFragment.DEFAULT_PAGE_MAX_ID, false)
        initViewData()
    }

    // =================================================  动态发布实现类 =====================================================
    private fun showSendDynamicPopup(goodsBean: GoodsBean) {
        // The fragment serves as both the host and the result callback of the selector, which is
        // built once and reused.
        if (photoSelector == null) {
            photoSelector = DaggerPhotoSelectorImplComponent
                    .builder()
                    .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 0))
                    .build().photoSelectorImpl()
        }
        // The popup is rebuilt on each call, with text, image, video and cancel entries.
        actionPopupWindow = ActionPopupWindow.builder().with(mActivity)
                .item1Str(getString(R.string.send_word_dynamic))
                .item2Str(getString(R.string.send_image_dynamic))
                .item3Str(getString(R.string.send_vidoe))
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        actionPopupWindow?.hide()
                        openSendWordDynamic()
                    }
                }).item2ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        actionPopupWindow?.hide()
                        // Records this fragment as the photo requester, so the event handler for
                        // the first photo page acts only here.
                        PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = OrderDetailFragment::class.java.simpleName
                        // Opens the selector with a limit of 9 photos and no preselection.
                        photoSelector?.getPhotoListFromSelector(9, null)
                    }
                }).item3ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        //拍摄视频
                        actionPopupWindow?.hide()
                        // Both camera and microphone must be granted; granted is true only when
                        // all requested permissions are allowed.
                        mRxPermissions
                                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                                .subscribe(object : Action1<Boolean> {
                                    override fun call(granted: Boolean?) {
                                        if (granted!!) {
                                            //申请的权限全部允许
                                            if (DeviceUtils.getSDCardAvailableSize() >= 100) {
                                                // Runs when DeviceUtils reports at least 100
                                                // available. A saved draft under "video_dynamic" is
                                                // reused, with these goods attached, if its video
                                                // file still exists; otherwise video selection opens
                                                // carrying the goods.
                                                val sendDynamicDataBean = SharePreferenceUtils.getObject(mActivity, "video_dynamic") as SendDynamicDataBean?

                                                if (hasVideoFile(sendDynamicDataBean)) {
                                                    sendDynamicDataBean!!.goodsBean = goodsBean
                                                    SendDynamicActivity.startSendDynamicActivity(context, sendDynamicDataBean)
                                                } else {
                                                    VideoSelectActivity.startVideoSelectActivity(mActivity, false, goodsBean)
                                                }
                                            } else {
                                                // Too little free storage stops the video path with
                                                // an error message.
                                                showSnackErrorMessage(getString(R.string.storage_no_free))
                                            }
                                        } else {
                                            showSnackWarningMessage(getString(R.string.please_open_camera_and_mic_permisssion))
                                        }
                                    }
                                })

                    }
                }).bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        actionPopupWindow?.hide()
                    }
                }).build()
        actionPopupWindow?.show()
    }

    /**
     * Acts only when this fragment is the recorded requester. It feeds the selector request code
     * 1000 with RESULT_OK, the same route as a normal activity result.
     */
    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    fun sendDynamicPhotFirstOpenSendDynamicPage(data: Intent?) {
        if (OrderDetailFragment::class.java.simpleName == PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME) {
            photoSelector?.onActivityResult(1000, Activity.RESULT_OK, data)
        }
    }

    /**
     * A null draft counts as having no video; otherwise the result is whether the file at
     * videoInfo.path exists.
     */
    private fun hasVideoFile(sendDynamicDataBean: SendDynamicDataBean?): Boolean {
        return if (sendDynamicDataBean != null)
            FileUtils.isFileExists(sendDynamicDataBean.videoInfo.path)
        else
            false
    }

    // =================================================  动态发布实现类 =====================================================

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {

        /**
         * Argument keys for the order Parcelable and the sale flag read in onCreate.
         */
        const val ORDER_BUNDLE_KEY = "bundle_data_order"
        const val SALE_ORDER_BUNDLE_KEY = "bundle_is_sale_order"

        /**
         * A null bundle is allowed; the fragment then has no order and initView requests nothing.
         */
        fun newInstance(bundle: Bundle?): OrderDetailFragment {
            val fragment = OrderDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Fragment onCreate runs before the view is created, so goodsOrder and saleOrder are set by
     * the time initView checks them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            goodsOrder = arguments!!.getParcelable(ORDER_BUNDLE_KEY)
            saleOrder = arguments!!.getBoolean(SALE_ORDER_BUNDLE_KEY)
        }
    }
}
