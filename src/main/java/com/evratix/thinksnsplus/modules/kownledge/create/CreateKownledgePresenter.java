/*
 * Drives the create/edit knowledge screen. It validates form input received from the view and
 * converts price and score. It then builds a SendKownledgeBean and sends it, either directly or
 * after uploading a new cover image. Progress, success and errors are reported back through the
 * view. Edit mode is active when the view returns a knowledge item to modify, and the id to edit
 * also comes from the view. Categories are fetched from the repository, cached by replacing the
 * local category table, and shown; creating a category reloads that list on success.
 */
package com.evratix.thinksnsplus.modules.kownledge.create;

import android.text.TextUtils;

import com.evratix.common.utils.ConvertUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.knowledge.SendKownledgeBean;
import com.evratix.thinksnsplus.data.source.local.KownledgeCategoriesBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;

import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateKownledgePresenter extends AppBasePresenter<CreateKownledgeContract.View>
        implements CreateKownledgeContract.Presenter {
    /**
     * These fields are filled by field injection after the constructor runs, so they are still
     * null inside the constructor.
     */
    @Inject
    public UpLoadRepository mUploadRepository;

    @Inject
    public KownledgeCategoriesBeanGreenDaoImpl mKownledgeCategoriesBeanGreenDao;

    @Inject
    public KownledgeRepository mKownledgeRepository;

    @Inject
    public CreateKownledgePresenter(CreateKownledgeContract.View rootView) {
        super(rootView);
    }

    @Override
    public void updateLocalKownledge(KownledgeBean kownledgeBean) {

    }

    /**
     * Adds a category with the given title and price, running the request on an IO thread. On
     * success the returned bean is ignored and the whole list is reloaded through getCategories,
     * which keeps the view and the local cache in step. On failure the server message is shown.
     */
    @Override
    public void createKownledgeCategory(String title, int price) {
        mKownledgeRepository.addKownledgeCategoty(title, price) .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<KownCategorysBean>() {
                    @Override
                    public void onSuccess(KownCategorysBean data) {
                        getCategories();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);
                    }

                });
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a warning snack. In create
     * mode the cover path is checked, then the category. In both modes title, subtitle and intro
     * follow. Price arrives in yuan and is stored in fen; score must be an integer string.
     */
    @Override
    public void createOrModifyKownledge(String title,
                                        String subtitle,
                                        String intro,
                                        String price,
                                        String score,
                                        int currentCategoryId,
                                        String currentImgPath,
                                        Boolean isModifyCover,
                                        int currentStatus) {
        boolean isEditMode = false;
        // A non-null item to modify means an existing entry is being edited. Cover and category
        // are only required when creating.
        if (mRootView.getModifyKownledge()!= null){
            isEditMode = true;
        }
        // 验证参数
        if (!isEditMode){
            if (currentImgPath==null || TextUtils.isEmpty(currentImgPath)){
                mRootView.showSnackWarningMessage(mContext.getString(R.string.kownledge_cover_not_empty));
                return;
            }

            // A category id of 0 is treated as "no category chosen".
            if (currentCategoryId ==0){
                mRootView.showSnackWarningMessage(mContext.getString(R.string.kownledge_category_not_empty));
                return;

            }

        }

        if (TextUtils.isEmpty(title)){
            mRootView.showSnackWarningMessage(mContext.getString(R.string.kownledge_title_not_empty));
            return;
        }

        if (TextUtils.isEmpty(subtitle)){
            mRootView.showSnackWarningMessage(mContext.getString(R.string.kownledge_subtitle_not_empty));
            return;
        }

        if (TextUtils.isEmpty(intro)){
            mRootView.showSnackWarningMessage(mContext.getString(R.string.kownledge_desc_not_empty));
            return;
        }


        int priceInt = 0;
        try {
            // The price is parsed as a float and converted from yuan to fen by yuan2fen. An empty,
            // null or non-numeric string lands in the catch and stays 0.
            priceInt = ConvertUtils.yuan2fen(Float.parseFloat(price));
        } catch (NullPointerException | NumberFormatException e) {
            priceInt = 0;
        }

        int scoreInt = 0;
        try {
            // A decimal score such as "1.5" throws NumberFormatException here, so it becomes 0
            // just like a missing score.
            scoreInt = Integer.valueOf(score);
        } catch (NullPointerException | NumberFormatException e) {
            scoreInt = 0;
        }

        // Under the "both" policy the score must reach the minimum derived from the price in fen;
        // the message shows that minimum.
        if ("both".equals(TSUerPerMissonUtil.getInstance().getKnowledgePricePolicy())) { // 价格和积分同时设置
            // The check compares the int score against the float minimum, but the message shows
            // that minimum truncated by the int cast.
            float publishKonwledgeMinScore = TSUerPerMissonUtil.getInstance().getPublishKonwledgeMinScore(priceInt);
            if (scoreInt < publishKonwledgeMinScore) { // 当设置的积分小于最小积分的时候
                mRootView.showSnackWarningMessage(mContext.getString(R.string.kownledge_publish_min_score,
                        getGoldName(), (int) publishKonwledgeMinScore));
                return;
            }
        }

        // The bean is filled once here. Its cover is set later inside the chain, either to the
        // existing path or to the uploaded file's node.
        SendKownledgeBean sendKownledgeBean = new SendKownledgeBean();
        sendKownledgeBean.setAuthor_id((int) AppApplication.getMyUserId());
        sendKownledgeBean.setCategory_id(currentCategoryId);
        sendKownledgeBean.setTitle(title);
        sendKownledgeBean.setPrice(priceInt);
        sendKownledgeBean.setScore(scoreInt);
        sendKownledgeBean.setSubtitle(subtitle);
        sendKownledgeBean.setIntro(intro);
        // When editing, the item's current chapters setting is kept. New items always start with
        // chapters enabled.
        sendKownledgeBean.setChapters_enabled(isEditMode ? mRootView.getModifyKownledge().isChapters_enabled() : true); // 默认是目录模式
        sendKownledgeBean.setStatus(currentStatus);

        Subscription subscription;
        if (!isModifyCover){//封面未修改不需要上传文件
            // Copied into an effectively final local so the lambdas below can capture it.
            boolean finalIsEditMode = isEditMode;
            // The path passed in is used directly as the cover value, with no upload step.
            subscription = Observable.just(currentImgPath)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(s -> {
                        sendKownledgeBean.setCover(currentImgPath);
                        if (!finalIsEditMode){
                            return mKownledgeRepository.addKownledge(sendKownledgeBean);
                        }else {
                            return mKownledgeRepository.editKownledge(mRootView.getKownledgeId()+"",sendKownledgeBean);
                        }

                    })
                    .doOnSubscribe(() ->
                            mRootView.showSnackLoadingMessage(mContext.getString(currentStatus == 0 ? R.string.save_pic_ing : R.string.publishing)))
                    .subscribe(new BaseSubscribeForV2<KownledgeBean>() {
                        @Override
                        public void onSuccess(KownledgeBean data) {
                            mRootView.showSnackSuccessMessage(mContext.getString(currentStatus == 0 ? R.string.save_kownledge_sus : R.string.publish_success));
                            mRootView.createOrEditSuccess(finalIsEditMode,data);
                        }

                        @Override
                        public void onFailure(String message, int code) {
                            super.onFailure(message, code);
                            mRootView.showSnackErrorMessage(message);
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            super.onException(throwable);
                            // An UnknownHostException gets a fixed no-network message. Any other
                            // exception shows its own message.
                            if (throwable instanceof UnknownHostException){
                                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                            }else {
                                mRootView.showSnackErrorMessage(throwable.getMessage());
                            }
                        }
                    });

        }else {
            boolean finalIsEditMode1 = isEditMode;
            // The image is compressed and uploaded first, and the returned node becomes the cover
            // before the add or edit call. If the upload fails, that call never runs and the error
            // handlers receive the failure.
            subscription = mUploadRepository.doUpLoadImageTaskWithCompress(mContext, currentImgPath, "public", null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(upLoadFileResultBean -> {
                        sendKownledgeBean.setCover(upLoadFileResultBean.getNode());

                        if (!finalIsEditMode1){
                            return mKownledgeRepository.addKownledge(sendKownledgeBean);
                        }else {
                            return mKownledgeRepository.editKownledge(mRootView.getKownledgeId()+"",sendKownledgeBean);
                        }

                    })
                    .doOnSubscribe(() ->
                            mRootView.showSnackLoadingMessage(mContext.getString(currentStatus == 0 ? R.string.save : finalIsEditMode1 ? R.string.updating : R.string.publishing)))
                    .subscribe(new BaseSubscribeForV2<KownledgeBean>() {
                        @Override
                        public void onSuccess(KownledgeBean data) {
                            mRootView.showSnackSuccessMessage(mContext.getString(currentStatus == 0 ? R.string.save_kownledge_sus : finalIsEditMode1 ? R.string.edit_success : R.string.publish_success));
                            mRootView.createOrEditSuccess(finalIsEditMode1,data);
                        }

                        @Override
                        public void onFailure(String message, int code) {
                            super.onFailure(message, code);
                            mRootView.showSnackErrorMessage(message);
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            super.onException(throwable);
                            if (throwable instanceof UnknownHostException){
                                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                            }else {
                                mRootView.showSnackErrorMessage(throwable.getMessage());
                            }
                        }
                    });
        }

        // Both branches assign subscription, so this one registration covers either path.
        addSubscription(subscription);

    }

    @Override
    public void getCategories() {
        // On success the local category table is cleared and refilled, so the cache matches the
        // latest list exactly, and then the view is updated. On error the cache is left as it was
        // and the message is shown.
        addSubscription(mKownledgeRepository.getKnowledgeCategories()
                .subscribe(new BaseSubscribeForV2<List<KownCategorysBean>>() {
                    @Override
                    public void onSuccess(List<KownCategorysBean> data) {
                        mKownledgeCategoriesBeanGreenDao.clearTable();
                        mKownledgeCategoriesBeanGreenDao.saveMultiData(data);
                        mRootView.showCategoriesView(data);

                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        mRootView.showSnackErrorMessage(throwable.getMessage());
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);
                    }
                }));
    }
}
