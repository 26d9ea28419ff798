/*
 * Lets the user pick which regions go into a goods bean's remote_areas list by moving names
 * between two three-column grids. onCreate reads the bean from the arguments, initView builds the
 * "all" and "chosen" grids, and initData reads area.json from assets off the main thread. Back on
 * the main thread, the chosen grid is filled from the bean and the all grid from the file minus
 * those names, so each name sits in only one grid. Tapping a name moves it to the other grid, and
 * the right title button writes the chosen names back and finishes the activity with RESULT_OK.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.limit.address

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.recycleviewdecoration.CircleGridDecoration
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.BaseAddressBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsPresenter
import com.evratix.thinksnsplus.modules.shop.goods.send.limit.address.GoodsBuyAddressLimitActivity.Companion.BUNDLE_GOODS_BEAN_DATA
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.android.synthetic.main.fragment_goods_buy_limit_address.*
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 限购
 */
class GoodsBuyAddressLimitFragment : TSFragment<SendGoodsPresenter>() {
    /**
     * Set in onCreate and read both when the asset data arrives and when the result is returned,
     * so it must hold a bean before either of those runs.
     */
    private lateinit var mSendGoodsBean: SendGoodsDataBean
    private lateinit var mChoosedAdapter: GoodsBuyAddressLimitAdapter
    private lateinit var mAllAdapter: GoodsBuyAddressLimitAdapter
    /**
     * Holds trimmed region names. On confirm, this same list instance is stored into the bean as
     * remote_areas.
     */
    private var choosedAddresses = arrayListOf<String>()
    private var allAddresses = arrayListOf<String>()

    /**
     * 获取当前已选的地区数据
     */
    private val currenChooseAddressBean: ArrayList<String>
        get() {
            // A bean with no remote_areas yields an empty chosen list.
            if (mSendGoodsBean.remote_areas == null) {
                return arrayListOf()
            }
            val availableData = arrayListOf<String>()
            mSendGoodsBean.remote_areas.forEach { remoteArea ->
                val key = trimRegionSuffix(remoteArea)
                // Names already in choosedAddresses are skipped. At the call in getLocalAreaData
                // that list has just been cleared, so every trimmed name passes there.
                if (!choosedAddresses.contains(key)) {
                    availableData.add(key)
                }
            }
            return availableData
        }

    override fun getBodyLayoutId(): Int = R.layout.fragment_goods_buy_limit_address

    override fun initView(rootView: View?) {
        super.initView(rootView)
        initAllAddressList()
        initChoosedAddressList()
    }

    private fun updateAddressVisibility() {
        // The chosen header and its divider line show only while at least one name is chosen.
        if (choosedAddresses.isEmpty()) {
            tv_choosed_address.visibility = View.GONE
            v_goods_limit_address_line.visibility = View.GONE
        } else {
            tv_choosed_address.visibility = View.VISIBLE
            v_goods_limit_address_line.visibility = View.VISIBLE
        }
    }

    private fun createItemDecoration(): RecyclerView
    .ItemDecoration {
        // Both spacings are given in dp and converted to pixels for the current screen.
        return CircleGridDecoration(ConvertUtils.dp2px(mActivity, 8f), ConvertUtils.dp2px(mActivity, 16f), false)
    }

    private fun createLayoutManager(): RecyclerView
    .LayoutManager {
        return GridLayoutManager(mActivity, 3)
    }

    private fun initAllAddressList() {
        mAllAdapter = GoodsBuyAddressLimitAdapter(context!!, allAddresses)
        rv_all_address.adapter = mAllAdapter
        rv_all_address.layoutManager = createLayoutManager()
        rv_all_address.addItemDecoration(createItemDecoration())
        mAllAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // The name is read from allAddresses before removeItem runs on the same position.
                mChoosedAdapter.addItem(allAddresses[position])
                mAllAdapter.removeItem(position)
                updateAddressVisibility()
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }
        })
    }

    private fun initChoosedAddressList() {
        mChoosedAdapter = GoodsBuyAddressLimitAdapter(context!!, choosedAddresses, R.color.colorW3)
        rv_choosed_address.adapter = mChoosedAdapter
        rv_choosed_address.layoutManager = createLayoutManager()
        rv_choosed_address.addItemDecoration(createItemDecoration())
        mChoosedAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // A name tapped in the chosen grid goes back to the front of the all grid, not to
                // its place in the file order.
                mAllAdapter.addItem(choosedAddresses[position], 0)
                mChoosedAdapter.removeItem(position)
                updateAddressVisibility()
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }
        })
    }

    override fun initData() {
        super.initData()
        // The load's subscriber notifies mAllAdapter and mChoosedAdapter, so both must already be
        // built by initView when it runs.
        getLocalAreaData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity passes its intent extras as arguments, so starting it without extras ends
        // here with IllegalArgumentException.
        if (arguments == null) {
            throw IllegalArgumentException("params not right!!!")
        }
        // If the bundle has no bean under BUNDLE_GOODS_BEAN_DATA, an empty SendGoodsDataBean is
        // edited instead.
        mSendGoodsBean = arguments!!.getParcelable<SendGoodsDataBean>(BUNDLE_GOODS_BEAN_DATA) ?: SendGoodsDataBean()
    }

    override fun setCenterTitle(): String = getString(R.string.limit_goods_address)

    override fun setRightTitle(): String = getString(R.string.determine)

    override fun setRightClick() {
        // An empty selection is stored as null, not as an empty list, matching the null check in
        // currenChooseAddressBean.
        mSendGoodsBean.remote_areas = if (choosedAddresses.isEmpty()) null else choosedAddresses
        with(mActivity) {
            // The activity's own launch intent is reused as the result, and the bean under
            // BUNDLE_GOODS_BEAN_DATA replaces the one it was started with.
            val intent = this.intent
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_GOODS_BEAN_DATA, mSendGoodsBean)
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    /**
     * 地址总列表数据
     */
    fun getLocalAreaData() {
        // The observeOn(Schedulers.io()) before map moves the asset read and JSON parse off the
        // main thread. The second observeOn brings the parsed list back to the main thread for the
        // adapter updates.
        Observable.just("area.json").observeOn(Schedulers.io()).map {
            val inputStream = context!!.getAssets().open("area.json")
            val reader = BufferedReader(InputStreamReader(inputStream))
            // The file is parsed as a JSON array of BaseAddressBean. A missing file or malformed
            // JSON goes to the error callback.
            val datas = Gson().fromJson<List<BaseAddressBean>>(reader, object : TypeToken<List<BaseAddressBean>>() {}.type)
            datas
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({ datas ->
            choosedAddresses.clear()
            // choosedAddresses is refilled before extractAddressNames runs, because that method
            // drops names that are already chosen. Swapping the order would let a name appear in
            // both grids.
            choosedAddresses.addAll(currenChooseAddressBean)
            allAddresses.clear()
            // Both lists are the same instances the adapters hold. They are changed here on the main
            // thread and redrawn by the notify calls below.
            allAddresses.addAll(extractAddressNames(datas))
            mAllAdapter.notifyDataSetChanged()
            mChoosedAdapter.notifyDataSetChanged()
            updateAddressVisibility()
        }, {
            // Reached on any failure to open or parse area.json, and neither list is changed then.
            showSnackErrorMessage("解析本地地区文件错误！")
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(bundle: Bundle?): GoodsBuyAddressLimitFragment {
            // A null bundle is accepted here, but it makes onCreate throw.
            return GoodsBuyAddressLimitFragment().apply { arguments = bundle }
        }
    }

    /**
     * 从 json 数据中解析出地址名称列表
     * @param list 地址地区列表 bean
     */
    private fun extractAddressNames(list: List<BaseAddressBean>): ArrayList<String> {
        val allNames = arrayListOf<String>()
        with(list) {
            forEach { data ->
                val key = trimRegionSuffix(data.name)
                // File names go through the same trimming as remote_areas, so the two compare
                // equal. For example, "广东省" in the file matches "广东" that is already chosen and is
                // left out.
                if (!choosedAddresses.contains(key)) {
                    allNames.add(key)
                }
            }
        }
        return allNames
    }

    /**
     * 移除地址中的 省、市、壮族自治区、回族自治区、维吾尔自治区、自治区 字样
     */
    private fun trimRegionSuffix(address: String): String {
        // Each replace removes the text anywhere in the string, not only at the end. The specific
        // autonomous-region names come before the generic one, so "广西壮族自治区" becomes "广西", while
        // removing "自治区" first would leave "广西壮族". In the same way, "北京市" becomes "北京".
        return address.replace("省", "")
                .replace("市", "")
                .replace("壮族自治区", "")
                .replace("回族自治区", "")
                .replace("维吾尔自治区", "")
                .replace("自治区", "")
    }
}
