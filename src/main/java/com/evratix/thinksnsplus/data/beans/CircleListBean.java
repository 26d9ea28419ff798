/*
 * Circle record that reaches the app from the server through Gson, is stored by CircleListBeanDao,
 * and travels between components as a Parcelable. writeToParcel and the Parcel constructor walk
 * the fields in one fixed order, with nested objects sent as Java-serialized values. Pivot holds
 * the current user's membership, and PivotConvert keeps it in a single column.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.Avatar;
import com.evratix.thinksnsplus.data.source.local.data_convert.BaseConvert;

import java.io.Serializable;

/**
 * A circle (a topic group users join and post feeds in); kept in the local database by
 * {@link CircleListBeanDao}.
 */
public class CircleListBean implements Parcelable, Serializable {
    /**
     * Fixed rather than derived from the shape of the class, so a serialized circle still reads
     * after fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so a circle can have no id; writeValue below keeps that null across a Parcel.
     */
    private Long id;
    private String name;
    /** The circle's logo as the server sends it; {@link #logoUrl} is a local image picked for it. */
    private Avatar logo;
    /**
     * Plain strings, so writeString carries a null as null and the circle can hold either the
     * server image, the local one, or both.
     */
    private String logoUrl;
    private String bgUrl;
    /** The cover image as the server sends it; {@link #bgUrl} is a local image picked for it. */
    private Avatar bg;
    private String desc;
    /** What the circle has been tipped in total. */
    private long reward_amount_count;
    /** Whether it is in the hot list. */
    private boolean isHotTopic;
    /**
     * Kept as the server's text; it is not parsed into a date.
     */
    private String created_at;
    /** Who created it. */
    private Long creator_user_id;
    /**
     * The counts are ints, so a key missing from the JSON leaves 0.
     */
    private int all_feeds_likes_count;
    private int feeds_count;
    private int followers_count;
    /** Whether the current user has joined it. */
    private boolean has_followed;
    /** Its review state: reviewing, passed or rejected. */
    private String status;
    /** The current user's membership, or null when not a member. */
    private Pivot pivot;
    private CircleCategoryBean category;
    /** Who may post in it. */
    private String publish_permission;
    /** What joining costs, 0 for free. */
    private int expense;
    /** How one joins: free, paid or by review. */
    private String join_mode;
    /** Who can see its feeds. */
    private String visible;
    /** The share of the income that goes to the creator, in percent. */
    private int divide;
    /** 1 when those invited must be reviewed too. */
    private int invited_audit;
    /** The state of the current user's request to join. */
    private String apply_for_status;
    /** How many records its log holds. */
    private int logs_count;
    /** The user of the first log record. */
    private UserInfoBean first_log;

    /**
     * Empty constructor, the one Gson and setter-based code start from.
     */
    public CircleListBean() {
    }

    /**
     * Sets every field at once in declaration order, which is also the order the Parcel methods
     * use.
     */
    public CircleListBean(Long id, String name, Avatar logo, String logoUrl, String bgUrl, Avatar bg, String desc, long reward_amount_count, boolean isHotTopic, String created_at, Long creator_user_id, int all_feeds_likes_count, int feeds_count, int followers_count, boolean has_followed, String status, Pivot pivot, CircleCategoryBean category, String publish_permission, int expense, String join_mode, String visible, int divide, int invited_audit, String apply_for_status, int logs_count, UserInfoBean first_log) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.logoUrl = logoUrl;
        this.bgUrl = bgUrl;
        this.bg = bg;
        this.desc = desc;
        this.reward_amount_count = reward_amount_count;
        this.isHotTopic = isHotTopic;
        this.created_at = created_at;
        this.creator_user_id = creator_user_id;
        this.all_feeds_likes_count = all_feeds_likes_count;
        this.feeds_count = feeds_count;
        this.followers_count = followers_count;
        this.has_followed = has_followed;
        this.status = status;
        this.pivot = pivot;
        this.category = category;
        this.publish_permission = publish_permission;
        this.expense = expense;
        this.join_mode = join_mode;
        this.visible = visible;
        this.divide = divide;
        this.invited_audit = invited_audit;
        this.apply_for_status = apply_for_status;
        this.logs_count = logs_count;
        this.first_log = first_log;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Avatar getLogo() {
        return logo;
    }

    public void setLogo(Avatar logo) {
        this.logo = logo;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public Avatar getBg() {
        return bg;
    }

    public void setBg(Avatar bg) {
        this.bg = bg;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getReward_amount_count() {
        return reward_amount_count;
    }

    public void setReward_amount_count(long reward_amount_count) {
        this.reward_amount_count = reward_amount_count;
    }

    public boolean getIsHotTopic() {
        return isHotTopic;
    }

    public void setIsHotTopic(boolean isHotTopic) {
        this.isHotTopic = isHotTopic;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public Long getCreator_user_id() {
        return creator_user_id;
    }

    public void setCreator_user_id(Long creator_user_id) {
        this.creator_user_id = creator_user_id;
    }

    public int getAll_feeds_likes_count() {
        return all_feeds_likes_count;
    }

    public void setAll_feeds_likes_count(int all_feeds_likes_count) {
        this.all_feeds_likes_count = all_feeds_likes_count;
    }

    public int getFeeds_count() {
        return feeds_count;
    }

    public void setFeeds_count(int feeds_count) {
        this.feeds_count = feeds_count;
    }

    public int getFollowers_count() {
        return followers_count;
    }

    public void setFollowers_count(int followers_count) {
        this.followers_count = followers_count;
    }

    public boolean getHas_followed() {
        return has_followed;
    }

    public void setHas_followed(boolean has_followed) {
        this.has_followed = has_followed;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Pivot getPivot() {
        return pivot;
    }

    public void setPivot(Pivot pivot) {
        // Per the field's rule, null here means the current user is not a member.
        this.pivot = pivot;
    }

    public CircleCategoryBean getCategory() {
        return category;
    }

    public void setCategory(CircleCategoryBean category) {
        this.category = category;
    }

    public String getPublish_permission() {
        return publish_permission;
    }

    public void setPublish_permission(String publish_permission) {
        this.publish_permission = publish_permission;
    }

    public int getExpense() {
        return expense;
    }

    public void setExpense(int expense) {
        this.expense = expense;
    }

    public String getJoin_mode() {
        return join_mode;
    }

    public void setJoin_mode(String join_mode) {
        this.join_mode = join_mode;
    }

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public int getDivide() {
        return divide;
    }

    public void setDivide(int divide) {
        this.divide = divide;
    }

    public int getInvited_audit() {
        return invited_audit;
    }

    public void setInvited_audit(int invited_audit) {
        this.invited_audit = invited_audit;
    }

    public String getApply_for_status() {
        return apply_for_status;
    }

    public void setApply_for_status(String apply_for_status) {
        this.apply_for_status = apply_for_status;
    }

    public int getLogs_count() {
        return logs_count;
    }

    public void setLogs_count(int logs_count) {
        this.logs_count = logs_count;
    }

    public UserInfoBean getFirst_log() {
        return first_log;
    }

    public void setFirst_log(UserInfoBean first_log) {
        this.first_log = first_log;
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor must read back exactly. A
     * field added in one place but not at the same spot in the other shifts every later read onto
     * the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the type, so a null Long survives the trip; writeLong could not carry
        // null.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        // Avatar travels through Java serialization, like pivot, category and first_log below, so
        // each of those classes must implement Serializable or the write throws.
        dest.writeSerializable(this.logo);
        dest.writeString(this.logoUrl);
        dest.writeString(this.bgUrl);
        dest.writeSerializable(this.bg);
        dest.writeString(this.desc);
        // A primitive, so writeLong is enough here, unlike the boxed ids.
        dest.writeLong(this.reward_amount_count);
        // A boolean goes as one byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte(this.isHotTopic ? (byte) 1 : (byte) 0);
        dest.writeString(this.created_at);
        dest.writeValue(this.creator_user_id);
        dest.writeInt(this.all_feeds_likes_count);
        dest.writeInt(this.feeds_count);
        dest.writeInt(this.followers_count);
        dest.writeByte(this.has_followed ? (byte) 1 : (byte) 0);
        dest.writeString(this.status);
        // A null pivot, meaning a non-member, is written as null and read back as null.
        dest.writeSerializable(this.pivot);
        dest.writeSerializable(this.category);
        dest.writeString(this.publish_permission);
        dest.writeInt(this.expense);
        dest.writeString(this.join_mode);
        dest.writeString(this.visible);
        dest.writeInt(this.divide);
        dest.writeInt(this.invited_audit);
        dest.writeString(this.apply_for_status);
        dest.writeInt(this.logs_count);
        dest.writeSerializable(this.first_log);
    }

    /**
     * Mirror of writeToParcel: each read consumes the next written value, so the two lists must
     * stay aligned field for field.
     */
    protected CircleListBean(Parcel in) {
        // Returns the boxed Long, or the null, that writeValue stored.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        // readSerializable returns null when null was written, so the casts also hold for missing
        // objects.
        this.logo = (Avatar) in.readSerializable();
        this.logoUrl = in.readString();
        this.bgUrl = in.readString();
        this.bg = (Avatar) in.readSerializable();
        this.desc = in.readString();
        this.reward_amount_count = in.readLong();
        this.isHotTopic = in.readByte() != 0;
        this.created_at = in.readString();
        // creator_user_id is boxed like id, so it is read with readValue for the same reason.
        this.creator_user_id = (Long) in.readValue(Long.class.getClassLoader());
        this.all_feeds_likes_count = in.readInt();
        this.feeds_count = in.readInt();
        this.followers_count = in.readInt();
        this.has_followed = in.readByte() != 0;
        this.status = in.readString();
        this.pivot = (Pivot) in.readSerializable();
        this.category = (CircleCategoryBean) in.readSerializable();
        this.publish_permission = in.readString();
        this.expense = in.readInt();
        this.join_mode = in.readString();
        this.visible = in.readString();
        this.divide = in.readInt();
        this.invited_audit = in.readInt();
        this.apply_for_status = in.readString();
        this.logs_count = in.readInt();
        // first_log is written last and read last.
        this.first_log = (UserInfoBean) in.readSerializable();
    }

    /**
     * Android finds this static field by name to rebuild circles from a Parcel, for example from
     * an Intent extra.
     */
    public static final Creator<CircleListBean> CREATOR = new Creator<CircleListBean>() {
        @Override
        public CircleListBean createFromParcel(Parcel source) {
            return new CircleListBean(source);
        }

        @Override
        public CircleListBean[] newArray(int size) {
            // An array of nulls of the requested size, for the caller to fill.
            return new CircleListBean[size];
        }
    };

    /**
     * The current user's membership of a circle.
     */
    public static class Pivot implements Serializable {
        /**
         * Fixed, so adding a field to Pivot does not stop older serialized Pivots from being read.
         */
        private static final long serialVersionUID = 1L;

        /**
         * The ids are boxed, so they stay null when the JSON omits them.
         */
        private Long user_id;
        private Long topic_id;
        /** member, administrator or founder. */
        private String role;

        public Long getUser_id() {
            return user_id;
        }

        public void setUser_id(Long user_id) {
            this.user_id = user_id;
        }

        public Long getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(Long topic_id) {
            this.topic_id = topic_id;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }
    }

    /**
     * Keeps a {@link Pivot} in one TEXT column as JSON.
     */
    public static class PivotConvert extends BaseConvert<Pivot> {
        /**
         * Hands BaseConvert the concrete class, which the erased type argument alone can't supply
         * at run time.
         */
        public PivotConvert() {
            super(Pivot.class);
        }
    }
}
