/*
 * Data classes that Gson fills from the server's settings JSON, nested by section. Field names
 * keep the snake_case keys because Gson matches keys to field names, so renaming a field stops it
 * from being filled unless it is given a SerializedName. Every class is Serializable with a fixed
 * serialVersionUID, so the whole tree can be serialized as one object. Sections that the JSON
 * leaves out stay null, so getInvite(), getWallet() and the others must be checked before use.
 */
package com.evratix.baseproject.base;

import java.io.Serializable;

/**
 * The server's settings for the app (bootstrap config): invitations, wallet, points currency,
 * shop, membership and feeds. Filled by Gson, so field names are the JSON keys.
 */
public class SystemConfigBean implements Serializable {
    /**
     * Fixed so that a serialized copy stays readable after compatible changes to the fields.
     */
    private static final long serialVersionUID = 1L;

    private InviteConfig invite;
    private WalletConfig wallet;
    private CurrencyConfig currency;
    private MallConfig mall;
    private FeedConfig feed;
    /**
     * false when the key is missing, so membership stays off unless the server turns it on.
     */
    private boolean vip_switch;

    public InviteConfig getInvite() {
        return invite;
    }

    public void setInvite(InviteConfig invite) {
        this.invite = invite;
    }

    public WalletConfig getWallet() {
        return wallet;
    }

    public void setWallet(WalletConfig wallet) {
        this.wallet = wallet;
    }

    public CurrencyConfig getCurrency() {
        return currency;
    }

    public void setCurrency(CurrencyConfig currency) {
        this.currency = currency;
    }

    public MallConfig getMall() {
        return mall;
    }

    public void setMall(MallConfig mall) {
        this.mall = mall;
    }

    public FeedConfig getFeed() {
        return feed;
    }

    public void setFeed(FeedConfig feed) {
        this.feed = feed;
    }

    /** Whether membership (VIP) can be bought. */
    public boolean isVipSwitch() {
        return vip_switch;
    }

    /**
     * The accessor names are camelCase while the field keeps the JSON key.
     */
    public void setVipSwitch(boolean vipSwitch) {
        this.vip_switch = vipSwitch;
    }

    /**
     * Points rewarded for an invitation, and the address the invitation's QR code points to.
     */
    public static class InviteConfig implements Serializable {
        private static final long serialVersionUID = 1L;
        /** Points the inviting user gets. */
        private int inviter_score;
        /** Points the invited user gets. */
        private int invitee_score;
        private String app_download_url;

        /**
         * These getter names keep the key's underscore form; both scores are 0 when the JSON
         * leaves them out.
         */
        public int getInviter_score() {
            return inviter_score;
        }

        public void setInviter_score(int inviter_score) {
            this.inviter_score = inviter_score;
        }

        public int getInvitee_score() {
            return invitee_score;
        }

        public void setInvitee_score(int invitee_score) {
            this.invitee_score = invitee_score;
        }

        public String getApp_download_url() {
            return app_download_url;
        }

        public void setApp_download_url(String app_download_url) {
            this.app_download_url = app_download_url;
        }
    }

    /**
     * Wallet settings: withdrawal limits and the ways to recharge.
     */
    public static class WalletConfig implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * cash and recharge are null when the wallet JSON leaves them out.
         */
        private CashConfig cash;
        private RechargeConfig recharge;
        /** Whether a payment from the wallet asks for the pay password. */
        private boolean pay_password;

        /**
         * A missing key gives false, so no pay password is asked for.
         */
        public boolean isPayPassword() {
            return pay_password;
        }

        public CashConfig getCash() {
            return cash;
        }

        public void setCash(CashConfig cash) {
            this.cash = cash;
        }

        public RechargeConfig getRecharge() {
            return recharge;
        }

        public void setRecharge(RechargeConfig recharge) {
            this.recharge = recharge;
        }
    }

    /**
     * Withdrawal settings.
     */
    public static class CashConfig implements Serializable {
        private static final long serialVersionUID = 1L;
        /** The smallest withdrawal, in fen. */
        private long min_amount;

        /**
         * Compare this with amounts in fen; an amount entered in yuan must be multiplied by 100
         * first, so 10 yuan is 1000.
         */
        public long getMinAmount() {
            return min_amount;
        }

        public void setMinAmount(long minAmount) {
            this.min_amount = minAmount;
        }
    }

    /**
     * Recharge settings.
     */
    public static class RechargeConfig implements Serializable {
        private static final long serialVersionUID = 1L;
        /** The payment ways offered, for instance "alipay", "wechat". */
        private String[] types;

        /**
         * Null when the JSON has no types key.
         */
        public String[] getTypes() {
            return types;
        }

        public void setTypes(String[] types) {
            this.types = types;
        }
    }

    /**
     * Points currency settings.
     */
    public static class CurrencyConfig implements Serializable {
        private static final long serialVersionUID = 1L;
        private CurrencySettings settings;

        public CurrencySettings getSettings() {
            return settings;
        }

        public void setSettings(CurrencySettings settings) {
            this.settings = settings;
        }
    }

    /**
     * How points can be recharged.
     */
    public static class CurrencySettings implements Serializable {
        private static final long serialVersionUID = 1L;
        /** The recharge amounts offered, comma separated (for instance "100,500,1000"). */
        private String rechargeoptions;
        /** How many points one fen buys. */
        private int recharge_ratio = 1;

        /**
         * Points for an amount are its fen times this ratio: 100 fen at ratio 1 give 100 points.
         */
        public int getRecharge_ratio() {
            return recharge_ratio;
        }

        /**
         * Split on ',' to get the choices: "100,500,1000" gives three. Null when the key is
         * missing.
         */
        public String getRechargeoptions() {
            return rechargeoptions;
        }

        public void setRechargeoptions(String rechargeoptions) {
            this.rechargeoptions = rechargeoptions;
        }
    }

    /**
     * Shop settings.
     */
    public static class MallConfig implements Serializable {
        private static final long serialVersionUID = 1L;
        /** The icon of the "all categories" entry. */
        private Avatar all_categories_icon;

        /**
         * Null when the server sets no icon; the Avatar carries the image url.
         */
        public Avatar getAll_categories_icon() {
            return all_categories_icon;
        }

        public void setAll_categories_icon(Avatar all_categories_icon) {
            this.all_categories_icon = all_categories_icon;
        }
    }

    /**
     * Feed settings.
     */
    public static class FeedConfig implements Serializable {
        private static final long serialVersionUID = 1L;
        /** The number of characters a post shows before it is folded. */
        private int limit;

        /**
         * 0 when the key is missing.
         */
        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }
    }

    /**
     * The points (integration) settings a wallet page is opened with.
     */
    public static class IntegrationConfigBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /** The rules of the points, shown to the user. */
        private String rule;
        /** How many points one fen buys. */
        private int recharge_ratio = 1;
        /** The recharge amounts offered, in fen, comma separated. */
        private String recharge_options;
        /** The smallest and largest recharge, in fen. */
        private long recharge_min;
        private long recharge_max;
        /** The fewest and most points taken out at a time. */
        private long cash_min;
        private long cash_max;

        /**
         * This class has only getters; Gson writes its fields directly.
         */
        public String getRule() {
            return rule;
        }

        /**
         * 1 unless the JSON gives another ratio, for the same reason as
         * CurrencySettings.recharge_ratio. For example, 500 fen at ratio 10 give 5000 points.
         */
        public int getRecharge_ratio() {
            return recharge_ratio;
        }

        /**
         * Same comma-separated format as CurrencySettings.rechargeoptions, but under the key
         * recharge_options.
         */
        public String getRecharge_options() {
            return recharge_options;
        }

        /**
         * Each limit is 0 when its key is missing.
         */
        public long getRecharge_min() {
            return recharge_min;
        }

        public long getRecharge_max() {
            return recharge_max;
        }

        public long getCash_min() {
            return cash_min;
        }

        public long getCash_max() {
            return cash_max;
        }
    }
}
