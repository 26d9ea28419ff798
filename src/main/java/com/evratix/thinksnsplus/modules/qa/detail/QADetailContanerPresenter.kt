/*
 * Drives a question detail screen: it reads the current question from the view and sends favorite,
 * delete, answer, detail and share requests through the question repository or a share policy. It
 * reports each outcome back to the view. Network calls are registered with addSubscription. The
 * view holds the question state, and the presenter only flips its favorited flag after a
 * successful toggle. The presenter also passes itself as the share callback listener, so the share
 * result methods below handle share outcomes.
 */
package com.evratix.thinksnsplus.modules.qa.detail

import androidx.fragment.app.Fragment

import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.config.UmengConfig
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.baseproject.share.OnShareCallbackListener
import com.evratix.baseproject.share.Share
import com.evratix.baseproject.share.ShareContent
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.data.beans.qa.QACreatReqeustBean
import com.evratix.thinksnsplus.data.beans.share.TSShareContent
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.QARepository

import javax.inject.Inject

import retrofit2.HttpException

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@FragmentScoped
class QADetailContanerPresenter @Inject constructor(rootView: QADetailContanerContract.View) : AppBasePresenter<QADetailContanerContract.View>(rootView), QADetailContanerContract.Presenter, OnShareCallbackListener {



    /**
     * Field injection fills these after construction, so they are lateinit and must not be read in
     * the constructor.
     */
    @Inject
    lateinit var mQARepository: QARepository
    @Inject
    lateinit var mDynamicDetailBeanGreenDao: DynamicDetailBeanGreenDaoImpl
    /**
     * Null until the first share call builds it from the hosting fragment's activity; later shares
     * reuse it.
     */
    var sharePolicy: UmengSharePolicyImpl?=null

    private fun notifyQaDeleted() {
        mRootView.qaHasBeDeleted()
    }

    /**
     * Chooses the request from the question's current favorited flag: a favorited question is
     * uncollected, and any other question is collected.
     */
    override fun collecteOrdisCollect() {
        val observable: Observable<Any?> = if (mRootView.getCurrenQA().favorited) {
            mQARepository.uncollectQA(mRootView.getCurrenQA().id)
        } else {
            mQARepository.collectQA(mRootView.getCurrenQA().id)
        }

        addSubscription(observable.subscribe(object : BaseSubscribeForV2<Any?>() {
            override fun onSuccess(data: Any?) {
                // Flips the flag only after the server accepts, so a failure leaves the view's
                // state as it was.
                mRootView.apply {
                    currenQA.favorited = !currenQA.favorited
                    handleCollectSuccessed()
                }

            }

            override fun onFailure(message: String, code: Int) {
                super.onFailure(message, code)
                mRootView.showSnackErrorMessage(message)
            }

            override fun onException(throwable: Throwable) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
            }
        }))
    }

    override fun deleteQA() {
        // Removal goes through updateQA with a request bean whose only set value is the final
        // true, not through a separate delete call.
        addSubscription(mQARepository.updateQA(mRootView.getCurrenQA().id, QACreatReqeustBean(null,null,null,true))
                .subscribe(object : BaseSubscribeForV2<QABean>() {
                    override fun onSuccess(data: QABean) {
                        mRootView.deleteQASuccess()
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }

                }))
    }

    override fun updateCurrentQA(data: QABean) {

    }

    override fun answerQA(content: String) {
        // Does nothing when the view has no current question.
        val qa = mRootView.getCurrenQA() ?: return
        addSubscription(mQARepository.answerQA(qa.id, content)
                .subscribe(object : BaseSubscribeForV2<com.evratix.thinksnsplus.data.beans.DynamicDetailBean>() {
                    override fun onSuccess(data: com.evratix.thinksnsplus.data.beans.DynamicDetailBean) {
                        // Copies the raw feed text into friendlyContent before the view receives
                        // the new answer.
                        data.friendlyContent = data.feed_content
                        mRootView.answerSuccess(data)
                    }

                    override fun onFailure(message: String, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }
                }))
    }

    override fun getCurrentQA(id: Int) {
        // Loads on the IO scheduler and delivers results on the main thread, so the view callbacks
        // run there.
        addSubscription(mQARepository.getQADetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<QABean>() {
                    override fun onSuccess(data: QABean) {
                        mRootView.updateCurrentQA(data)
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        // A 404 means the question is gone and goes to notifyQaDeleted instead of
                        // the failure message. It is caught here as a failure code and below as an
                        // HttpException.
                        if (code == 404) {
                            notifyQaDeleted()
                        } else {
                            mRootView.updateCurrentQAFailed(message)
                        }

                    }

                    override fun onException(throwable: Throwable) {
                        if (throwable is HttpException && throwable.code() == 404) {
                            notifyQaDeleted()
                        } else {
                            //  额外处理网络请求失败的情况
                            mRootView.updateCurrentQAFailed(mContext.getString(R.string.err_net_not_work))
                        }
                    }
                }))
    }

    override fun onCancel(share: Share) {
        mRootView.showSnackSuccessMessage(  mContext.getString( R.string.share_cancel))
    }

    override fun onError(share: Share, throwable: Throwable) {
        mRootView.showSnackErrorMessage(mContext.getString( R.string.share_fail))
    }

    override fun onSuccess(share: Share, sourceId: Long?) {
        // Runs the share-success task before showing the success message.
        TSShareContent.doShareTaskWhenShareSuccess(AppApplication.getContext())
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess) )
    }

    override fun onStart(share: Share) {

    }

    override fun onCustomCallBack(share: Share) {

    }

    override fun share(mCurrenQA: QABean?) {
        // Returns without sharing when the question is null, or when no policy exists yet and the
        // view is not a Fragment.
        mCurrenQA?: return
        if (sharePolicy==null) {
            if (mRootView  is Fragment) {
                sharePolicy=UmengSharePolicyImpl((mRootView  as Fragment).activity)
            }else{
                return
            }

        }
        val shareContent: ShareContent = TSShareContent()
        shareContent.apply {
            type=8
            title= mCurrenQA.title
            content=mCurrenQA.content
            // The web link and the mini program path both carry the question id.
            url=UmengConfig.TSH5ShareUtils.getShareH5Path("h5/#/qa?",mCurrenQA.id.toLong())
            path=UmengConfig.TSMiniprogramShareUtils.getMiniprogramPath(UmengConfig.TSMiniprogramShareUtils.WEIXIN_MINI_PAGES_QA,mCurrenQA.id.toLong())
        }
        sharePolicy?.shareContent=shareContent
        // Passes this presenter as the share callback listener.
        sharePolicy?.shareWechat((mRootView as TSFragment<*>).activity,this)
    }


}
