/*
 * Drives the screen for creating a new activity or editing an existing one, collecting everything
 * into one PublishActivityRequestBean that the presenter sends when the right toolbar button is
 * pressed. Edit mode is decided only by whether activitiesBean is non-null; it is read from the
 * arguments in onCreate and also set after a successful create. Each field gets filled by its own
 * path: categories arrive from the presenter into updateCategory, date from the time picker, cover
 * from the photo selector, and address and rich-text content from activity results. After a
 * publish or edit succeeds, the screen waits for the success snackbar to time out and only then
 * navigates away.
 */
package com.evratix.thinksnsplus.modules.activities.create

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.TimePickerView
import com.bigkoo.pickerview.listener.CustomListener
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding.view.RxView
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.baseproject.widget.button.CombinationButton
import com.evratix.baseproject.widget.edittext.CustomEmojiEditText
import com.evratix.baseproject.widget.edittext.PriceEditText
import com.evratix.baseproject.widget.imageview.FilterImageView
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.recycleviewdecoration.CircleGridDecoration
import com.evratix.commonconfig.widget.NoPullRecycleView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean
import com.evratix.thinksnsplus.data.beans.activities.PublishActivityRequestBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.modules.activities.create.address.ChooseActivitiesAddressActivity
import com.evratix.thinksnsplus.modules.activities.detail.ActivitiesDetailActivity
import com.evratix.thinksnsplus.modules.editor.TSEditorActivity
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import org.simple.eventbus.Subscriber
import rx.Subscription
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * @Describe 创建活动
 */
class CreateActivitiesFragment : TSFragment<CreateActivitiesContract.Presenter>(), CreateActivitiesContract.View, PhotoSelectorImpl.IPhotoBackListener, TimePickerView.OnTimeSelectListener {

    /**
     * Only the first picked image is used; it becomes the local cover path in the request and is
     * shown right away. An empty list leaves the cover unchanged.
     */
    override fun getPhotoSuccess(photoList: MutableList<out ImageBean>) {
        if (photoList.isEmpty()) {
            return
        }
        requireView().findViewById<TextView>(R.id.tv_activities_conver_tip).visibility = View.GONE
        mPublishRequest.localAvatar = photoList[0].imgUrl
        loadCover(photoList[0].imgUrl)
    }

    override fun getPhotoFailure(errorMsg: String) {
    }

    /**
     * Built once in initTimePicker; its submit button calls returnData, which ends up in
     * onTimeSelect.
     */
    private var timePickerView: TimePickerView? = null
    /**
     * Created lazily by showPhotoPopup and then reused; onActivityResult and the event-bus
     * callback only forward to it once it exists.
     */
    private var photoSelector: PhotoSelectorImpl? = null
    private var photoPopupWindow: ActionPopupWindow? = null
    private var cancelPopupWindow: ActionPopupWindow? = null
    private var categoryAdapter: CommonAdapter<*>? = null
    private var activitiesBean: ActivitiesBean? = null
    private var subscription: Subscription? = null

    /**
     * 分类数据
     */
    private val categories = ArrayList<ActivitiesCategoryBean>()

    /**
     * Accumulates the form state across all callbacks until setRightClick sends it; UI handlers
     * write into it instead of reading the views at send time, except for the title and price.
     */
    private var mPublishRequest = PublishActivityRequestBean()

    /**
     * Status-bar height is added to the toolbar's top padding, keeping its content below the
     * status bar. The time picker is built before the click handlers are bound, so the time button
     * has a picker to show.
     */
    override fun initView(rootView: View) {
        requireView().findViewById<CombinationButton>(R.id.bt_activities_time).combinedButtonLeftText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        requireView().findViewById<CombinationButton>(R.id.bt_activities_time).combinedButtonRightTextView.hint = getString(R.string.choose_activity_time_hint)
        requireView().findViewById<CombinationButton>(R.id.bt_activities_time).combinedButtonRightTextView.textSize = 15f

        requireView().findViewById<CombinationButton>(R.id.bt_activities_address).combinedButtonLeftText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        requireView().findViewById<CombinationButton>(R.id.bt_activities_address).combinedButtonRightTextView.hint = getString(R.string.edit_activity_address_hint)
        requireView().findViewById<CombinationButton>(R.id.bt_activities_address).combinedButtonRightTextView.textSize = 15f

        requireView().findViewById<CombinationButton>(R.id.bt_activities_time).setRightTextColor((ContextCompat.getColor(context!!, R.color.important_for_content)))
        rootView.findViewById<View>(R.id.toolbar).setPadding(rootView.findViewById<View>(R.id.toolbar).paddingLeft,
                rootView.findViewById<View>(R.id.toolbar).paddingTop + DeviceUtils.getStatuBarHeight(context), rootView.findViewById<View>(R.id.toolbar).paddingRight, rootView.findViewById<View>(R.id.toolbar).paddingBottom)

        initTimePicker()
        bindClicks()
        initCategoryList()
    }

    /**
     * Rows bind straight to the shared categories list, so updateCategory only has to refill that
     * list and notify.
     */
    private fun createCategoryAdapter(): CommonAdapter<ActivitiesCategoryBean> {
        return object : CommonAdapter<ActivitiesCategoryBean>(mActivity, R.layout.item_activity_tag, categories) {
            override fun convert(holder: ViewHolder, data: ActivitiesCategoryBean, position: Int) {
                holder.run {
                    with(getTextView(R.id.tv_name)) {
                        this.text = data.name
                        this.isSelected = data.isChoosed
                        // The click subscription is throttled to one event per second, which
                        // swallows rapid double taps.
                        RxView.clicks(this)
                                .throttleFirst(1, TimeUnit.SECONDS)
                                .subscribe({
                                    // Tapping an already selected tag does nothing, so once a tag
                                    // is chosen exactly one stays selected and there is no way to
                                    // clear it.
                                    if (!data.isChoosed) {

                                        for (element in categories) {
                                            element.isChoosed = false
                                        }

                                        // After the loop above data.isChoosed is false when data
                                        // is this same list element, so the negation sets it to
                                        // true; e.g. tapping the second of three tags leaves only
                                        // that one chosen.
                                        categories[position].also { categoryBean ->
                                            categoryBean.isChoosed = !data.isChoosed
                                        }

                                        // category_id is written only here, on a user tap.
                                        mPublishRequest.category_id = data.id.toInt()
                                        categoryAdapter?.notifyDataSetChanged()
                                    }
                                }, { it.printStackTrace() })
                    }
                }
            }
        }
    }

    /**
     * Spacing of 9 dp and 18 dp is converted to pixels for the current screen density before being
     * handed to the decoration.
     */
    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        return CircleGridDecoration(ConvertUtils.dp2px(mActivity, 9f), ConvertUtils.dp2px(mActivity, 18f), false)
    }

    private fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(mActivity, 3)
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_create_activities
    }

    /**
     * The category request is asynchronous, while fillEditData fills the other fields immediately;
     * the categories show up later through updateCategory.
     */
    override fun initData() {
        initToolbar()
        mPresenter.getCategories()
        fillEditData()
    }

    override fun setRightTitle(): String {
        return getString(R.string.publish)
    }

    override fun setLeftTitle(): String {
        return getString(R.string.cancel)
    }

    override fun setCenterTitle(): String {
        return getString(if (isEdit()) R.string.edit_activities else R.string.pub_activities)
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun usePermisson(): Boolean {
        return true
    }

    /**
     * Title is trimmed and the price is turned from yuan into fen before sending. The address
     * check runs only in edit mode; publishing a new activity goes to the presenter without it.
     */
    override fun setRightClick() {
        mPublishRequest.title = requireView().findViewById<CustomEmojiEditText>(R.id.et_activities_title).text.toString().trim()
        mPublishRequest.expense = ConvertUtils.yuan2fen(requireView().findViewById<PriceEditText>(R.id.et_goods_price).doublePrice.toFloat())

        if (isEdit()) {

            if (requireView().findViewById<CombinationButton>(R.id.bt_activities_address).getRightText().isNullOrEmpty()) {
                showSnackErrorMessage(getString(R.string.choose_activity_address_tip))
                return
            }

            // The current bean goes along with the request, letting the presenter relate the
            // changes to the existing activity.
            mPresenter.editActivity(mPublishRequest, activitiesBean!!)
        } else {
            mPresenter.publishActivity(mPublishRequest)
        }

    }

    /**
     * Non-null after an edit argument is passed in or after a create succeeds, which is why titles
     * and request codes are checked at use time.
     */
    override fun isEdit(): Boolean {
        return activitiesBean != null
    }

    override fun setLeftClick() {
        onBackPressed()
    }


    private fun initToolbar() {
        setLeftTextColor(R.color.themeColor)
        mToolbarLeft.text = getString(R.string.cancel)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * 发布成功
     */
    override fun creatActivitySuccessed(data: ActivitiesBean) {
        // Storing the returned bean also makes isEdit() true from here on.
        activitiesBean = data
        // The exact resource text of this message is matched later in snackViewDismissWhenTimeOut
        // to decide where to go.
        showSnackSuccessMessage(getString(R.string.publish_success))
    }


    /**
     * 编辑成功
     */
    override fun editActivitySuccessed(data: ActivitiesBean) {
        // The refreshed bean replaces the old one, so later address comparisons in
        // onActivityResult use the edited values.
        activitiesBean = data
        showSnackSuccessMessage(getString(R.string.edit_success))
    }

    /**
     * 加载分类数据
     */
    @Suppress("UNCHECKED_CAST")
    override fun updateCategory(data: MutableList<out ActivitiesCategoryBean>) {
        // In edit mode the activity's own category is marked chosen; if the server list lacks it,
        // it is inserted first. E.g. list [A(id 1), B(id 2)] with category id 3 becomes [C(3,
        // chosen), A, B].
        categories.clear()
        if (isEdit()) {
            var added = true
            data.forEach { categoryBean ->
                if (categoryBean.id == activitiesBean!!.category.id) {
                    // Flags the matching entry in the incoming list, and clearing added stops the
                    // fallback insertion below.
                    categoryBean.isChoosed = true
                    added = false
                }
            }

            // The cast requires the runtime list to be an ArrayList; insertion at index 0 puts the
            // missing category first in the grid.
            if (added) {
                activitiesBean!!.category.isChoosed = true
                // 不存在这个分类
                (data as ArrayList<ActivitiesCategoryBean>).add(0, activitiesBean!!.category)
            }

            categories.addAll(data)
            categoryAdapter?.notifyDataSetChanged()
        } else {
            categories.addAll(data)
            categoryAdapter?.notifyDataSetChanged()
        }
    }

    private fun loadCover(cover: String?) {
        Glide.with(mActivity).load(cover).into(requireView().findViewById<FilterImageView>(R.id.iv_activities_cover))
    }

    /**
     * Navigation waits until the success snackbar has timed out. The case is picked by comparing
     * the message to the exact success strings, so changing those messages or their resources
     * changes this routing.
     */
    override fun snackViewDismissWhenTimeOut(prompt: Prompt?, message: String?) {
        super.snackViewDismissWhenTimeOut(prompt, message)

        if (Prompt.SUCCESS == prompt && getString(R.string.publish_success) == message && activitiesBean != null) {
            // Content is cleared on the bean before it is passed to the detail screen.
            activitiesBean?.also {
                it.content = null
            }
            ActivitiesDetailActivity.startActivitiesDetailActivity(mActivity, activitiesBean!!)
            mActivity.finish()
            return
        }

        if (Prompt.SUCCESS == prompt && getString(R.string.edit_success) == message && activitiesBean != null) {
            // Returns RESULT_OK with the incoming intent to whoever started this screen for a
            // result.
            mActivity.setResult(Activity.RESULT_OK, mActivity.intent)
            mActivity.finish()
            return
        }

    }

    /**
     * Runs only in edit mode. It puts the existing activity into the widgets and copies the
     * content into the request, so an untouched content editor still sends the old text.
     */
    private fun fillEditData() {

        activitiesBean?.also {
            // The stored date carries DEFAULT_TIME_SUFFIX, which is stripped for display;
            // onTimeSelect adds it back.
            requireView().findViewById<CombinationButton>(R.id.bt_activities_time).setRightText(
                    it.date.replace(DEFAULT_TIME_SUFFIX, "").trim(),
            )

            // Null parts are dropped before joining, so a missing area gives just the address with
            // no leading space.
            requireView().findViewById<CombinationButton>(R.id.bt_activities_address).setRightText(
                    listOfNotNull(it.area, it.address).joinToString(" "),
            )

            // The stored expense is in fen and is shown in yuan, the reverse of the conversion in
            // setRightClick.
            requireView().findViewById<PriceEditText>(R.id.et_goods_price).setPrice(ConvertUtils.fen2yuan(it.expense))

            requireView().findViewById<CustomEmojiEditText>(R.id.et_activities_title).setText(it.title)
            requireView().findViewById<CustomEmojiEditText>(R.id.et_activities_title).setSelection(it.title.length)

            if (it.avatar != null) {
                requireView().findViewById<TextView>(R.id.tv_activities_conver_tip).visibility = View.GONE
                loadCover(it.avatar.url)
            }

            (SharePreferenceUtils.getObject(context, ACTIVITIES_IMAGE_SP_KEY) as ByteArray?)?.apply {
                // The content preview comes from a byte array cached in shared preferences under
                // ACTIVITIES_IMAGE_SP_KEY; when nothing is cached the preview stays as it is.
                requireView().findViewById<ImageView>(R.id.iv_activities_content).setImageBitmap(BitmapFactory.decodeByteArray(this, 0, this.size))
            }

            mPublishRequest.content = it.content
        }

    }

    /**
     * Every handler first hides the keyboard opened by the title field, and each is throttled to
     * one click per second.
     */
    private fun bindClicks() {
        /**
         * 活动时间
         */
        RxView.clicks(requireView().findViewById<CombinationButton>(R.id.bt_activities_time)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            DeviceUtils.hideSoftKeyboard(context, requireView().findViewById<CustomEmojiEditText>(R.id.et_activities_title))
            timePickerView?.show()
        }

        /**
         * 活动地址
         */
        RxView.clicks(requireView().findViewById<CombinationButton>(R.id.bt_activities_address)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            DeviceUtils.hideSoftKeyboard(context, requireView().findViewById<CustomEmojiEditText>(R.id.et_activities_title))
            // In edit mode the address screen is seeded from the stored activity, otherwise from
            // what this screen has already collected.
            val area = if (isEdit()) activitiesBean!!.area else mPublishRequest.area
            val address = if (isEdit()) activitiesBean!!.address else mPublishRequest.address
            ChooseActivitiesAddressActivity.start(mActivity, area, address, REQUEST_ADDRESS)
        }

        /**
         * 封面
         */
        RxView.clicks(requireView().findViewById<FilterImageView>(R.id.iv_activities_cover)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            DeviceUtils.hideSoftKeyboard(context, requireView().findViewById<CustomEmojiEditText>(R.id.et_activities_title))
            // Builds the selector and popup on first use only; on later taps showPhotoPopup
            // returns early and the popup is just shown again.
            showPhotoPopup()
            photoPopupWindow?.show()
        }

        /**
         * 内容
         */
        RxView.clicks(requireView().findViewById<ImageView>(R.id.iv_activities_content)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            DeviceUtils.hideSoftKeyboard(context, requireView().findViewById<CustomEmojiEditText>(R.id.et_activities_title))
            // The request code depends on the mode, but both codes are handled the same way in
            // onActivityResult.
            TSEditorActivity.startForResult(mActivity, if (isEdit()) REQUEST_CONTENT_EDIT else REQUEST_CONTENT_CREATE, mPublishRequest.content, getString(R.string.activity_detail))
        }
    }

    private fun showPhotoPopup() {

        // The selector is built before the early return, so it exists whenever the popup does.
        if (photoSelector == null) {
            photoSelector = DaggerPhotoSelectorImplComponent.builder()
                    .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 4))
                    .build()
                    .photoSelectorImpl()
        }

        if (photoPopupWindow != null) {
            return
        }
        photoPopupWindow = ActionPopupWindow.builder()
                .item1Str(mActivity.getString(R.string.choose_from_photo))
                .item2Str(mActivity.getString(R.string.choose_from_camera)) //拍照
                .bottomStr(mActivity.getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(mActivity)
                .item1ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        // Marks this page as the requester so onPhotoChooseCallback accepts the
                        // event-bus result for this screen.
                        PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = CreateActivitiesFragment::class.java.simpleName
                        photoSelector!!.getPhotoListFromSelector(1, null)
                        photoPopupWindow!!.hide()
                    }
                })
                .item2ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        photoSelector!!.getPhotoFromCamera(null)
                        photoPopupWindow!!.hide()
                    }
                })
                .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        photoPopupWindow!!.hide()
                    }
                })
                .build()
    }

    private fun initTimePicker() {
        // 时间选择器
        //时间选择器 ，自定义布局
        val startDate = Calendar.getInstance()
        // The range runs from now to the end date, so past days cannot be picked; the initial
        // selection is now.
        val endDate = Calendar.getInstance()
        val selectedDate = Calendar.getInstance()
        endDate.set(2040, 11, 31) //所以最大时间限制为2040年12月31日
        timePickerView = TimePickerView.Builder(mActivity, this)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, object : CustomListener {
                    override fun customLayout(v: View) {
                        val tvSubmit = v.findViewById<View>(R.id.btnSubmit) as TextView
                        val tvCancel = v.findViewById<View>(R.id.btnCancel) as TextView
                        tvSubmit.setOnClickListener {
                            timePickerView?.also {
                                // returnData delivers the current wheel value to onTimeSelect
                                // before the picker closes.
                                it.returnData()
                                it.dismiss()
                            }
                        }
                        tvCancel.setOnClickListener {
                            timePickerView?.also {
                                it.dismiss()
                            }
                        }
                    }
                })
                .setContentSize(16)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.5f)
                .isCenterLabel(false)
                .build()
    }


    /**
     * The popup is built on first use and then reused; its texts are chosen from the edit state at
     * that first build.
     */
    private fun showCancelPopup() {
        DeviceUtils.hideSoftKeyboard(mActivity, mRootView.findFocus())
        if (cancelPopupWindow != null) {
            cancelPopupWindow!!.show()
            return
        }
        cancelPopupWindow = ActionPopupWindow.builder()
                .desStr(getString(if (isEdit()) R.string.edit_activity_cancle_tip else R.string.create_activity_cancle_tip))
                .item2Str(getString(if (isEdit()) R.string.edit_kownledge_cancle else R.string.create_kownledge_cancle))
                .item3Str(getString(R.string.create_circle_go_on))
                .item2ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        // Discarding finishes the host activity without sending anything.
                        mActivity.finish()
                        cancelPopupWindow?.dismiss()
                    }
                })
                .item3ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        cancelPopupWindow?.dismiss()
                    }
                })
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(activity)
                .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        cancelPopupWindow!!.hide()
                    }
                })
                .build()
        cancelPopupWindow!!.show()
    }

    private fun initCategoryList() {
        with(requireView().findViewById<NoPullRecycleView>(R.id.rv_activities_category)) {
            this.layoutManager = createLayoutManager()
            this.addItemDecoration(createItemDecoration())
            // Kept in a field so updateCategory can notify it when the categories arrive.
            categoryAdapter = createCategoryAdapter()
            adapter = categoryAdapter
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the photo selector first, even when data is null; the address and
        // content branches below need data.
        photoSelector?.onActivityResult(requestCode, resultCode, data)

        if (data == null) {
            return
        }

        var descriptor = ""
        when (requestCode) {
            REQUEST_ADDRESS -> {
                // Area is built as "province city county" with a trailing space after each of the
                // first two parts. E.g. province P, city C and no county gives "P C ". Empty parts
                // never overwrite earlier request values.
                data.getParcelableExtra<GoodsAddressBean>("bundle_goods_address")?.apply {
                    var area = ""
                    if (!province.isNullOrEmpty()) {
                        area += ("$province ")
                    }
                    if (!city.isNullOrEmpty()) {
                        area += ("$city ")
                    }
                    if (!county.isNullOrEmpty()) {
                        area += county
                    }
                    if (!area.isNullOrEmpty()) {
                        mPublishRequest.area = area
                    }
                    if (!detail.isNullOrEmpty()) {
                        mPublishRequest.address = detail
                    }

                    // Fresh coordinates are taken when the result has them. Otherwise, in edit
                    // mode, old coordinates are cleared if the area or the detail equals the
                    // stored one.
                    if (latLonPoint != null) {
                        mPublishRequest.latitude = latLonPoint.latitude
                        mPublishRequest.longitude = latLonPoint.longitude
                    } else if (isEdit()) {
                        if (activitiesBean!!.area != null && activitiesBean!!.area == area || activitiesBean!!.address != null && activitiesBean!!.address == detail) {
                            mPublishRequest.latitude = null
                            mPublishRequest.longitude = null
                        }
                    }

                    // With the example above and detail D, the label becomes "P C  D", with two
                    // spaces; it is shown only when non-empty.
                    if (!area.isNullOrEmpty()) {
                        descriptor += area
                    }
                    if (!detail.isNullOrEmpty()) {
                        descriptor += " $detail"
                    }

                    if (descriptor.isNotEmpty()) {
                        requireView().findViewById<CombinationButton>(R.id.bt_activities_address).setRightText(descriptor)
                    }
                }
            }

            REQUEST_CONTENT_EDIT -> {
                // The editor leaves its result in a shared chapter cache rather than in the
                // intent.
                val content: String? = TSRichTextEditor.getChapterData(context!!)
                if (content != null) {
                    descriptor = content
                }
                var bitmap: Bitmap? = null
                // The preview bitmap is decoded only when content came back; otherwise
                // setImageBitmap(null) clears the preview, and the request content becomes an
                // empty string.
                if (descriptor.isNotEmpty()) {
                    val res: ByteArray = TSRichTextEditor.getChapterBitmap(context!!)
                    bitmap = BitmapFactory.decodeByteArray(res, 0, res.size)
                }
                requireView().findViewById<ImageView>(R.id.iv_activities_content).setImageBitmap(bitmap)
                mPublishRequest.content = descriptor
            }

            // Same steps as the edit branch; only the request code differs.
            REQUEST_CONTENT_CREATE -> {
                val content: String? = TSRichTextEditor.getChapterData(context!!)
                if (content != null) {
                    descriptor = content
                }
                var bitmap: Bitmap? = null
                if (descriptor.isNotEmpty()) {
                    val res: ByteArray = TSRichTextEditor.getChapterBitmap(context!!)
                    bitmap = BitmapFactory.decodeByteArray(res, 0, res.size)
                }
                requireView().findViewById<ImageView>(R.id.iv_activities_content).setImageBitmap(bitmap)
                mPublishRequest.content = descriptor
            }
        }

    }


    override fun setLeftImg(): Int {
        return 0
    }

    /**
     * Back asks for confirmation first, with the texts of an edit or of a new activity.
     */
    override fun onBackPressed() {
        showCancelPopup()
    }

    /**
     * The picked day is shown as yyyy-MM-dd. The request gets the same text plus a space and
     * DEFAULT_TIME_SUFFIX, so the time part sent is always that suffix.
     */
    override fun onTimeSelect(date: Date, v: View?) {
        val dateFormater = SimpleDateFormat("yyyy-MM-dd")
        val text = dateFormater.format(date)
        requireView().findViewById<CombinationButton>(R.id.bt_activities_time).setRightText(text)
        mPublishRequest.date = "$text $DEFAULT_TIME_SUFFIX"
    }

    override fun onDestroyView() {
        // 页面销毁时解绑定
        if (subscription != null && !subscription!!.isUnsubscribed) {
            // Releases the tracked subscription if it is still live, before popups and the picker
            // are closed.
            subscription!!.unsubscribe()
        }
        dismissPop(cancelPopupWindow)
        dismissPop(photoPopupWindow)

        timePickerView?.also {
            it.dismiss()
        }

        // Clearing the editor's chapter cache here keeps the next editor session from reading this
        // screen's content.
        TSRichTextEditor.clearChapterCache(context!!)
        super.onDestroyView()
    }

    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    fun onPhotoChooseCallback(data: Intent) {
        // Acts only when the selector exists and this class was the last page to request a photo,
        // then hands the data to the selector as a successful result.
        if (photoSelector != null && CreateActivitiesFragment::class.java.simpleName == PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME) {
            photoSelector!!.onActivityResult(1000, Activity.RESULT_OK, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            // A bean under ACTIVITIES_ARG_KEY switches the screen into edit mode; without one it
            // creates a new activity.
            activitiesBean = it.getParcelable(ACTIVITIES_ARG_KEY)
        }
    }

    companion object {
        const val ACTIVITIES_ARG_KEY = "bundle_activities"
        const val ACTIVITIES_IMAGE_SP_KEY = "bundle_activities_SP_IMAGE"
        /**
         * These request codes route the results in onActivityResult; they must stay distinct from
         * each other and from the photo selector's codes.
         */
        const val REQUEST_ADDRESS = 1058
        const val REQUEST_CONTENT_EDIT = 1059
        const val REQUEST_CONTENT_CREATE = 1060
        /**
         * Appended to the chosen day in onTimeSelect and stripped again in fillEditData.
         */
        const val DEFAULT_TIME_SUFFIX = "00:00:00"

        /**
         * A null bundle leaves arguments empty, so the fragment starts in create mode.
         */
        fun newInstance(bundle: Bundle?): CreateActivitiesFragment {
            val fragment = CreateActivitiesFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
