/*
 * The add and edit form for a delivery address. It edits a copy of the incoming bean. The area
 * comes back from AreaListActivity, and the other fields are read at save time. A save that passes
 * the completeness check goes to the presenter; on success the saved address is returned and the
 * screen closes. A delete sets a flag, so that the later success snack returns the deleted id
 * instead.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.modules.shop.goods.address.area.AreaListActivity
import com.evratix.thinksnsplus.modules.shop.goods.address.area.AreaListFragment
import com.trycatch.mysnackbar.Prompt

/**
 * The add / edit address form: name, phone, area (picked level by level in AreaListActivity),
 * detail and the default flag; an address handed in can also be deleted.
 */
class AddGoodsAddressFragment : TSFragment<AddGoodsAddressContract.Presenter>(), AddGoodsAddressContract.View {
    /**
     * Copied, so edits never touch the caller's bean before saving. Without an incoming bean, an
     * empty one means the form is in add mode.
     */
    private val address by lazy { arguments?.getParcelable<GoodsAddressBean>("bundle_goods_address")?.copy() ?: GoodsAddressBean() }
    /**
     * Set when delete is tapped. It makes the next success snack end the screen with the deleted
     * id.
     */
    private var deleted = false

    override fun getBodyLayoutId(): Int = R.layout.fragment_add_goods_address

    override fun setCenterTitle(): String = getString(if (isEdit()) R.string.edit_goods_address else R.string.add_goods_address)

    override fun setRightTitle(): String = getString(R.string.save)

    /**
     * Only a positive id counts as editing. A null or 0 id means a new address, which hides delete
     * and changes the title.
     */
    private fun isEdit() = address.id != null && address.id!! > 0

    override fun initView(rootView: View) {
        rootView.findViewById<EditText>(R.id.et_address_name).setText(address.name)
        rootView.findViewById<EditText>(R.id.et_address_phone).setText(address.phone)
        rootView.findViewById<EditText>(R.id.et_address_detail).setText(address.detail)
        rootView.findViewById<CheckBox>(R.id.cb_address_default).isChecked = address.isIs_default
        showArea()
        rootView.findViewById<View>(R.id.tv_address_area).setOnClickListener {
            // Sends the current address along and starts the picker at province level. The result
            // arrives in onActivityResult.
            startActivityForResult(Intent(mActivity, AreaListActivity::class.java).putExtras(Bundle().apply {
                putParcelable("bundle_goods_address", address)
                putInt(AreaListFragment.KEY_CURRENT_LEVEL, AreaListFragment.LEVEL_PROVINCE)
            }), AreaListFragment.REQUEST_CODE_CHOOSE_AREA)
        }
        val delete = rootView.findViewById<View>(R.id.bt_delete_address)
        // Delete is shown only for an address that already exists on the server.
        delete.visibility = if (isEdit()) View.VISIBLE else View.GONE
        delete.setOnClickListener {
            deleted = true
            mPresenter.deleteAddress(address)
        }
    }

    private fun showArea() {
        // Joins the parts that are not null with no separator. A province "A" with no city and a
        // county "C" shows as "AC". If all three are null, the prompt is shown.
        val area = listOfNotNull(address.province, address.city, address.county).joinToString("")
        mRootView.findViewById<TextView>(R.id.tv_address_area).text = if (area.isEmpty()) getString(R.string.choose_area) else area
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only province, city, county and postcode are taken from the picked bean, so a name or
        // phone already typed is not affected.
        val picked = data?.extras?.getParcelable<GoodsAddressBean>("bundle_goods_address")
        if (requestCode == AreaListFragment.REQUEST_CODE_CHOOSE_AREA && resultCode == Activity.RESULT_OK && picked != null) {
            address.province = picked.province
            address.city = picked.city
            address.county = picked.county
            address.postcode = picked.postcode
            showArea()
        }
    }

    override fun setRightClick() {
        // The fields are read only at save time, and trimmed, so input made of spaces counts as
        // empty.
        address.name = mRootView.findViewById<EditText>(R.id.et_address_name).text.toString().trim()
        address.phone = mRootView.findViewById<EditText>(R.id.et_address_phone).text.toString().trim()
        address.detail = mRootView.findViewById<EditText>(R.id.et_address_detail).text.toString().trim()
        address.isIs_default = mRootView.findViewById<CheckBox>(R.id.cb_address_default).isChecked
        // A missing county means the area was not picked all the way down, so the address counts
        // as incomplete.
        if (address.name.isNullOrEmpty() || address.phone.isNullOrEmpty() || address.detail.isNullOrEmpty() || address.county.isNullOrEmpty()) {
            showSnackErrorMessage(getString(R.string.goods_address_not_complete))
            return
        }
        mPresenter.submitAddress(address)
    }

    override fun creatOrupdateSuccess(data: GoodsAddressBean) {
        // Returns the server's copy under the same key used to hand the address in.
        mActivity.setResult(Activity.RESULT_OK, Intent().putExtras(Bundle().apply { putParcelable("bundle_goods_address", data) }))
        mActivity.finish()
    }

    override fun showCenterLoading(message: String) {
        showSnackLoadingMessage(message)
    }

    // The deletion is told to the list once its success message has been shown.
    override fun snackViewDismissWhenTimeOut(prompt: Prompt) {
        if (deleted && prompt == Prompt.SUCCESS) {
            mActivity.setResult(Activity.RESULT_OK, Intent().putExtras(Bundle().apply { putInt("bundle_goods_address_delete_id", address.id!!.toInt()) }))
            mActivity.finish()
        }
    }

    companion object {
        fun newInstance(bundle: Bundle?): AddGoodsAddressFragment {
            val fragment = AddGoodsAddressFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
