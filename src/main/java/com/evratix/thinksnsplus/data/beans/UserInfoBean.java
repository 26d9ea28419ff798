package com.evratix.thinksnsplus.data.beans;

import com.evratix.baseproject.base.Avatar;

import java.io.Serializable;
import java.util.List;

/**
 * A user as the server describes one; kept in the local database by {@link UserInfoBeanDao}, keyed
 * by user_id.
 */
public class UserInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long user_id;
    private String name;
    private String phone;
    private String email;
    private String intro;
    private int sex;
    private String location;
    private Avatar avatar;
    private CurrencyBean currency;
    /** The user's real-money wallet, or null when the server sent none. */
    private WalletBean wallet;
    private List<UserTagBean> tags;

    public UserInfoBean() {
    }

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

    public List<UserTagBean> getTags() {
        return tags;
    }

    public void setTags(List<UserTagBean> tags) {
        this.tags = tags;
    }

    /**
     * The user's points (score) balance.
     */
    public static class CurrencyBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private long sum;

        public long getSum() {
            return sum;
        }

        public void setSum(long sum) {
            this.sum = sum;
        }
    }
}
