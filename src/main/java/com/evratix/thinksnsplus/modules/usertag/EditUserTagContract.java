/*
 * Each presenter call is answered through view callbacks: getAllTags through updateTagCategories
 * and updateMineTags, addTags through onTagAdded, and deleteTag through onTagDeleted.
 */
package com.evratix.thinksnsplus.modules.usertag;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.TagCategoryBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;

import java.util.List;

/**
 * The logged-in user's tags, chosen from the tag categories.
 */
public interface EditUserTagContract {

    interface View extends IBaseView<Presenter> {
        void updateTagCategories(List<TagCategoryBean> categories);

        /**
         * Replaces the whole list of the user's tags, whereas onTagAdded and onTagDeleted change
         * one tag at a time.
         */
        void updateMineTags(List<UserTagBean> tags);

        /** The server gave the user the tag. */
        void onTagAdded(UserTagBean tag);

        /** The server took the tag from the user. */
        void onTagDeleted(UserTagBean tag);
    }

    interface Presenter extends IBasePresenter {
        /** The tag categories and the user's tags. */
        void getAllTags();

        void addTags(UserTagBean tag);

        void deleteTag(UserTagBean tag);
    }
}
