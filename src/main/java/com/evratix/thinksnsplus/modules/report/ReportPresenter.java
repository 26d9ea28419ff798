/*
 * Drives the report screen: it loads a user's info and submits a report with a reason to the
 * endpoint that matches the reported resource's type. getUserInfoById works on an IO thread,
 * delivers on the main thread and gives the view null on any error. report shows loading, picks
 * one ReportRepository call for each supported type, hides loading when the request ends and shows
 * a snackbar message on failure or for an unsupported type.
 */
package com.evratix.thinksnsplus.modules.report;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.data.source.repository.ReportRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportPresenter extends AppBasePresenter<ReportContract.View>
        implements ReportContract.Presenter {

    /**
     * Set by the members injector after construction, so it is still null inside the constructor.
     */
    @Inject
    public ReportRepository reportRepository;

    @Inject
    public ReportPresenter(ReportContract.View rootView) {
        super(rootView);
    }


    @Override
    public void getUserInfoById(Long userId) {

        // Work is moved to Schedulers.io and results are observed on the Android main thread, so
        // the view callbacks below run on the UI thread.
        Subscription subscribe = getUserInfoRepository().getLocalUserInfoBeforeNet(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean data) {
                        mRootView.getUserInfoResult(data);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // Failure and exception both pass null, so getUserInfoResult must accept
                        // null.
                        mRootView.getUserInfoResult(null);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        mRootView.getUserInfoResult(null);
                    }
                });
        addSubscription(subscribe);

    }

    @Override
    public void report(String cause, ReportResourceBean reportBean) {

        // Loading is shown before the type is examined, so every branch below, including the
        // unsupported one, hides it again.
        this.mRootView.showLoading();
        Subscription subscribe;
        Observable<ReportResultBean> observable;
        // Each supported type maps to one repository call with the same id and cause; for example
        // a COMMENT resource with id 12 calls reportComment(12, cause). A null type throws
        // NullPointerException from the enum switch after showLoading has already run.
        switch (reportBean.getType()) {
            case DYNAMIC:
                observable = reportRepository.reportDynamic(reportBean.getId(), cause);
                break;
            case COMMENT:
                observable = reportRepository.reportComment(reportBean.getId(), cause);
                break;
            case USER:
                observable = reportRepository.reportUser(reportBean.getId(), cause);
                break;
            case CIRCLE:
                observable = reportRepository.reportTopic(reportBean.getId(), cause);
                break;
            case GOODS:
                observable = reportRepository.reportGoods(reportBean.getId(), cause);
                break;
            case KNOWLEDGE:
                observable = reportRepository.reportKownledge(reportBean.getId(), cause);
                break;
            case CHAPTER:
                observable = reportRepository.reportChapter(reportBean.getId(), cause);
                break;
            case INFO:
                observable = reportRepository.reportInfo(reportBean.getId(), cause);
                break;
            case ACTIVITY:
                observable = reportRepository.reportActivity(reportBean.getId(), cause);
                break;
            case QA:
                observable = reportRepository.reportQA(reportBean.getId(), cause);
                break;
            default:
                observable = null;
                break;
        }
        if (observable!=null) {
            // doAfterTerminate runs after onCompleted or onError reaches the subscriber, so
            // loading is hidden for success and failure alike.
            subscribe = observable.doAfterTerminate(() -> mRootView.hideLoading())
                    .subscribe(new BaseSubscribeForV2<ReportResultBean>() {

                        @Override
                        public void onSuccess(ReportResultBean data) {
                            mRootView.reportSuccess(data);
                        }

                        @Override
                        public void onFailure(String message, int code) {
                            super.onFailure(message, code);
                            // Server failures show the server's message, while exceptions show a
                            // fixed network-error string resource.
                            mRootView.showSnackErrorMessage(message);
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            super.onException(throwable);
                            mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                        }
                    });
            addSubscription(subscribe);
        }else{
            // No request exists for this type, so loading is hidden directly, before the
            // not-supported message is shown.
            mRootView.hideLoading();
            mRootView.showSnackErrorMessage(mContext.getString(R.string.not_support_report));
        }
    }
}
