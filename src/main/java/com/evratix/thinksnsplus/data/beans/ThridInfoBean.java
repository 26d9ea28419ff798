/*
 * Holds the provider, token and name of a third-party sign-in, and moves them between Android
 * components as a Parcel. writeToParcel and the Parcel constructor must handle the three strings
 * in the same order. CREATOR is how the platform rebuilds the bean.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A third-party account the user signed in with: the provider (qq, weibo, wechat), the access
 * token the provider issued, and the name it gave.
 */
public class ThridInfoBean implements Parcelable {
    private String provider;
    private String access_token;
    private String name;

    public ThridInfoBean() {
    }

    public ThridInfoBean(String provider, String access_token, String name) {
        this.provider = provider;
        this.access_token = access_token;
        this.name = name;
    }

    /**
     * Reads in the order writeToParcel wrote: provider, access token, name. Changing one side
     * alone would put the token in the provider field and so on.
     */
    protected ThridInfoBean(Parcel in) {
        provider = in.readString();
        access_token = in.readString();
        name = in.readString();
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(provider);
        dest.writeString(access_token);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // Zero, because the bean holds no file descriptors.
        return 0;
    }

    public static final Creator<ThridInfoBean> CREATOR = new Creator<ThridInfoBean>() {
        @Override
        public ThridInfoBean createFromParcel(Parcel in) {
            return new ThridInfoBean(in);
        }

        @Override
        public ThridInfoBean[] newArray(int size) {
            // Used by the platform to make typed arrays of this bean when unparcelling.
            return new ThridInfoBean[size];
        }
    };
}
