/*
 * Sends the add/edit screen's address actions to the user repository and reports each outcome to
 * the view. Both requests are registered through addSubscription and answered through
 * BaseSubscribeForV2 callbacks, which are split into success, server failure with a message and
 * code, and thrown exception. Delete shows a loading indicator as soon as it is subscribed. Submit
 * chooses update or create from the address id and hands the returned bean to the view.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import javax.inject.Inject
import rx.Observable

@FragmentScoped
class AddGoodsAddressPresenter @Inject constructor(rootView: AddGoodsAddressContract.View) :
    AppBasePresenter<AddGoodsAddressContract.View>(rootView), AddGoodsAddressContract.Presenter {

    override fun deleteAddress(mGoodsAddressBean: GoodsAddressBean) {
        // The id is sent as a string, and the loading text appears at subscription time, before
        // any response arrives.
        addSubscription(userInfoRepository.deleteGoodsAddress(mGoodsAddressBean.id.toString())
                .doOnSubscribe { mRootView.showCenterLoading(mContext.getString(R.string.ts_pay_check_handle_doing)) }
                .subscribe(object : BaseSubscribeForV2<Any>() {

                    // Success only shows a snack message; nothing is passed back to the view.
                    override fun onSuccess(data: Any?) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.delete_success))
                    }

                    override fun onFailure(message: String?, code: Int) {
                        // The base subscriber's failure handling runs first, then the server's
                        // message is shown, which may be null.
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable?) {
                        // Any thrown error is reported with the same no-network text, whatever its
                        // cause.
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }

    /**
     * Both branches send every field of the bean, including the default flag, with the same null
     * argument ahead of the name.
     */
    override fun submitAddress(mGoodsAddressBean: GoodsAddressBean) {
        // An existing address (positive id) is updated, otherwise a new one is created
        val mCreatOrUpdateAddress: Observable<GoodsAddressBean> = if (mGoodsAddressBean.id > 0) userInfoRepository.updateGoodsAddress(
                mGoodsAddressBean.id.toString(), null, mGoodsAddressBean.name, mGoodsAddressBean.phone, mGoodsAddressBean.province,
                mGoodsAddressBean.city, mGoodsAddressBean.county, mGoodsAddressBean.detail, mGoodsAddressBean.postcode,
                mGoodsAddressBean.isIs_default)
        else userInfoRepository.createGoodsAddress(null, mGoodsAddressBean.name, mGoodsAddressBean.phone,
                mGoodsAddressBean.province, mGoodsAddressBean.city, mGoodsAddressBean.county, mGoodsAddressBean.detail,
                mGoodsAddressBean.postcode, mGoodsAddressBean.isIs_default)
        // Unlike delete, no loading indicator is shown while this request runs.
        addSubscription(mCreatOrUpdateAddress
                .subscribe(object : BaseSubscribeForV2<GoodsAddressBean>() {

                    override fun onSuccess(data: GoodsAddressBean) {
                        // The view gets the bean that the request returned, not the one that was
                        // submitted.
                        mRootView.creatOrupdateSuccess(data)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable?) {
                        // As in delete, every exception maps to the no-network message.
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }

}
