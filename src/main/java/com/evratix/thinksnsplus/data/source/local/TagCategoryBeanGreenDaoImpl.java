/*
 * Cache class for TagCategoryBean. Its constructor only passes the Application to CommonCacheImpl,
 * and mUserTagBeanGreenDao is filled in afterwards by member injection.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.TagCategoryBean;

import javax.inject.Inject;

/**
 * The local cache of the tag categories; their tags go to the user tag cache.
 */
public class TagCategoryBeanGreenDaoImpl extends CommonCacheImpl<TagCategoryBean> {
    @Inject
    UserTagBeanGreenDaoImpl mUserTagBeanGreenDao;

    @Inject
    public TagCategoryBeanGreenDaoImpl(Application context) {
        super(context);
    }
}
