/*
 * Holds one course order as a JSON-mapped bean: two user records, the ordered course, score and
 * amount totals, payment data, remarks and reading progress. It can be passed as a Parcelable or
 * serialized. writeToParcel delegates to the superclass and then writes the fields in a fixed
 * order; the Parcel constructor reads them back in that order after super(in), and CREATOR hands
 * unparcelling to that constructor. Ids and money fields are boxed Longs written with writeValue,
 * so a null amount stays null across the round trip instead of turning into 0. The nested course
 * is flattened through its own writeToParcel, so its whole layout is embedded inside this one.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.BaseListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.WXPayInfo;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;

import java.io.Serializable;

/**
 * 课程订单实体
 */
public class KownledgeOrderBean extends BaseListBean implements Parcelable, Serializable {


    /**
     * Fixed serialization version: keeping it lets stored instances still deserialize after
     * compatible changes, and changing it makes them unreadable.
     */
    public static final long serialVersionUID = -1835424960591400058L;
    /**
     * Not written to the Parcel, so it is null in a copy rebuilt from a Parcel, while
     * last_read_cid, which is parcelled, keeps its value.
     */
    public ChapterBean last_read_chapter;
    /**
     * Boxed ids are parcelled with writeValue, so a missing id is still null after a round trip.
     */
    public Long id;
    public Long user_id;
    public Long commodity_id;//课程id
    public Long shopkeeper_id;
    /**
     * Plain int parcelled with writeInt, so it is 0 when the JSON leaves it out.
     */
    public int quantity;
    /**
     * The score and amount fields from here on are boxed Longs, written and read one by one with
     * writeValue and readValue in this declaration order.
     */
    public Long total_score;
    public Long shop_score;
    public Long tax_score;
    public Long total_amount;
    public Long shop_amount;
    public Long tax_amount;
    public Long pay_balance;
    public Long pay_amount;
    public GoodsAddressBean address;  //收货地址
    public String trade_no;//订单号
    public String pay_method;//付款方式
    /**
     * Plain int, so Gson leaves it at 0 when the JSON has no such key.
     */
    public int pay_status;//支付状态
    /**
     * Flattened with writeParcelable and read back with the WXPayInfo class loader; null stays
     * null.
     */
    public WXPayInfo pay_data; // 微信支付信息
    public UserInfoBean user; // 课程购买者
    public UserInfoBean author;// 课程作者
    /**
     * The full course bean is nested, including its superclass data and its content strings, so
     * the size of the parcel grows with the course text.
     */
    public KownledgeBean knowledge;// 课程
    public String paid_at;//支付时间
    public String user_remark;//用户备注
    public String shop_remark;//卖家备注
    public String commodity_option; // 商品购买后 选的规格型号

    /** 已评论的评论id */
    public int comment_id;

    /** 上次阅读到的章节 id */
    public long last_read_cid;
    /**
     * Timestamps are kept as the strings received; nothing in this class parses them.
     */
    public String updated_at;
    public String created_at;
    public String user_deleted_at;
    public String shop_deleted_at;

    public KownledgeOrderBean() {
    }

    public GoodsAddressBean getAddress() {
        return address;
    }

    public UserInfoBean getAuthor() {
        return author;
    }

    public int getComment_id() {
        return comment_id;
    }

    public Long getCommodity_id() {
        return commodity_id;
    }

    public String getCommodity_option() {
        return commodity_option;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Long getId() {
        return id;
    }

    public KownledgeBean getKnowledge() {
        return knowledge;
    }

    public ChapterBean getLast_read_chapter() {
        return last_read_chapter;
    }

    public long getLast_read_cid() {
        return last_read_cid;
    }

    public String getPaid_at() {
        return paid_at;
    }

    public Long getPay_amount() {
        return pay_amount;
    }

    public Long getPay_balance() {
        return pay_balance;
    }

    public WXPayInfo getPay_data() {
        return pay_data;
    }

    public String getPay_method() {
        return pay_method;
    }

    public int getPay_status() {
        return pay_status;
    }

    public int getQuantity() {
        return quantity;
    }

    public Long getShop_amount() {
        return shop_amount;
    }

    public String getShop_deleted_at() {
        return shop_deleted_at;
    }

    public String getShop_remark() {
        return shop_remark;
    }

    public Long getShop_score() {
        return shop_score;
    }

    public Long getShopkeeper_id() {
        return shopkeeper_id;
    }

    public Long getTax_amount() {
        return tax_amount;
    }

    public Long getTax_score() {
        return tax_score;
    }

    public Long getTotal_amount() {
        return total_amount;
    }

    public Long getTotal_score() {
        return total_score;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public String getUser_deleted_at() {
        return user_deleted_at;
    }

    public Long getUser_id() {
        return user_id;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public void setAddress(GoodsAddressBean address) {
        this.address = address;
    }

    public void setAuthor(UserInfoBean author) {
        this.author = author;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public void setCommodity_id(Long commodity_id) {
        this.commodity_id = commodity_id;
    }

    public void setCommodity_option(String commodity_option) {
        this.commodity_option = commodity_option;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKnowledge(KownledgeBean knowledge) {
        this.knowledge = knowledge;
    }

    public void setLast_read_chapter(ChapterBean last_read_chapter) {
        this.last_read_chapter = last_read_chapter;
    }

    public void setLast_read_cid(long last_read_cid) {
        this.last_read_cid = last_read_cid;
    }

    public void setPaid_at(String paid_at) {
        this.paid_at = paid_at;
    }

    public void setPay_amount(Long pay_amount) {
        this.pay_amount = pay_amount;
    }

    public void setPay_balance(Long pay_balance) {
        this.pay_balance = pay_balance;
    }

    public void setPay_data(WXPayInfo pay_data) {
        this.pay_data = pay_data;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setShop_amount(Long shop_amount) {
        this.shop_amount = shop_amount;
    }

    public void setShop_deleted_at(String shop_deleted_at) {
        this.shop_deleted_at = shop_deleted_at;
    }

    public void setShop_remark(String shop_remark) {
        this.shop_remark = shop_remark;
    }

    public void setShop_score(Long shop_score) {
        this.shop_score = shop_score;
    }

    public void setShopkeeper_id(Long shopkeeper_id) {
        this.shopkeeper_id = shopkeeper_id;
    }

    public void setTax_amount(Long tax_amount) {
        this.tax_amount = tax_amount;
    }

    public void setTax_score(Long tax_score) {
        this.tax_score = tax_score;
    }

    public void setTotal_amount(Long total_amount) {
        this.total_amount = total_amount;
    }

    public void setTotal_score(Long total_score) {
        this.total_score = total_score;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public void setUser_deleted_at(String user_deleted_at) {
        this.user_deleted_at = user_deleted_at;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark;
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
        // Superclass data must come first to line up with super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        // writeValue tags each boxed Long and accepts null, which writeLong would not.
        dest.writeValue(this.id);
        dest.writeValue(this.user_id);
        dest.writeValue(this.commodity_id);
        dest.writeValue(this.shopkeeper_id);
        // The int fields quantity and pay_status sit between the boxed values, so their positions
        // must match exactly on the reading side.
        dest.writeInt(this.quantity);
        dest.writeValue(this.total_score);
        dest.writeValue(this.shop_score);
        dest.writeValue(this.tax_score);
        dest.writeValue(this.total_amount);
        dest.writeValue(this.shop_amount);
        dest.writeValue(this.tax_amount);
        dest.writeValue(this.pay_balance);
        dest.writeValue(this.pay_amount);
        // Nested beans are flattened in place; a null is written as a marker and read back as
        // null.
        dest.writeParcelable(this.address, flags);
        dest.writeString(this.trade_no);
        dest.writeString(this.pay_method);
        dest.writeInt(this.pay_status);
        dest.writeParcelable(this.pay_data, flags);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.author, flags);
        // The course is written through its own writeToParcel; reading it back relies on
        // KownledgeBean's CREATOR found through its class loader.
        dest.writeParcelable(this.knowledge, flags);
        dest.writeString(this.paid_at);
        dest.writeString(this.user_remark);
        dest.writeString(this.shop_remark);
        dest.writeString(this.commodity_option);
        // comment_id and last_read_cid are written as primitives, while last_read_chapter is left
        // out of the parcel.
        dest.writeInt(this.comment_id);
        dest.writeLong(this.last_read_cid);
        dest.writeString(this.updated_at);
        dest.writeString(this.created_at);
        dest.writeString(this.user_deleted_at);
        // Written last, so the constructor must read it last; a new field must be added at the
        // same point in both methods.
        dest.writeString(this.shop_deleted_at);
    }

    /**
     * Rebuilds an order from data produced by writeToParcel. Each read takes the same type at the
     * same position as the matching write, since the Parcel holds no field names.
     */
    public KownledgeOrderBean(Parcel in) {
        super(in);
        // The cast is needed because readValue returns Object; nulls written above come back as
        // null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.user_id = (Long) in.readValue(Long.class.getClassLoader());
        this.commodity_id = (Long) in.readValue(Long.class.getClassLoader());
        this.shopkeeper_id = (Long) in.readValue(Long.class.getClassLoader());
        this.quantity = in.readInt();
        this.total_score = (Long) in.readValue(Long.class.getClassLoader());
        this.shop_score = (Long) in.readValue(Long.class.getClassLoader());
        this.tax_score = (Long) in.readValue(Long.class.getClassLoader());
        this.total_amount = (Long) in.readValue(Long.class.getClassLoader());
        this.shop_amount = (Long) in.readValue(Long.class.getClassLoader());
        this.tax_amount = (Long) in.readValue(Long.class.getClassLoader());
        this.pay_balance = (Long) in.readValue(Long.class.getClassLoader());
        this.pay_amount = (Long) in.readValue(Long.class.getClassLoader());
        this.address = in.readParcelable(GoodsAddressBean.class.getClassLoader());
        this.trade_no = in.readString();
        this.pay_method = in.readString();
        this.pay_status = in.readInt();
        this.pay_data = in.readParcelable(WXPayInfo.class.getClassLoader());
        this.user = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.author = in.readParcelable(UserInfoBean.class.getClassLoader());
        // Reads the nested course, which in turn runs super(in) and all of its own field reads.
        this.knowledge = in.readParcelable(KownledgeBean.class.getClassLoader());
        this.paid_at = in.readString();
        this.user_remark = in.readString();
        this.shop_remark = in.readString();
        this.commodity_option = in.readString();
        this.comment_id = in.readInt();
        this.last_read_cid = in.readLong();
        this.updated_at = in.readString();
        this.created_at = in.readString();
        this.user_deleted_at = in.readString();
        this.shop_deleted_at = in.readString();
    }

    /**
     * Required by Parcelable: Android calls createFromParcel to rebuild an order and newArray to
     * allocate a typed array of null slots.
     */
    public static final Creator<KownledgeOrderBean> CREATOR = new Creator<KownledgeOrderBean>() {
        @Override
        public KownledgeOrderBean createFromParcel(Parcel source) {
            return new KownledgeOrderBean(source);
        }

        @Override
        public KownledgeOrderBean[] newArray(int size) {
            return new KownledgeOrderBean[size];
        }
    };
}
