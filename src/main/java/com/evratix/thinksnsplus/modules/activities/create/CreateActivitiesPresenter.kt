/*
 * publishActivity and editActivity each check the request and then go through send. send uploads
 * the local cover when one is set, copies its node into request.avatar and calls the repository
 * function it was given. The answer goes to the view's create or edit success method according to
 * isEdit, not according to which entry point was used. The request object is shared and changed
 * along the way: avatar is set after the upload, and localAvatar is cleared after success.
 */
package com.evratix.thinksnsplus.modules.activities.create

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean
import com.evratix.thinksnsplus.data.beans.activities.PublishActivityRequestBean
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 发布、编辑活动：检查必填项，先传封面（选了新封面时），再提交
 */
class CreateActivitiesPresenter @Inject constructor(rootView: CreateActivitiesContract.View) :
        AppBasePresenter<CreateActivitiesContract.View>(rootView), CreateActivitiesContract.Presenter {

    @Inject
    lateinit var upLoadRepository: UpLoadRepository
    @Inject
    lateinit var activitiesRepository: ActivitiesRepository

    override fun getCategories() {
        addSubscription(activitiesRepository.getCategories()
                .subscribe(object : BaseSubscribeForV2<List<ActivitiesCategoryBean>>() {
                    override fun onSuccess(data: List<ActivitiesCategoryBean>) {
                        mRootView.updateCategory(ArrayList(data))
                    }
                }))
    }

    override fun publishActivity(request: PublishActivityRequestBean) {
        // The checks run in this order and only the first missing field is reported. For example,
        // a request with a cover but with neither a title nor a date shows only the title tip. The
        // address check passes when either area or address is set.
        val tip = when {
            request.localAvatar.isNullOrEmpty() -> R.string.choose_activity_cover_tip
            request.title.isNullOrEmpty() -> R.string.input_activity_title_tip
            request.date.isNullOrEmpty() -> R.string.choose_activity_time_hint
            request.area.isNullOrEmpty() && request.address.isNullOrEmpty() -> R.string.choose_activity_address_tip
            request.category_id == null -> R.string.choose_activity_category_tip
            request.content.isNullOrEmpty() -> R.string.input_activity_content_tip
            else -> 0
        }
        if (tip != 0) {
            mRootView.showSnackErrorMessage(mContext.getString(tip))
            return
        }
        send(request) { activitiesRepository.publishActivity(request) }
    }

    override fun editActivity(request: PublishActivityRequestBean, bean: ActivitiesBean) {
        // Editing checks only the title. Without localAvatar, send skips the upload and the
        // request keeps whatever avatar it already holds.
        if (request.title.isNullOrEmpty()) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.input_activity_title_tip))
            return
        }
        send(request) { activitiesRepository.editActivity(bean.id, request) }
    }

    private fun send(request: PublishActivityRequestBean, call: () -> Observable<ActivitiesBean>) {
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.publishing))
        // With no local cover the chain starts from null, so the same flatMap serves both cases;
        // otherwise the compressed upload answers with the stored file's node.
        val cover: Observable<String?> = if (request.localAvatar.isNullOrEmpty()) Observable.just(null)
        else upLoadRepository.doUpLoadImageTaskWithCompress(mContext, request.localAvatar, "public", null).map { it.node }
        // subscribeOn puts the upload and the submit on the IO thread; observeOn moves the answer
        // to the main thread for the view.
        addSubscription(cover.subscribeOn(Schedulers.io())
                .flatMap { node ->
                    if (node != null) {
                        // avatar is set only after a successful upload. If the upload fails, the
                        // chain ends and call is never made.
                        request.avatar = node
                    }
                    call()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<ActivitiesBean>() {
                    override fun onSuccess(data: ActivitiesBean) {
                        // Clearing localAvatar means that a later send with the same request
                        // submits without uploading the cover again.
                        request.localAvatar = null
                        if (mRootView.isEdit()) {
                            mRootView.editActivitySuccessed(data)
                        } else {
                            mRootView.creatActivitySuccessed(data)
                        }
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        // A failure reported by the server shows the server's own message, while
                        // an exception shows a fixed network error.
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }
}
