/*
 * Holds one goods item as the server sends it, and it is both Serializable and Parcelable. Its
 * Parcel form is the whole object turned into a JSON string by Gson, and CREATOR parses it back.
 * Nested types therefore travel inside that JSON, not through their own Parcel code. getUserPrice
 * picks between the normal price and the member price. Most fields are public and are read and
 * written directly.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.BaseListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * A goods (commodity) as the server sends it. Prices are in fen, score in points.
 * Parcelled as its JSON form.
 */
public class GoodsBean extends BaseListBean implements Serializable, Parcelable {
    /**
     * This is fixed so serialized copies keep matching the class.
     */
    public static final long serialVersionUID = 1L;
    /**
     * id is boxed, so an unsaved goods item has a null id. getMaxId then returns null too.
     */
    public Long id;
    public long user_id;
    public UserInfoBean user;
    public Long category_id;
    public String title;
    public String top_text;
    public String bottom_text;
    public List<com.evratix.thinksnsplus.data.beans.DynamicDetailBean.ImagesBean> content_images;
    public List<MediaBean> photos;
    /**
     * price, market_price and freight are in fen; score is in points. For example, a price of 9900
     * is 99.00 yuan.
     */
    public long price;
    public long market_price;
    public long score;
    public long freight;
    public String type;
    public BrandBean brand;
    public String deleted_at;
    public String topped_at;
    public String category_topped_at;
    /**
     * Gson uses the field name as the JSON key, so these keys are "isLiked" and "isCan_comment".
     */
    public boolean isLiked;
    public boolean isCan_comment;
    public Extra extra;
    public List<GoodsOptionBean> sku;
    public BuyConditions buy_conditions;
    public DoneStats user_done_stats;
    public long orders_count;
    public long comments_count;
    /**
     * order_min_qty and order_max_qty bound the quantity of one order. buy_limit_days and
     * buy_limit_qty bound how many the user may buy over that many days.
     */
    public int order_min_qty;
    public int order_max_qty;
    public int buy_limit_days;
    public int buy_limit_qty;
    public String buying_read;
    public List<String> remote_areas;
    public Long mall_order_id;

    /** The price the given user pays: the member price of its level for member goods. */
    public static long getUserPrice(GoodsBean goods, UserInfoBean user) {
        // Only the type "member" with extra.mine set returns the member price. For example, type
        // "member" with mine 8800 and price 9900 gives 8800. Any other type, or a missing extra or
        // mine, falls back to price.
        if ("member".equals(goods.type) && goods.extra != null && goods.extra.mine != null) {
            return goods.extra.mine;
        }
        return goods.price;
    }

    /**
     * These are the tier prices of a member goods item. mine is the price for the current user and
     * is the one getUserPrice uses.
     */
    public static class Extra implements Serializable {
        public Long low;
        public Long middle;
        public Long mine;
    }

    /**
     * Each condition is an Integer, so a condition the server does not send stays null. The
     * matching DoneStats counts are ints and default to 0.
     */
    public static class BuyConditions implements Serializable {
        public Integer checkin;
        public Integer comments;
        public Integer invite_users;
        public Integer share_commodities;
        public Integer share_topics;
        public Integer topic_feeds;
        public Integer topics;
    }

    public static class DoneStats implements Serializable {
        public int checkin;
        public int comments;
        public int invite_users;
        public int share_commodities;
        public int share_topics;
        public int topic_feeds;
        public int topics;
    }

    /**
     * One photo entry holds an image or a video. Its Parcel form is also its JSON string.
     */
    public static class MediaBean implements Serializable, Parcelable {
        public ImageBean image;
        public ImageBean video;

        public ImageBean getImage() {
            return image;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A new Gson is made on each call, so nothing is shared between parcels.
            dest.writeString(new Gson().toJson(this));
        }

        public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
            @Override
            public MediaBean createFromParcel(Parcel source) {
                // Rebuilds a new object from the JSON string written above.
                return new Gson().fromJson(source.readString(), MediaBean.class);
            }

            @Override
            public MediaBean[] newArray(int size) {
                return new MediaBean[size];
            }
        };
    }

    /**
     * Holds one stored media file: its address, storage node and size. It is Serializable only, so
     * it travels inside MediaBean's or GoodsBean's JSON.
     */
    public static class ImageBean implements Serializable {
        public String url;
        public String node;
        public String vendor;
        public int width;
        public int height;
        public String imgUrl;
        public String imgMimeType;

        public String getUrl() {
            return url;
        }
    }

    public String getTitle() {
        return title;
    }

    public List<MediaBean> getPhotos() {
        return photos;
    }

    public String getType() {
        return type;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTop_text() {
        return top_text;
    }

    public String getBottom_text() {
        return bottom_text;
    }

    public List<com.evratix.thinksnsplus.data.beans.DynamicDetailBean.ImagesBean> getContent_images() {
        return content_images;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    @Override
    public Long getMaxId() {
        // The list pages by goods id: the next request starts after the last item's id.
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This writes every non-transient field, including nested objects and the fields inherited
        // from BaseListBean, because Gson walks superclasses too. A field Gson cannot serialize
        // would break the parcel.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel source) {
            // Returns a new GoodsBean parsed from the string; the receiver never gets the sender's
            // instance.
            return new Gson().fromJson(source.readString(), GoodsBean.class);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };
}
