/*
 * Presenter for composing and sending a post. It loads the circles the user can post into, first
 * from local storage and then from the circle service, and it validates and dispatches a new post.
 * The circle load saves server results in the circle DAO and stores a VIP circle-creation check,
 * whose hidden flag sets the boolean handed to the view. Sending converts the post and runs the
 * view's toll and length checks. It then stores copies locally, posts an EventBus event chosen by
 * the post's destination and queues a background upload task.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.beans.vip.VipCircleCreateCheckBean;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.CircleClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@FragmentScoped
public class SendDynamicPresenter extends AppBasePresenter<SendDynamicContract.View> implements SendDynamicContract.Presenter {
    @Inject
    public SendDynamicDataBeanV2GreenDaoImpl mSendDynamicDataBeanDao;
    /**
     * Not injected: this DAO and the detail DAO below are fetched from the global app component in
     * the constructor. Only the send DAO is field-injected.
     */
    public CircleListBeanGreenDaoImpl mCircleListBeanDao;
    public DynamicDetailBeanGreenDaoImpl mDynamicDetailBeanDao;
    public CircleClient circleClient;
    /**
     * Holds the last VIP check result, starting as an empty bean. It is overwritten on the io
     * thread inside the flatMap and read on the main thread in onSuccess.
     */
    public VipCircleCreateCheckBean vipCircleCreateCheckBean = new VipCircleCreateCheckBean();

    @Inject
    public SendDynamicPresenter(SendDynamicContract.View rootView, ServiceManager serviceManager) {
        super(rootView);
        // The ServiceManager is used only here to take the circle client and is not kept.
        this.circleClient = serviceManager.getCircleClient();
        this.mCircleListBeanDao = AppApplication.AppComponentHolder.getAppComponent().daoComponent().circleListBeanGreenDao();
        this.mDynamicDetailBeanDao = AppApplication.AppComponentHolder.getAppComponent().daoComponent().dynamicDetailBeanGreenDao();
    }

    @Override
    public void getTopicListBean(String type, String type_val, String order_type,
                                 Integer limit, Long max_id, Long since_id) {
        // Locally stored circles are pushed to the view first with the permission util's answer,
        // and the network load below then calls the view again with server data.
        List<CircleListBean> circleListBeans = mCircleListBeanDao.getMyCircles();
        mRootView.updateMyCircles(circleListBeans, TSUerPerMissonUtil.getInstance().canCreatCircle()); // 这两步确认用户是否有权限
        getTopicListBeanByCreat(type, type_val, order_type, limit, max_id, since_id, false);// 这两步确认用户是否有权限
    }

    @Override
    public void getTopicListBeanByCreat(String type, String type_val, String order_type,
                                        Integer limit, Long max_id, Long since_id, boolean createCircle) {
        // 只有 hot 类型才传 type
        String typeTag = null;
        // Any other type, including null, leaves typeTag null for the request; for example "hot"
        // passes through, while "new" becomes null.
        if ("hot".equals(type)) {
            typeTag = type;
        }


        // The last two arguments are fixed as "passed" and 0 for every call; only the other six
        // vary with the caller.
        Observable<List<CircleListBean>> circleListBeanObservable = circleClient.getCircleListBean(typeTag, type_val, order_type, limit, max_id, since_id, "passed", 0);
        // 已创建 / 加入的圈子列表
        Subscription subscription = circleListBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(listBeans -> {
                    // When createCircle is true, the VIP check is skipped and the list passes
                    // straight through. Otherwise the check result is stored on the presenter
                    // before the same list continues, so onSuccess reads the fresh value.
                    if (createCircle) {
                        return Observable.just(listBeans);
                    }
                    return mRepository.getVipCircleCreateCheck().flatMap(new Func1<VipCircleCreateCheckBean, Observable<List<CircleListBean>>>() {
                        @Override
                        public Observable<List<CircleListBean>> call(VipCircleCreateCheckBean vipCircleCreateCheckBean) {
                            SendDynamicPresenter.this.vipCircleCreateCheckBean = vipCircleCreateCheckBean;
                            return Observable.just(listBeans);
                        }
                    });
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<List<CircleListBean>>() {
                    @Override
                    public void onSuccess(List<CircleListBean> data) {
                        // Runs on the main thread because of the observeOn above, and saves the
                        // server list before the view is updated.
                        mCircleListBeanDao.saveMultiData(data); // 储存
                        if (createCircle) {
                            mRootView.updateMyCirclesAndChoosedFirst(data);
                        } else {
                            // The view receives the negated hidden flag; for example, hidden false
                            // gives true.
                            mRootView.updateMyCircles(data, !vipCircleCreateCheckBean.getHidden());
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // Failure and exception handling only delegate to the base subscriber.
                        super.onFailure(message, code);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void sendDynamicV2(DynamicDetailBean mDynamicBean) {
        // A null image list is replaced with an empty one before conversion, so the converter and
        // later code always get a list.
        if (mDynamicBean.getImages() == null) {
            mDynamicBean.setImages(new ArrayList<>());
        }
        SendDynamicDataBeanV2 sendDynamicDataBean = SendDynamicDataBeanV2.DynamicDetailBean2SendDynamicDataBeanV2(mDynamicBean);
        // The view fills the converted bean before any check, so the checks below read what it
        // just packaged. If a check fails, the method shows a message and returns, and nothing is
        // stored or queued.
        mRootView.packageDynamicStorageDataV2(sendDynamicDataBean);// 分发数据
        if (mRootView.hasTollVerify()) {
            mRootView.initInstructionsPop(mContext.getString(R.string.dynamic_send_toll_toll_verify));
            return;
        }
        int dynamicTextLength = ConvertUtils.stringLenghtDealForEmoji(sendDynamicDataBean.getFeed_content());
        int defaultLenth = getSystemConfigBean().getFeed().getLimit();
        // A non-positive configured limit falls back to 50. For example, limit 0 gives 50, so with
        // the words limit on, text of 50 counted characters or fewer (emoji counted by the util)
        // is rejected.
        defaultLenth = defaultLenth > 0 ? defaultLenth : 50;
        if (mRootView.wordsNumLimit() && dynamicTextLength <= defaultLenth) {
            mRootView.initInstructionsPop(String.format(mContext.getString(R.string.dynamic_send_toll_notes), defaultLenth));
            return;
        }

        if (mRootView.wordsNumLimit() && mRootView.getTollMoney() <= 0) {
            mRootView.initInstructionsPop(String.format(Locale.getDefault(), mContext.getResources().getString(R.string.please_set_limit_money)));
            return;
        }
        // Rejects a fractional toll because the cast truncates: 1.5 compares unequal to 1 and
        // fails, while 2.0 equals 2 and passes.
        if (mRootView.getTollMoney() != (long) mRootView.getTollMoney()) {
            mRootView.initInstructionsPop(String.format(Locale.getDefault(), mContext.getResources().getString(R.string.limit_monye_death), getGoldName()));
            return;
        }
        // Only destinations 0 and 1 are handled below. Any other value still stores the send bean
        // and queues the task, but posts no event.
        int dynamicType = mRootView.getDynamicSendData().getDynamicBelong();
        mDynamicBean.setUserInfoBean(AppApplication.getmCurrentLoginAuth().getUser());
        if (mDynamicBean.getUserInfoBean() == null) {
            mDynamicBean.setUserInfoBean(AppApplication.getmCurrentLoginAuth().getUser());
        }
        mDynamicBean.setTopics(sendDynamicDataBean.getCircleListBeans());
        mDynamicBean.handleData();

        //开启后台上传任务，上传图片/文字
        BackgroundRequestTaskBean backgroundRequestTaskBean = new BackgroundRequestTaskBean();
        backgroundRequestTaskBean.setMethodType(BackgroundTaskRequestMethodConfig.SEND_DYNAMIC_V2);
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", mDynamicBean.getFeed_mark());
        params.put("sendDynamicDataBean", sendDynamicDataBean);
        // The converted bean is stored for every destination before the switch. The detail bean is
        // stored only for destination 0.
        mSendDynamicDataBeanDao.insertOrReplace(sendDynamicDataBean); // 数据库保存一份
        // 根据 type 做对应处理
        switch (dynamicType) {
            case 0:
                mDynamicDetailBeanDao.insertOrReplace(mDynamicBean);
                // 发送到动态列表
                EventBus.getDefault().post(mDynamicBean, "event_send_dynamic_to_List");
                break;
            case 1:
                // Only destination 1 puts the detail bean into the task params; destination 0
                // writes it to the detail DAO instead.
                params.put("dynamicbean", mDynamicBean);
                EventBus.getDefault().post(mDynamicBean, "event_send_dynamic_to_channel");
                break;
        }

        backgroundRequestTaskBean.setParams(params);
        // Params are set before queuing, so the task carries the feed mark, the send bean and, for
        // destination 1, the detail bean.
        BackgroundTaskManager.getInstance(mContext).addBackgroundRequestTask(backgroundRequestTaskBean);
        // The flag passed to the view is true exactly when getMLetter returns null.
        mRootView.sendDynamicComplete(mDynamicBean.getMLetter() == null);
    }
}
