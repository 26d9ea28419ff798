/*
 * Holds everything needed to publish one goods item and lets it travel either through Java
 * serialization or through an Android Parcel. writeToParcel writes the fields in one fixed order,
 * and the Parcel constructor reads them back in exactly that order, so a field added to one must
 * be added to the other at the same position. The nested beans carry media entries, optional
 * third-party listing ids for four platforms, and member prices whose getMine picks the lowest set
 * price. Fields are public, so callers may set them directly or through the accessors; only
 * getExtra adds behaviour by creating extra on demand.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Describe  发布商品的数据 必须是可序列化的
 */

public class SendGoodsDataBean implements Serializable, Parcelable {
    /**
     * Fixed id for Java serialization; changing it makes instances serialized with the old value
     * fail to deserialize.
     */
    public static final long serialVersionUID         = 3111957418081107137L;

    public static final  String         GOODS_TYPE_MEMBER = "member";
    public static final  String         GOODS_TYPE_SCORE = "score";
    /**
     * Android looks up this static CREATOR to rebuild the bean from a Parcel; it simply delegates
     * to the Parcel constructor further down.
     */
    public static final  Parcelable.Creator<SendGoodsDataBean> CREATOR           = new Parcelable.Creator<SendGoodsDataBean>() {
        @Override
        public SendGoodsDataBean createFromParcel(Parcel source) {
            return new SendGoodsDataBean(source);
        }

        @Override
        public SendGoodsDataBean[] newArray(int size) {
            return new SendGoodsDataBean[size];
        }
    };
    /**
     * Most numeric and flag fields are boxed, so null means "not set"; writeValue/readValue keep
     * that null across a Parcel round trip.
     */
    public Integer user_id;
    public Integer category_id;
    public List<SendMediaBean> photos;
    public String title;
    public Integer brand_id;
    /**
     * A new bean starts as the member type unless setType or the Parcel constructor replaces it.
     */
    public String type = GOODS_TYPE_MEMBER;
    public MemberExtra extra;
    /**
     * price and score start at 0 instead of null, unlike the other boxed numbers, so a fresh bean
     * reports 0 for both.
     */
    public Integer price = 0;
    public Integer score = 0;
    public Integer market_price;
    /**
     * Still written and read in the Parcel stream, so its slot must stay in both methods even
     * while deprecated.
     */
    @Deprecated
    public List<String> options;
    public List<GoodsOptionBean> sku;
    public String top_text;
    public String bottom_text;
    public Boolean topped;
    public Boolean deleted;
    public List<String> content_images;
    public Boolean category_topped;
    public  Long goodsId;
    public Integer buy_limit_days;
    public Integer buy_limit_qty;
    public Integer order_min_qty;
    public Integer order_max_qty;
    public String buying_read;
    public List<String> remote_areas;
    public List<GoodsBean.MediaBean> netPhotos;
    public List<DynamicDetailBean.ImagesBean> netContentImages;
    public ThirdGoodsAddressContainerBean third_parties;

    /**
     * Primitive, so it defaults to 0 and cannot be null; it is written last with writeInt.
     */
    public int freight;

    public String getBottom_text() {
        return bottom_text;
    }

    public Integer getBrand_id() {
        return brand_id;
    }

    public Integer getBuy_limit_days() {
        return buy_limit_days;
    }

    public Integer getBuy_limit_qty() {
        return buy_limit_qty;
    }

    public String getBuying_read() {
        return buying_read;
    }

    public Integer getCategory_id() {
        return category_id;
    }

    public Boolean getCategory_topped() {
        return category_topped;
    }



    public List<String> getContent_images() {
        return content_images;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    /**
     * Creates an empty MemberExtra on first access so callers never receive null; after this call
     * extra is non-null and will be parcelled as an object rather than as null.
     */
    public MemberExtra getExtra() {
        if (extra == null) {
            extra = new MemberExtra();
        }
        return extra;
    }

    public int getFreight() {
        return freight;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public Integer getMarket_price() {
        return market_price;
    }

    public List<DynamicDetailBean.ImagesBean> getNetContentImages() {
        return netContentImages;
    }

    public List<GoodsBean.MediaBean> getNetPhotos() {
        return netPhotos;
    }

    public List<String> getOptions() {
        return options;
    }

    public Integer getOrder_max_qty() {
        return order_max_qty;
    }

    public Integer getOrder_min_qty() {
        return order_min_qty;
    }

    public List<SendMediaBean> getPhotos() {
        return photos;
    }

    public Integer getPrice() {
        return price;
    }

    public List<String> getRemote_areas() {
        return remote_areas;
    }

    public Integer getScore() {
        return score;
    }

    public List<GoodsOptionBean> getSku() {
        return sku;
    }

    public ThirdGoodsAddressContainerBean getThird_parties() {
        return third_parties;
    }

    public String getTitle() {
        return title;
    }

    public String getTop_text() {
        return top_text;
    }

    public Boolean getTopped() {
        return topped;
    }

    public String getType() {
        return type;
    }


    public Integer getUser_id() {
        return user_id;
    }

    public void setBottom_text(String bottom_text) {
        this.bottom_text = bottom_text;
    }

    public void setBrand_id(Integer brand_id) {
        this.brand_id = brand_id;
    }

    public void setBuy_limit_days(Integer buy_limit_days) {
        this.buy_limit_days = buy_limit_days;
    }

    public void setBuy_limit_qty(Integer buy_limit_qty) {
        this.buy_limit_qty = buy_limit_qty;
    }

    public void setBuying_read(String buying_read) {
        this.buying_read = buying_read;
    }

    public void setCategory_id(Integer category_id) {
        this.category_id = category_id;
    }

    public void setCategory_topped(Boolean category_topped) {
        this.category_topped = category_topped;
    }


    public void setContent_images(List<String> content_images) {
        this.content_images = content_images;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setExtra(MemberExtra extra) {
        this.extra = extra;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setMarket_price(Integer market_price) {
        this.market_price = market_price;
    }

    public void setNetContentImages(List<DynamicDetailBean.ImagesBean> netContentImages) {
        this.netContentImages = netContentImages;
    }

    public void setNetPhotos(List<GoodsBean.MediaBean> netPhotos) {
        this.netPhotos = netPhotos;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setOrder_max_qty(Integer order_max_qty) {
        this.order_max_qty = order_max_qty;
    }

    public void setOrder_min_qty(Integer order_min_qty) {
        this.order_min_qty = order_min_qty;
    }

    public void setPhotos(List<SendMediaBean> photos) {
        this.photos = photos;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setRemote_areas(List<String> remote_areas) {
        this.remote_areas = remote_areas;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setSku(List<GoodsOptionBean> sku) {
        this.sku = sku;
    }

    public void setThird_parties(ThirdGoodsAddressContainerBean third_parties) {
        this.third_parties = third_parties;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop_text(String top_text) {
        this.top_text = top_text;
    }

    public void setTopped(Boolean topped) {
        this.topped = topped;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    /**
     * One media entry given by an image string and an optional video string; the single-argument
     * constructor leaves video null.
     */
    public static class SendMediaBean implements Serializable, Parcelable {
        public String image;
        public String video;

        public String getImage() {
            return image;
        }

        public String getVideo() {
            return video;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public SendMediaBean(String image) {
            this.image = image;
        }

        public SendMediaBean(String image, String video) {
            this.image = image;
            this.video = video;
        }

        public SendMediaBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes image then video; the Parcel constructor below must read them in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.image);
            dest.writeString(this.video);
        }

        /**
         * Reads the two strings in the order writeToParcel wrote them; null strings come back as
         * null.
         */
        public SendMediaBean(Parcel in) {
            this.image = in.readString();
            this.video = in.readString();
        }

        /**
         * Used by createTypedArrayList when the outer bean rebuilds its photos list.
         */
        public static final Parcelable.Creator<SendMediaBean> CREATOR = new Parcelable.Creator<SendMediaBean>() {
            @Override
            public SendMediaBean createFromParcel(Parcel source) {
                return new SendMediaBean(source);
            }

            @Override
            public SendMediaBean[] newArray(int size) {
                return new SendMediaBean[size];
            }
        };
    }

    /**
     * Optional listing id per platform; any of the four may be null, which writeParcelable records
     * and readParcelable returns as null.
     */
    public static class ThirdGoodsAddressContainerBean implements Serializable,Parcelable{
        /**
         * taobao : {"id":"s"}
         * jd : {"id":"string"}
         * tmall : {"id":"string"}
         * pdd : {"id":"string"}
         */

        public static final long serialVersionUID = -6165696365029596659L;
        /**
         * Each platform field holds at most one id bean, as the sample JSON above shows.
         */
        public ThirdGoodsAddressBean taobao;
        public ThirdGoodsAddressBean jd;
        public ThirdGoodsAddressBean tmall;
        public ThirdGoodsAddressBean pdd;

        public ThirdGoodsAddressContainerBean() {
        }

        public ThirdGoodsAddressBean getJd() {
            return jd;
        }

        public ThirdGoodsAddressBean getPdd() {
            return pdd;
        }

        public ThirdGoodsAddressBean getTaobao() {
            return taobao;
        }

        public ThirdGoodsAddressBean getTmall() {
            return tmall;
        }

        public void setJd(ThirdGoodsAddressBean jd) {
            this.jd = jd;
        }

        public void setPdd(ThirdGoodsAddressBean pdd) {
            this.pdd = pdd;
        }

        public void setTaobao(ThirdGoodsAddressBean taobao) {
            this.taobao = taobao;
        }

        public void setTmall(ThirdGoodsAddressBean tmall) {
            this.tmall = tmall;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order taobao, jd, tmall, pdd must match the reads in the Parcel constructor,
            // otherwise the ids land on the wrong platforms.
            dest.writeParcelable(this.taobao, flags);
            dest.writeParcelable(this.jd, flags);
            dest.writeParcelable(this.tmall, flags);
            dest.writeParcelable(this.pdd, flags);
        }

        public ThirdGoodsAddressContainerBean(Parcel in) {
            // Each read uses the class loader of ThirdGoodsAddressBean so its CREATOR can be
            // found.
            this.taobao = in.readParcelable(ThirdGoodsAddressBean.class.getClassLoader());
            this.jd = in.readParcelable(ThirdGoodsAddressBean.class.getClassLoader());
            this.tmall = in.readParcelable(ThirdGoodsAddressBean.class.getClassLoader());
            this.pdd = in.readParcelable(ThirdGoodsAddressBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<ThirdGoodsAddressContainerBean> CREATOR = new Parcelable.Creator<ThirdGoodsAddressContainerBean>() {
            @Override
            public ThirdGoodsAddressContainerBean createFromParcel(Parcel source) {
                return new ThirdGoodsAddressContainerBean(source);
            }

            @Override
            public ThirdGoodsAddressContainerBean[] newArray(int size) {
                return new ThirdGoodsAddressContainerBean[size];
            }
        };
    }

    /**
     * Wraps a single string id for one platform; the id is parcelled as a plain string and may be
     * null.
     */
    public static class ThirdGoodsAddressBean implements Serializable,Parcelable{
        /**
         * id : s
         */

        public static final long serialVersionUID = -6391063979036456658L;
        public String id;

        public ThirdGoodsAddressBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
        }

        public ThirdGoodsAddressBean(Parcel in) {
            this.id = in.readString();
        }

        public static final Parcelable.Creator<ThirdGoodsAddressBean> CREATOR = new Parcelable.Creator<ThirdGoodsAddressBean>() {
            @Override
            public ThirdGoodsAddressBean createFromParcel(Parcel source) {
                return new ThirdGoodsAddressBean(source);
            }

            @Override
            public ThirdGoodsAddressBean[] newArray(int size) {
                return new ThirdGoodsAddressBean[size];
            }
        };
    }

    /**
     * Two optional member prices; either may be null independently, and getMine resolves them into
     * one int.
     */
    public static class MemberExtra implements Serializable,Parcelable {
        public static final long serialVersionUID = 4371519405652480107L;
        public Integer low;
        public Integer middle;
        public MemberExtra() {
        }

        public Integer getLow() {
            return low;
        }

        public Integer getMiddle() {
            return middle;
        }

        /**
         * 取已设置的价格中较小的一个，都未设置时为 0
         */
        public int getMine() {
            // Traces: low=null, middle=null gives 0; low=null, middle=30 gives 30; low=20,
            // middle=null gives 20; low=20, middle=30 gives Math.min(30, 20) = 20.
            if (low == null) {
                return (middle == null ? 0 : middle);
            }
            if (middle == null) {
                return low;
            }
            return Math.min(middle, low);
        }

        public void setLow(Integer low) {
            this.low = low;
        }

        public void setMiddle(Integer middle) {
            this.middle = middle;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue is used instead of writeInt so a null price survives; the constructor
            // reads it back with readValue and casts to Integer.
            dest.writeValue(this.low);
            dest.writeValue(this.middle);
        }

        public MemberExtra(Parcel in) {
            this.low = (Integer) in.readValue(Integer.class.getClassLoader());
            this.middle = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        /**
         * Used by the outer bean's readParcelable call for its extra field.
         */
        public static final Parcelable.Creator<MemberExtra> CREATOR = new Parcelable.Creator<MemberExtra>() {
            @Override
            public MemberExtra createFromParcel(Parcel source) {
                return new MemberExtra(source);
            }

            @Override
            public MemberExtra[] newArray(int size) {
                return new MemberExtra[size];
            }
        };
    }

    /**
     * Leaves type as member, price, score and freight at 0, and every other field null.
     */
    public SendGoodsDataBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write here has a matching read at the same position in the Parcel constructor; the
     * order is not the field declaration order, for example deleted is written before topped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed values go through writeValue, which tags the type, so null and non-null both
        // round-trip.
        dest.writeValue(this.user_id);
        dest.writeValue(this.category_id);
        // writeTypedList writes a null list as a marker, and createTypedArrayList returns null for
        // it, so a null photos list stays null.
        dest.writeTypedList(this.photos);
        dest.writeString(this.title);
        dest.writeValue(this.brand_id);
        dest.writeString(this.type);
        // A null extra is written as null here, so a bean that never called getExtra keeps extra
        // null after unparcelling.
        dest.writeParcelable(this.extra, flags);
        dest.writeValue(this.price);
        dest.writeValue(this.score);
        dest.writeValue(this.market_price);
        dest.writeStringList(this.options);
        // sku uses the generic writeList, so each element is written through writeValue and must
        // be a type that Parcel can write that way.
        dest.writeList(this.sku);
        dest.writeString(this.top_text);
        dest.writeString(this.bottom_text);
        dest.writeStringList(this.content_images);
        dest.writeValue(this.deleted);
        dest.writeValue(this.topped);
        dest.writeValue(this.category_topped);
        // goodsId is a Long, so the matching read must cast to Long, not Integer.
        dest.writeValue(this.goodsId);
        dest.writeValue(this.buy_limit_days);
        dest.writeValue(this.buy_limit_qty);
        dest.writeValue(this.order_min_qty);
        dest.writeValue(this.order_max_qty);
        dest.writeString(this.buying_read);
        dest.writeStringList(this.remote_areas);
        // Both network lists are typed lists whose element CREATORs are passed to
        // createTypedArrayList on the reading side.
        dest.writeTypedList(this.netPhotos);
        dest.writeTypedList(this.netContentImages);
        // The container writes its four platform entries itself; null is written as null.
        dest.writeParcelable(this.third_parties, flags);

        // Written with writeInt because freight is primitive; it must stay the final write to
        // match the final read.
        dest.writeInt(this.freight);
    }

    /**
     * Reads the stream in exactly the order writeToParcel wrote it; reading any value out of turn
     * shifts every later read and scrambles or breaks the rest of the bean.
     */
    public SendGoodsDataBean(Parcel in) {
        // Each readValue result is cast to the boxed type that was written; a null written value
        // comes back as null.
        this.user_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.category_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.photos = in.createTypedArrayList(SendMediaBean.CREATOR);
        this.title = in.readString();
        this.brand_id = (Integer) in.readValue(Integer.class.getClassLoader());
        // Replaces the member default with whatever was written, including null.
        this.type = in.readString();
        this.extra = in.readParcelable(MemberExtra.class.getClassLoader());
        // If price or score was set to null before parcelling, it comes back null rather than the
        // 0 default.
        this.price = (Integer) in.readValue(Integer.class.getClassLoader());
        this.score = (Integer) in.readValue(Integer.class.getClassLoader());
        this.market_price = (Integer) in.readValue(Integer.class.getClassLoader());
        // createStringArrayList returns null for a list that was written as null, keeping null
        // lists null.
        this.options = in.createStringArrayList();
        // A fresh list is created and then filled by readList, so after a round trip sku is a list
        // instead of null even if it was null before.
        this.sku = new ArrayList<GoodsOptionBean>();
        in.readList(this.sku, GoodsOptionBean.class.getClassLoader());
        this.top_text = in.readString();
        this.bottom_text = in.readString();
        this.content_images = in.createStringArrayList();
        // These three flags are read in the order deleted, topped, category_topped, matching the
        // writes rather than the field declarations.
        this.deleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.topped = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.category_topped = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The Long class loader matches the Long that writeValue tagged for goodsId.
        this.goodsId = (Long) in.readValue(Long.class.getClassLoader());
        this.buy_limit_days = (Integer) in.readValue(Integer.class.getClassLoader());
        this.buy_limit_qty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.order_min_qty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.order_max_qty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.buying_read = in.readString();
        this.remote_areas = in.createStringArrayList();
        // Elements are rebuilt with their own CREATORs; the list types must match the ones passed
        // to writeTypedList.
        this.netPhotos = in.createTypedArrayList(GoodsBean.MediaBean.CREATOR);
        this.netContentImages = in.createTypedArrayList(DynamicDetailBean.ImagesBean.CREATOR);
        // Uses the container's class loader so its CREATOR, and through it the nested id beans,
        // can be resolved.
        this.third_parties = in.readParcelable(ThirdGoodsAddressContainerBean.class.getClassLoader());

        // Last read in the stream; it pairs with the final writeInt in writeToParcel.
        this.freight = in.readInt();
    }
}
