/*
 * Loads the bundled area.json asset, parses it with Gson into a list of BaseAddressBean, and
 * narrows it by the view's current level to the children of the province or city that matches the
 * view's chosen address. The asset read and matching run on an IO thread. The resulting list goes
 * to the view's initAreadData on the main thread. Any exception while reading, parsing or matching
 * reaches the error callback, which shows a snack error message. Cache requests answer at once
 * with null, and the persistence and network hooks do nothing.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.data.beans.shop.BaseAddressBean

import java.io.BufferedReader
import java.io.InputStreamReader

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@FragmentScoped
class AreaListPresenter
@Inject
constructor(rootView: AreaListContract.View) : AppBasePresenter<AreaListContract.View>(rootView), AreaListContract.Presenter {

    override fun getLocalAreaData() {
        // Because observeOn(Schedulers.io()) comes before map, the asset read and JSON parse run
        // on an IO thread. The later observeOn brings the result back to the main thread before it
        // reaches the view.
        Observable.just("area.json")
                .observeOn(Schedulers.io())
                .map { s ->
                    val assets = mContext.assets
                    val br = BufferedReader(InputStreamReader(assets.open(s)))
                    val provinceBeans = Gson().fromJson<List<BaseAddressBean>>(br, object : TypeToken<List<BaseAddressBean>>() {}.type)
                    val chooseAddress = mRootView.currenChooseAddressBean
                    // level 4 lists the chosen province's children, level 6 the chosen city's children
                    when (mRootView.currenLevel) {
                        // A province matches when its code equals the first two characters of the
                        // postcode, so postcode 110105 picks province code 11. If nothing matches
                        // or the postcode is shorter than two characters, the full province list
                        // is returned.
                        4 -> provinceBeans.forEachIndexed { index, provinceBean ->
                            if (chooseAddress.postcode != null && chooseAddress.postcode!!.length >= 2) {
                                if (provinceBean.code == chooseAddress.postcode!!.substring(0, 2)) {
                                    return@map provinceBean.children
                                }
                            }
                        }
                        // Both the province and the city must match: for 110105 the province code
                        // must be 11, then the city code 1101, and that city's children are
                        // returned.
                        6 -> provinceBeans.forEachIndexed { index, provinceBean ->
                            if (chooseAddress.postcode != null && chooseAddress.postcode!!.length >= 2) {
                                if (provinceBean.code == chooseAddress.postcode!!.substring(0, 2)) {
                                    provinceBean.children.forEachIndexed { index, cityBean ->
                                        if (cityBean.code == chooseAddress.postcode!!.substring(0, 4)) {
                                            return@map cityBean.children
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return@map provinceBeans
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView.initAreadData(it)
                }, { e ->
                    mRootView.showSnackErrorMessage("解析本地地区文件错误！")
                })
    }

    // No cache is read; null is passed straight to the view's cache callback.
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun insertOrUpdateData(data: MutableList<out BaseAddressBean>, isLoadMore: Boolean): Boolean = false
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
    }
    
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

}
