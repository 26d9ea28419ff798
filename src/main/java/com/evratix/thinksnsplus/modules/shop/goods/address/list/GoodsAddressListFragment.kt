/*
 * Lists the user's goods addresses and lets them add, edit or delete entries through
 * AddGoodsAddressActivity. Each returned result is applied locally to mListDatas and followed by
 * refreshData. The request code in onActivityResult separates an add from an edit, and an edit
 * result that carries a non-zero delete id removes that entry instead. When the arguments turn on
 * look mode, tapping a row returns that address to the caller; otherwise a tap opens the editor.
 * On back, a preselected address, kept in step with edits and deletes, is returned as the result;
 * without one, setLeftClick runs.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.modules.shop.goods.address.add.AddGoodsAddressActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_goods_address_list.*

/**
 *
 * @describe  售货地址列表
 */
class GoodsAddressListFragment : TSListFragment<GoodsAddressListContract.Presenter, GoodsAddressBean>(), GoodsAddressListContract.View, MultiItemTypeAdapter.OnItemClickListener, GoodsAddressListAdapter.OnEditClickLisener {

    @Inject
    lateinit var presenter: GoodsAddressListPresenter

    /**
     * 编辑的地址
     */
    private var editPosition: Int = 0

    /**
     * 是否是查看（选择）模式
     */
    private var isLook: Boolean = false

    /**
     * 已选中的地址
     */
    private var selectedAddress: GoodsAddressBean? = null

    override fun initData() {
        super.initData()
        // The add button accepts one click per second and is bound to the fragment lifecycle, so a
        // quick double tap opens only one add screen.
        RxView.clicks(bt_add_goods_address)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose<Any>(this@GoodsAddressListFragment.bindToLifecycle())
                .subscribe {
                    val intent = Intent(mActivity, AddGoodsAddressActivity::class.java)
                    startActivityForResult(intent, REQUEST_ADD_ADDRESS)
                }
    }

    override fun initView(rootView: View) {
        // Injection runs before super.initView, so the presenter field is already set during the
        // base class setup.
        DaggerGoodsAddressListPresenterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(GoodsAddressListPresenterModule(this))
                .build()
                .inject(this)

        super.initView(rootView)
        // A null arguments bundle leaves look mode off and no address preselected.
        arguments?.let {
            isLook = it.getBoolean(KEY_IS_LOOK)
            selectedAddress = it.getParcelable("bundle_goods_address")
        }
        mActivity.window.setBackgroundDrawableResource(R.color.white)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are ignored unless the editor returned RESULT_OK with non-null extras.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (data.extras != null) {
                if (requestCode == REQUEST_ADD_ADDRESS) { // 添加地址
                    var goodsAddressBean:GoodsAddressBean?
                    try {
                        goodsAddressBean = data.extras!!.getParcelable<GoodsAddressBean>("bundle_goods_address")

                        if (goodsAddressBean == null) {
                            return
                        }
                        // At most one address stays default: a new default clears the flag on
                        // every existing entry before it is appended.
                        if (goodsAddressBean.isIs_default) { // 如果是默认地址。把所有的设置成非默认
                            mListDatas.forEach {
                                it.isIs_default = false
                            }
                        }
                        // 更新数据
                        mListDatas.add(goodsAddressBean)
                        refreshData()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (requestCode == REQUEST_EDIT_ADDRESS) {
                    var goodsAddressBean: GoodsAddressBean?

                    try {
                        // getInt returns 0 when the key is absent, so a zero delete id means the
                        // result is an edit rather than a delete.
                        val deleteId = data.extras!!.getInt("bundle_goods_address_delete_id")
                        // 删除地址
                        if (deleteId != 0) {
                            // The deleted address can no longer be handed back as the selection.
                            if (selectedAddress?.id == deleteId.toLong()) {
                                selectedAddress = null
                            }
                            // Removing while iterating is followed at once by return, so iteration
                            // never resumes on the changed list. If no id matches, the list is
                            // only refreshed.
                            mListDatas.forEach {
                                if (deleteId.toLong() == it.id) {
                                    mListDatas.remove(it)
                                    refreshData()
                                    return
                                }
                            }
                            refreshData()
                        } else {
                            // 编辑地址
                            goodsAddressBean = data.extras!!.getParcelable("bundle_goods_address")
                            if (goodsAddressBean == null) {
                                return
                            }
                            // A returned default clears every flag first, including the old copy
                            // at editPosition, which is replaced on the next step.
                            if (goodsAddressBean.isIs_default) {
                                mListDatas.forEach {
                                    it.isIs_default = false
                                }
                            }
                            // 更新数据
                            mListDatas[editPosition] = goodsAddressBean
                            // 如果编辑的原地址正是被选中的地址。
                            selectedAddress?.let {
                                // The match is by id rather than by reference, so the preselected
                                // address takes the edited values and back returns them.
                                if (goodsAddressBean.id == it.id) {
                                    selectedAddress = goodsAddressBean
                                }
                            }
                            refreshData()

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    // Puts the address under bundle_goods_address with RESULT_OK and finishes the activity; the
    // caller reads it from that key.
    private fun returnAddressResult(goodsAddressBean:GoodsAddressBean){
        val intent = Intent()
        val bundle = Bundle()
        bundle.putParcelable("bundle_goods_address", goodsAddressBean)
        intent.putExtras(bundle)
        mActivity.setResult(Activity.RESULT_OK, intent)
        mActivity.finish()
    }

    override fun onBackPressed() {
        // With a preselected address, back always returns it, even if no row was tapped; otherwise
        // setLeftClick handles leaving.
        selectedAddress?.let {
            returnAddressResult(it)
        }?:let {
            setLeftClick()
        }

    }

    override fun onEditClick(position: Int) {
        val intent = Intent(mActivity, AddGoodsAddressActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("bundle_goods_address", mListDatas[position])
        intent.putExtras(bundle)
        startActivityForResult(intent, REQUEST_EDIT_ADDRESS)
        // editPosition is set after the launch, but the result only arrives later, so
        // onActivityResult still sees this row's index.
        editPosition = position
    }

    // In look mode a tap ends the screen with that address; otherwise it opens the editor exactly
    // as the edit button does.
    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        if (isLook){
            // 如果只是查看，则返回点击的position的地址
            returnAddressResult(mListDatas[position])
        }else{
            val intent = Intent(mActivity, AddGoodsAddressActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("bundle_goods_address", mListDatas[position])
            intent.putExtras(bundle)
            startActivityForResult(intent, REQUEST_EDIT_ADDRESS)
            editPosition = position
        }
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return true
    }

    override fun getItemDecorationSpacing(): Float {
        return 0F
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun sethasFixedSize(): Boolean {
        return true
    }

    companion object {


        /**
         * 添加地址
         */
        const val REQUEST_ADD_ADDRESS = 1008
        /**
         * 编辑地址
         */
        const val REQUEST_EDIT_ADDRESS = 1009

        const val REQUEST_CODE_RESERVED = 1010

        /**
         * Argument key read in initView to turn on look mode.
         */
        const val KEY_IS_LOOK = "bundle_is_look"
        /**
         * The bundle, which may be null, becomes the arguments unchanged, so its look flag and
         * bundle_goods_address entry drive initView.
         */
        fun newInstance(bundle: Bundle?): GoodsAddressListFragment {
            val fragment = GoodsAddressListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setCenterTitle(): String = getString(R.string.address_user_receive_des)

    override fun getBodyLayoutId(): Int = R.layout.fragment_goods_address_list


    override fun getAdapter(): CommonAdapter<GoodsAddressBean> {
        // The adapter is given mListDatas itself, so the local changes made in onActivityResult
        // appear once refreshData runs.
        val adapter = GoodsAddressListAdapter(mActivity, mListDatas)
        // The fragment listens for both row taps and edit taps.
        adapter.setOnItemClickListener(this)
        adapter.editClickListener = this
        return adapter
    }

}
