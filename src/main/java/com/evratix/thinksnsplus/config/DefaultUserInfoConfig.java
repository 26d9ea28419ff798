/*
 * Builds a fallback UserInfoBean either from the current login or from the id alone.
 */
package com.evratix.thinksnsplus.config;

import android.content.Context;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * The user to show when the cache has none: the logged-in account's own, else one with just the
 * id and a default name.
 */
public final class DefaultUserInfoConfig {
    private DefaultUserInfoConfig() {
    }

    public static UserInfoBean getDefaultUserInfo(Context context, long userId) {
        AuthBean auth = AppApplication.getmCurrentLoginAuth();
        // Only the logged-in user's own id gets the full profile from the login. Any other id, or
        // any id while logged out, gets the bare bean below.
        if (auth != null && auth.getUser() != null && auth.getUser_id() == userId) {
            return auth.getUser();
        }
        // A new bean on every call, so a caller can change it without affecting anyone else.
        UserInfoBean user = new UserInfoBean();
        user.setUser_id(userId);
        user.setName(context.getString(R.string.default_user_name));
        return user;
    }
}
