/*
 * Talks to the server for the tag editor and keeps the local user-tag cache in step. getAllTags
 * starts two separate requests, one for all categories and one for the user's own tags, and each
 * answers the view on its own in whatever order they arrive. Adds and deletes change the cache
 * only after the server accepts them, and then tell the view. All requests share TagSubscriber, so
 * a failure only shows a snack and leaves both the cache and the view unchanged.
 */
package com.evratix.thinksnsplus.modules.usertag;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.TagCategoryBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.source.local.TagCategoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the tag categories and the user's tags, and gives or takes tags on the server; the user's
 * tags are kept in the local tag cache.
 */
@FragmentScoped
public class EditUserTagPresenter extends AppBasePresenter<EditUserTagContract.View>
        implements EditUserTagContract.Presenter {
    @Inject
    public SystemRepository systemRepository;
    @Inject
    public UserInfoRepository userInfoRepository;
    @Inject
    public TagCategoryBeanGreenDaoImpl tagCategoryBeanDao;
    @Inject
    public UserTagBeanGreenDaoImpl userTagBeanDao;

    @Inject
    public EditUserTagPresenter(EditUserTagContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getAllTags() {
        // Categories are not cached; they go straight to the view.
        addSubscription(systemRepository.getAllTags()
                .subscribe(new TagSubscriber<List<TagCategoryBean>>() {
                    @Override
                    protected void onSuccess(List<TagCategoryBean> data) {
                        mRootView.updateTagCategories(data);
                    }
                }));
        addSubscription(userInfoRepository.getCurrentUserTags()
                .subscribe(new TagSubscriber<List<UserTagBean>>() {
                    @Override
                    protected void onSuccess(List<UserTagBean> data) {
                        // The table is cleared before saving, so tags the user no longer holds on
                        // the server do not remain in the cache.
                        userTagBeanDao.clearTable();
                        userTagBeanDao.saveMultiData(data);
                        mRootView.updateMineTags(data);
                    }
                }));
    }

    @Override
    public void addTags(UserTagBean tag) {
        // Only the tag's id is sent; the full bean is what goes into the cache and to the view
        // afterwards.
        addSubscription(userInfoRepository.addTag(tag.getId())
                .subscribe(new TagSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        userTagBeanDao.insertOrReplace(tag);
                        mRootView.onTagAdded(tag);
                    }
                }));
    }

    @Override
    public void deleteTag(UserTagBean tag) {
        addSubscription(userInfoRepository.deleteTag(tag.getId())
                .subscribe(new TagSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // The cache and the view change only after the server answers, so a failed
                        // delete leaves the tag shown.
                        userTagBeanDao.deleteSingleCache(tag);
                        mRootView.onTagDeleted(tag);
                    }
                }));
    }

    /**
     * A refusal shows the server's message, no answer the network one.
     */
    private abstract class TagSubscriber<T> extends BaseSubscribeForV2<T> {
        /**
         * Subclasses supply only onSuccess; both error paths end in a snack and never in a view
         * callback.
         */
        @Override
        protected void onFailure(String message, int code) {
            mRootView.showSnackErrorMessage(message);
        }

        @Override
        protected void onException(Throwable throwable) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
        }
    }
}
