/*
 * Shows one level of a province, city and county picker. Each deeper level is a new
 * AreaListActivity started for result, and one GoodsAddressBean travels between levels in the
 * extras. initData asks the presenter for the areas, and initAreadData appends them. Tapping a
 * province or city updates the bean and opens the next level, while tapping a county fills the
 * last field and enables the confirm button. Confirming either returns the bean or opens the
 * activities-address screen, and each level forwards an OK result upward and closes.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.BaseAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.modules.activities.create.address.ChooseActivitiesAddressActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject

class AreaListFragment : TSListFragment<AreaListContract.Presenter, BaseAddressBean>(), AreaListContract.View, MultiItemTypeAdapter.OnItemClickListener {

    companion object {
        /**
         * Request code for each deeper level; onActivityResult forwards only results carrying this
         * code.
         */
        const val REQUEST_CODE_CHOOSE_AREA =1050
        /**
         * When KEY_NEED_RESULT_CODE holds this value, confirming opens
         * ChooseActivitiesAddressActivity instead of returning a result.
         */
        const val REQUEST_CODE_CHOOSE_ACTIVITIES_ADDRESS=1051
        const val KEY_CURRENT_LEVEL="bundle_current_level"
        const val KEY_NEED_RESULT_CODE="bundle_need_result_CODE"
        /**
         * These level values are also the postcode prefix lengths that the adapter compares.
         */
        const val LEVEL_PROVINCE =2
        const val LEVEL_CITY =4
        const val LEVEL_COUNTY =6
        fun newInstance(bundle: Bundle?): AreaListFragment {
            val fragment = AreaListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var mAreaListPresenter: AreaListPresenter

    /**
     * Read from the arguments, falling back to an empty bean. Taps change it, and it is then
     * handed to each next level.
     */
    private lateinit var mChooseAddress:GoodsAddressBean
    /**
     * Stays at province level unless the arguments name another level.
     */
    private var mCurrentLevel=2
    override val currenChooseAddressBean: GoodsAddressBean
        get() = mChooseAddress
    override val currenLevel: Int
        get() = mCurrentLevel

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun setCenterTitle(): String {
        return getString(R.string.choose_area)
    }

    override fun getItemDecorationSpacing(): Float {
        return 0f
    }

    override fun isRefreshEnable(): Boolean {
        return false
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return false
    }

    override fun initData() {
        mPresenter.getLocalAreaData()
    }

    override fun isLoadingMoreEnable(): Boolean {
        return false
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return false
    }

    override fun getAdapter(): CommonAdapter<BaseAddressBean> {
        // The adapter is given the fragment itself because it reads the level and the chosen
        // address while binding.
        val adapter = AreaListAdapter(this,mListDatas)
        adapter.setOnItemClickListener(this)
        return adapter
    }

    override fun sethasFixedSize(): Boolean {
        return true
    }

    override fun initView(rootView: View) {
        // The presenter component is built and injected here, before super.initView runs.
        DaggerAreaListPresenterComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(AreaListPresenterModule(this))
                .build()
                .inject(this)
        super.initView(rootView)

        // Only the county level shows the confirm button. It starts enabled only if the bean
        // already has a non-empty county, for example when editing an address.
        if (mCurrentLevel==LEVEL_COUNTY){
            mToolbarRight.text=getString(R.string.determine)
            mToolbarRight.visibility=View.VISIBLE
            mToolbarRight.isEnabled=if (mChooseAddress.county==null||mChooseAddress.county!!.isEmpty()){
                false
            }else{
                true
            }
        }else{
            mToolbarRight.text=""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments!=null){
            mChooseAddress=arguments?.getParcelable("bundle_goods_address")?: GoodsAddressBean()
        }
        if (arguments!=null){
            mCurrentLevel=arguments?.getInt(KEY_CURRENT_LEVEL, LEVEL_PROVINCE)!!
        }

    }

    /**
     * Appends to the current list, so a null input leaves both the list and the view untouched.
     */
    override fun initAreadData(datas: List<BaseAddressBean>?) {
        if (datas!=null) {
            mListDatas.addAll(datas)
            refreshData()
        }
    }

    override fun showToolBarDivider(): Boolean {
        return true
    }
    override fun setRightClick() {
        // A non-zero need-result code means the picker serves another screen. Only the
        // activities-address code is acted on, and this activity stays open in that case.
        if (arguments!=null&&arguments?.getInt(KEY_NEED_RESULT_CODE,0)!=0){
            if (arguments?.getInt(KEY_NEED_RESULT_CODE)== REQUEST_CODE_CHOOSE_ACTIVITIES_ADDRESS){
                startActivity(Intent(mActivity,ChooseActivitiesAddressActivity::class.java).putExtras(Bundle().apply {
                    putParcelable("bundle_goods_address",mChooseAddress)
                }))
            }
        }else{
            // The chosen area goes back as the result, level by level, to the add screen that asked for it.
            mActivity.setResult(android.app.Activity.RESULT_OK, Intent().putExtras(Bundle().apply {
                putParcelable("bundle_goods_address",mChooseAddress)
            }))
            mActivity.finish()
        }

    }

    /**
     * Passes the current bean and the caller's need-result code to the next level, so every level
     * confirms in the same way. A missing code is copied as 0.
     */
    private fun startNextLevel(level:Int){
        startActivityForResult(Intent(mActivity,AreaListActivity::class.java).putExtras(Bundle().apply {
            putParcelable("bundle_goods_address", mChooseAddress)
            if (arguments!=null){
                putInt(KEY_NEED_RESULT_CODE, arguments!!.getInt(KEY_NEED_RESULT_CODE))
            }
            putInt(KEY_CURRENT_LEVEL, level)
        }), REQUEST_CODE_CHOOSE_AREA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A deeper level's OK result is passed up unchanged and this level closes, so the stack
        // unwinds to the screen that started the picker. A cancel keeps this level open.
        if (requestCode == REQUEST_CODE_CHOOSE_AREA && resultCode == android.app.Activity.RESULT_OK) {
            mActivity.setResult(resultCode, data)
            mActivity.finish()
        }
    }


    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        when (mCurrentLevel) {
            LEVEL_PROVINCE->{
                // A different province clears city and county and stores its code as the postcode.
                // Re-tapping the same province keeps the deeper choices, so they stay highlighted
                // at the next level.
                if (mListDatas[position].name!=mChooseAddress.province){
                    mChooseAddress.province= mListDatas[position].name
                    mChooseAddress.city=null
                    mChooseAddress.county=null
                    mChooseAddress.postcode= mListDatas[position].code
                }
                startNextLevel(LEVEL_CITY)
            }
            LEVEL_CITY->{
                // The same rule applies one level down: a new city clears the county, and an
                // unchanged city keeps it.
                if (mListDatas[position].name!=mChooseAddress.city){
                    mChooseAddress.city= mListDatas[position].name
                    mChooseAddress.county=null
                    mChooseAddress.postcode= mListDatas[position].code
                }
                startNextLevel(LEVEL_COUNTY)
            }
            LEVEL_COUNTY->{
                // A county tap always overwrites the choice and stays on this screen; the confirm
                // button finishes the pick.
                mChooseAddress.county= mListDatas[position].name
                mChooseAddress.postcode= mListDatas[position].code
                mToolbarRight.isEnabled=true
            }
        }
     // Rebinds the rows so the adapter moves the bold highlight to the new choice.
     refreshData()
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
