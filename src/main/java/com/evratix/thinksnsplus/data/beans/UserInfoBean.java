/*
 * Describes a user and can travel both as a Serializable and as a Parcelable. Parcelling does not
 * write fields one by one: writeToParcel writes the whole bean with Java serialization and CREATOR
 * reads it back. So every field reachable from the bean must itself be Serializable, as the nested
 * CurrencyBean and ExtraBean are. The eleven-argument constructor sets the profile, balances and
 * tags, but leaves membership, certification, follow flags, counts, city and deletion at their
 * defaults.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.Avatar;
import com.evratix.thinksnsplus.data.beans.vip.UserVipBean;

import java.io.Serializable;
import java.util.List;

/**
 * A user as the server describes one; kept in the local database by {@link UserInfoBeanDao}, keyed
 * by user_id.
 */
public class UserInfoBean implements Serializable, Parcelable {
    /**
     * A fixed serial version lets data written before a compatible change, such as an added field,
     * still be read; the new fields then come back at their defaults.
     */
    private static final long serialVersionUID = 1L;

    private Long user_id;
    private String name;
    private String phone;
    private String email;
    private String intro;
    /**
     * Stored as an int code; nothing here says what each value means.
     */
    private int sex;
    private String location;
    private Avatar avatar;
    private CurrencyBean currency;
    /** The user's real-money wallet, or null when the server sent none. */
    private WalletBean wallet;
    private List<UserTagBean> tags;
    /** The user's membership, or null when the user has none. */
    private UserVipBean vip;
    /** The user's certification, or null when the user has sent none. */
    private VerifiedBean verified;
    /** The code others fill in to say this user invited them. */
    private String invite_code;
    /** Whether the user looking follows this user. */
    private boolean follower;
    /** Whether this user follows the user looking. */
    private boolean following;
    /** The user's counts. */
    private ExtraBean extra;
    /** The city of the user's last reported position. */
    private String city;
    /** Whether the user may post in the circle the user was listed for (1) or not (0). */
    private int can_pub;
    /** Whether the user's account is deleted. */
    private boolean has_deleted;

    public UserInfoBean() {
    }

    /**
     * Argument order matches the field order above; fields not listed here stay null, false or 0.
     */
    public UserInfoBean(Long user_id, String name, String phone, String email, String intro, int sex,
                        String location, Avatar avatar, CurrencyBean currency, WalletBean wallet,
                        List<UserTagBean> tags) {
        this.user_id = user_id;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.intro = intro;
        this.sex = sex;
        this.location = location;
        this.avatar = avatar;
        this.currency = currency;
        this.wallet = wallet;
        this.tags = tags;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public CurrencyBean getCurrency() {
        return currency;
    }

    public void setCurrency(CurrencyBean currency) {
        this.currency = currency;
    }

    public WalletBean getWallet() {
        return wallet;
    }

    public void setWallet(WalletBean wallet) {
        this.wallet = wallet;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public List<UserTagBean> getTags() {
        return tags;
    }

    public void setTags(List<UserTagBean> tags) {
        this.tags = tags;
    }

    public UserVipBean getVip() {
        return vip;
    }

    public void setVip(UserVipBean vip) {
        this.vip = vip;
    }

    public VerifiedBean getVerified() {
        return verified;
    }

    public void setVerified(VerifiedBean verified) {
        this.verified = verified;
    }

    /**
     * The user's points (score) balance.
     */
    public static class CurrencyBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * A long, so the balance is a whole number; it is 0 until set.
         */
        private long sum;

        public long getSum() {
            return sum;
        }

        public void setSum(long sum) {
            this.sum = sum;
        }
    }

    /** How many goods the user sells. */
    private long commodities_count;
    /**
     * Kept as text; nothing here parses it.
     */
    private String updated_at;

    public long getCommodities_count() {
        return commodities_count;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public boolean isFollower() {
        return follower;
    }

    public void setFollower(boolean follower) {
        this.follower = follower;
    }

    public boolean isFollowing() {
        return following;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCan_pub() {
        return can_pub;
    }

    public void setCan_pub(int can_pub) {
        this.can_pub = can_pub;
    }

    /**
     * Named with get rather than is, unlike isFollower and isFollowing.
     */
    public boolean getHas_deleted() {
        return has_deleted;
    }

    /**
     * The user's counts, as the server keeps them.
     */
    public static class ExtraBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Both counts are ints and read 0 when not filled.
         */
        private int likes_count;
        private int feeds_count;

        public int getLikes_count() {
            return likes_count;
        }

        public int getFeeds_count() {
            return feeds_count;
        }
    }

    @Override
    public int describeContents() {
        // Zero, because nothing in the parcel is a file descriptor.
        return 0;
    }

    /** The whole user goes in as one serialized value. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field holding an object that is not Serializable makes this throw. The whole object
        // graph under this bean, tags and nested beans included, goes into the parcel.
        dest.writeSerializable(this);
    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            // Gives a new object built from the stream, not the one that was written, so changes
            // on the receiving side do not reach the sender.
            return (UserInfoBean) source.readSerializable();
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
