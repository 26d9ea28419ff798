/*
 * Contract between the knowledge detail container and its presenter: the presenter loads, edits,
 * pins and shares the item, and pushes each result back through the View methods.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container;

import android.graphics.Bitmap;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;

import java.util.ArrayList;

/**
 * The knowledge detail: the item, its chapters and comments, and the owner's and admin's actions.
 */
public interface KownledgeDetailContanerContract {

    interface View extends IBaseView<Presenter> {
        /** The extras the detail request asks for (author and verification). */
        String getWithExtras();

        /**
         * isNeedInitViewPager says whether the pages of the detail must be set up along with the
         * new data.
         */
        void updateCurrentKownledge(KownledgeBean data, boolean isNeedInitViewPager);

        void updateCurrentKownledgeData(KownledgeBean kownledgeBean);

        void kownledgeHasBeDeleted();

        void updateCollection(boolean isCollected);

        void updateFollowState();

        void setChapterListData(ArrayList<ChapterBean> chapters);
    }

    interface Presenter extends IBasePresenter {
        void getCurrentKownledgeDetail(KownledgeBean data);

        void doCollect(KownledgeBean kownledgeBean);

        void handleUserFollowState(UserInfoBean userInfo);

        void publishKown(KownledgeBean kownledgeBean);

        /**
         * mallAdmin is passed along with the item to choose how the deletion is made.
         */
        void deleteKownledge(KownledgeBean kownledgeBean, boolean mallAdmin);

        /**
         * The flag picks pinning or cancelling: true pins the item to all, false cancels;
         * topClassifyOrCancel does the same within the category.
         */
        void topAllOrCancel(boolean topToAll, KownledgeBean kownledgeBean);

        void topClassifyOrCancel(boolean topToClassify, KownledgeBean kownledgeBean);

        void share(KownledgeBean kownledgeBean, Bitmap bitmap);

        String getGoldName();

        long currency2Fen(long currency);
    }
}
