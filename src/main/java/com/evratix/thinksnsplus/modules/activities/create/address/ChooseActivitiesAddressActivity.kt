/*
 * Prefills a search box from the caller's area and address, asks the presenter to search the typed
 * text, lists the places it returns, and sends the tapped place back as a GoodsAddressBean. The
 * list rows and mPlaces are filled together from one result, so a row's position indexes its
 * place.
 */
package com.evratix.thinksnsplus.modules.activities.create.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.amap.api.services.core.PoiItem
import com.evratix.common.base.BaseActivity
import com.evratix.common.utils.ToastUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean

/**
 * 选择活动地址：搜索地点，选中后连同坐标返回（"bundle_goods_address"）
 */
class ChooseActivitiesAddressActivity : BaseActivity<ChooseActivitiesAddressPresenter>(), ChooseActivitiesAddressContract.View {

    /**
     * Places behind the list rows, in row order; showPlaces replaces them all at once.
     */
    private val mPlaces = ArrayList<PoiItem>()
    private lateinit var mAdapter: ArrayAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_activities_address)
        // Injects mPresenter with this activity as its view; it must come before the listeners
        // below, which call the presenter.
        DaggerChooseActivitiesAddressComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .presenterModule(ChooseActivitiesAddressPresenterModule(this))
                .build()
                .inject(this)
        val search = findViewById<EditText>(R.id.et_address_search)
        // Nulls are dropped, the rest joined with a space and trimmed: an empty area with address
        // "Y" gives " Y", shown as "Y"; both missing gives an empty box.
        search.setText(listOfNotNull(intent.getStringExtra(BUNDLE_AREA), intent.getStringExtra(BUNDLE_ADDRESS)).joinToString(" ").trim())
        findViewById<TextView>(R.id.tv_address_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_address_search).setOnClickListener { mPresenter.searchPlaces(search.text.toString().trim()) }
        // Backed by its own ArrayList so that clear and addAll in showPlaces can change it.
        mAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList<String>())
        val list = findViewById<ListView>(R.id.lv_address_places)
        list.adapter = mAdapter
        list.setOnItemClickListener { _, _, position, _ ->
            val place = mPlaces[position]
            // The place's adName fills county and its title the detail line; its coordinates
            // travel along.
            val address = GoodsAddressBean(province = place.provinceName, city = place.cityName, county = place.adName,
                    detail = place.title, latLonPoint = place.latLonPoint)
            // Only this path sets RESULT_OK; leaving by back returns the default cancelled result.
            setResult(Activity.RESULT_OK, Intent().putExtra(BUNDLE_GOODS_ADDRESS, address))
            finish()
        }
    }

    override fun showPlaces(places: List<PoiItem>) {
        // Both lists are replaced in the same order so positions keep matching places.
        mPlaces.clear()
        mPlaces.addAll(places)
        mAdapter.clear()
        // Each row is title, a space, then snippet; a null snippet leaves a trailing space, e.g.
        // "Park ".
        mAdapter.addAll(places.map { it.title + " " + (it.snippet ?: "") })
        if (places.isEmpty()) {
            showMessage(getString(R.string.no_activity_address_found))
        }
    }

    override fun setPresenter(presenter: ChooseActivitiesAddressContract.Presenter) {}

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showMessage(message: String) = ToastUtils.showToast(this, message)

    override fun showSnackSuccessMessage(message: String) = ToastUtils.showToast(this, message)

    override fun showSnackErrorMessage(message: String) = ToastUtils.showToast(this, message)

    override fun showSnackWarningMessage(message: String) = ToastUtils.showToast(this, message)

    override fun showSnackLoadingMessage(message: String) = ToastUtils.showToast(this, message)

    override fun dismissSnackBar() {}

    companion object {
        const val BUNDLE_AREA = "bundle_area"
        const val BUNDLE_ADDRESS = "bundle_address"
        const val BUNDLE_GOODS_ADDRESS = "bundle_goods_address"

        /**
         * The caller gets the result in onActivityResult under requestCode; a null area or address
         * is left out of the prefill.
         */
        fun start(activity: Activity, area: String?, address: String?, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, ChooseActivitiesAddressActivity::class.java)
                    .putExtra(BUNDLE_AREA, area)
                    .putExtra(BUNDLE_ADDRESS, address), requestCode)
        }
    }
}
