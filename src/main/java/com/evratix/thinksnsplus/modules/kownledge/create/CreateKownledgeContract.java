/*
 * Declares the exchange between the knowledge editor and its presenter. The view supplies the item
 * under edit and shows categories and results. The presenter loads categories, adds one, and
 * creates or updates the item.
 */
package com.evratix.thinksnsplus.modules.kownledge.create;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;

import java.util.List;

/**
 * Creating or editing a knowledge item.
 */
public interface CreateKownledgeContract {

    interface View extends IBaseView<Presenter> {
        /** The item being edited, or null for a new one. */
        KownledgeBean getModifyKownledge();

        Long getKownledgeId();

        void showCategoriesView(List<KownCategorysBean> categories);

        void createOrEditSuccess(boolean isEdit, KownledgeBean data);
    }

    interface Presenter extends IBasePresenter {
        void updateLocalKownledge(KownledgeBean kownledgeBean);

        /**
         * price arrives already converted by the fragment from the entered amount, and is 0 when
         * the field was left empty.
         */
        void createKownledgeCategory(String title, int price);

        /**
         * price and score are the raw trimmed texts. currentStatus is 1 for publish and 0 for
         * draft, as the fragment sends it.
         */
        void createOrModifyKownledge(String title, String subtitle, String intro, String price, String score,
                                     int currentCategoryId, String currentImgPath, Boolean isModifyCover, int currentStatus);

        void getCategories();
    }
}
