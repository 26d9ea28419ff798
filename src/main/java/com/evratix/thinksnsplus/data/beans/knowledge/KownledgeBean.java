/*
 * Holds one course record as parsed from JSON, with snake_case public fields whose names match the
 * JSON keys, plus plain accessors, and lets it move between Android components as a Parcelable or
 * through Java serialization. writeToParcel first delegates to the superclass and then writes the
 * fields in one fixed order. The Parcel constructor calls super(in) and reads the fields back in
 * exactly that order, and CREATOR routes unparcelling to that constructor. The nested cover,
 * author and category objects are flattened with writeParcelable, so each of those types must
 * itself be Parcelable.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evratix.baseproject.base.Avatar;
import com.evratix.baseproject.base.BaseListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.io.Serializable;

/**
 * 课程实体
 */
public class KownledgeBean extends BaseListBean implements Parcelable, Serializable {

    /**
     * Fixed serialization version: keeping this value lets already serialized instances still
     * deserialize after compatible field changes, and changing it makes them unreadable.
     */
    public static final long serialVersionUID = -798493945142181635L;

    public long comments_count;
    public String created_at;
    public String deleted_at;
    public String updated_at;
    /**
     * Boxed so that a missing id stays null instead of becoming 0; writeValue and readValue carry
     * that null through a Parcel round trip.
     */
    public Long id;
    public long author_id;
    public long category_id;
    /**
     * Flattened with writeParcelable and rebuilt with the Avatar class loader, so a null cover
     * comes back as null.
     */
    public Avatar cover;
    public String title;
    public String subtitle;
    public String intro;
    public long price;
    public long score;
    public boolean can_comment;
    public boolean purchased;
    public int status;
    public boolean has_paid_content;
    public boolean chapters_enabled;
    public long orders_count;
    public long likes_count;
    public long views_count;
    public String topped_at;
    public String author_topped_at;
    public String category_topped_at;
    public long chapters_count;
    public long chapters_unpub_count;
    public long chapters_pub_count;
    public long chapters_trashed_count;
    /**
     * Gson fills this from the "author" JSON key, not from "user"; the accessors keep the field
     * name.
     */
    @SerializedName("author")
    public UserInfoBean user;
    /**
     * Gson fills this from the "category" JSON key, while category_id holds the numeric id next to
     * it.
     */
    @SerializedName("category")
    public KownCategorysBean category;
    /**
     * Not written to the Parcel, so a copy rebuilt from a Parcel has 0 here and the position must
     * be set again.
     */
    public int pos; // adapter pos
    /**
     * Boxed and parcelled with writeValue, so an absent value is still null after a round trip.
     */
    public Long kown_order_id; // 订单 id
    public boolean liked;//当前用户是否点赞
    public String free_content;//试读内容.
    public String paid_content;//全文.

    public KownledgeBean() {
    }

    public long getAuthor_id() {
        return author_id;
    }

    public String getAuthor_topped_at() {
        return author_topped_at;
    }

    public KownCategorysBean getCategory() {
        return category;
    }

    public long getCategory_id() {
        return category_id;
    }

    public String getCategory_topped_at() {
        return category_topped_at;
    }

    public long getChapters_count() {
        return chapters_count;
    }

    public long getChapters_pub_count() {
        return chapters_pub_count;
    }

    public long getChapters_trashed_count() {
        return chapters_trashed_count;
    }

    public long getChapters_unpub_count() {
        return chapters_unpub_count;
    }

    public long getComments_count() {
        return comments_count;
    }

    public Avatar getCover() {
        return cover;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public String getFree_content() {
        return free_content;
    }

    public Long getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public Long getKown_order_id() {
        return kown_order_id;
    }

    public long getLikes_count() {
        return likes_count;
    }

    public long getOrders_count() {
        return orders_count;
    }

    public String getPaid_content() {
        return paid_content;
    }

    public int getPos() {
        return pos;
    }

    public long getPrice() {
        return price;
    }

    public long getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTopped_at() {
        return topped_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public long getViews_count() {
        return views_count;
    }

    public boolean isCan_comment() {
        return can_comment;
    }

    public boolean isChapters_enabled() {
        return chapters_enabled;
    }

    public boolean isHas_paid_content() {
        return has_paid_content;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setAuthor_id(long author_id) {
        this.author_id = author_id;
    }

    public void setAuthor_topped_at(String author_topped_at) {
        this.author_topped_at = author_topped_at;
    }

    public void setCan_comment(boolean can_comment) {
        this.can_comment = can_comment;
    }

    public void setCategory(KownCategorysBean category) {
        this.category = category;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public void setCategory_topped_at(String category_topped_at) {
        this.category_topped_at = category_topped_at;
    }

    public void setChapters_count(long chapters_count) {
        this.chapters_count = chapters_count;
    }

    public void setChapters_enabled(boolean chapters_enabled) {
        this.chapters_enabled = chapters_enabled;
    }

    public void setChapters_pub_count(long chapters_pub_count) {
        this.chapters_pub_count = chapters_pub_count;
    }

    public void setChapters_trashed_count(long chapters_trashed_count) {
        this.chapters_trashed_count = chapters_trashed_count;
    }

    public void setChapters_unpub_count(long chapters_unpub_count) {
        this.chapters_unpub_count = chapters_unpub_count;
    }

    public void setComments_count(long comments_count) {
        this.comments_count = comments_count;
    }

    public void setCover(Avatar cover) {
        this.cover = cover;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setFree_content(String free_content) {
        this.free_content = free_content;
    }

    public void setHas_paid_content(boolean has_paid_content) {
        this.has_paid_content = has_paid_content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setKown_order_id(Long kown_order_id) {
        this.kown_order_id = kown_order_id;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setLikes_count(long likes_count) {
        this.likes_count = likes_count;
    }

    public void setOrders_count(long orders_count) {
        this.orders_count = orders_count;
    }

    public void setPaid_content(String paid_content) {
        this.paid_content = paid_content;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopped_at(String topped_at) {
        this.topped_at = topped_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public void setViews_count(long views_count) {
        this.views_count = views_count;
    }

    /**
     * Returns 0, declaring that the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first so that super(in) in the Parcel constructor consumes it
        // before any field read below; moving this call would shift every later read.
        super.writeToParcel(dest, flags);
        // writeValue writes a type tag and accepts null, which writeLong could not do for a boxed
        // Long without unboxing it.
        dest.writeValue(this.id);
        dest.writeLong(this.author_id);
        dest.writeLong(this.category_id);
        dest.writeParcelable(this.cover, flags);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.intro);
        dest.writeLong(this.price);
        dest.writeLong(this.score);
        // Booleans are stored as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.chapters_enabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.free_content);
        dest.writeString(this.paid_content);
        dest.writeLong(this.views_count);
        dest.writeLong(this.likes_count);
        dest.writeLong(this.orders_count);
        dest.writeLong(this.comments_count);
        dest.writeInt(this.status);
        dest.writeString(this.topped_at);
        dest.writeString(this.author_topped_at);
        dest.writeString(this.category_topped_at);
        dest.writeString(this.updated_at);
        dest.writeString(this.created_at);
        dest.writeString(this.deleted_at);
        // The four flags liked, purchased, can_comment and has_paid_content are written in this
        // order, and the constructor must read them in the same order or their values would swap.
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.purchased ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_comment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.has_paid_content ? (byte) 1 : (byte) 0);
        dest.writeLong(this.chapters_count);
        dest.writeLong(this.chapters_unpub_count);
        dest.writeLong(this.chapters_pub_count);
        dest.writeLong(this.chapters_trashed_count);
        // Nested user and category are written in place; a null is written as a null marker and
        // readParcelable returns null for it.
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.category, flags);
        // Written last, so the constructor must also read it last; a field added to one method
        // must go at the same point in the other.
        dest.writeValue(this.kown_order_id);
    }

    /**
     * Rebuilds an instance from data produced by writeToParcel. Each read mirrors one write of the
     * same type at the same position, so the Parcel holds no field names and a mismatch silently
     * corrupts every field after it.
     */
    public KownledgeBean(Parcel in) {
        super(in);
        // The cast is needed because readValue returns Object; a null written earlier comes back
        // as null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.author_id = in.readLong();
        this.category_id = in.readLong();
        // The class loader lets the Parcel locate the Avatar type when rebuilding the nested
        // object.
        this.cover = in.readParcelable(Avatar.class.getClassLoader());
        this.title = in.readString();
        this.subtitle = in.readString();
        this.intro = in.readString();
        this.price = in.readLong();
        this.score = in.readLong();
        // Any nonzero byte reads as true, matching the 1/0 encoding used when writing.
        this.chapters_enabled = in.readByte() != 0;
        this.free_content = in.readString();
        this.paid_content = in.readString();
        this.views_count = in.readLong();
        this.likes_count = in.readLong();
        this.orders_count = in.readLong();
        this.comments_count = in.readLong();
        this.status = in.readInt();
        this.topped_at = in.readString();
        this.author_topped_at = in.readString();
        this.category_topped_at = in.readString();
        this.updated_at = in.readString();
        this.created_at = in.readString();
        this.deleted_at = in.readString();
        this.liked = in.readByte() != 0;
        this.purchased = in.readByte() != 0;
        this.can_comment = in.readByte() != 0;
        this.has_paid_content = in.readByte() != 0;
        this.chapters_count = in.readLong();
        this.chapters_unpub_count = in.readLong();
        this.chapters_pub_count = in.readLong();
        this.chapters_trashed_count = in.readLong();
        // Both nested beans are read back in the order they were written, user before category.
        this.user = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.category = in.readParcelable(KownCategorysBean.class.getClassLoader());
        this.kown_order_id = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Required by Parcelable: Android calls createFromParcel to rebuild a bean through the Parcel
     * constructor and newArray to allocate a typed array whose slots start as null.
     */
    public static final Creator<KownledgeBean> CREATOR = new Creator<KownledgeBean>() {
        @Override
        public KownledgeBean createFromParcel(Parcel source) {
            return new KownledgeBean(source);
        }

        @Override
        public KownledgeBean[] newArray(int size) {
            return new KownledgeBean[size];
        }
    };
}
