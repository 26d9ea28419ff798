/*
 * Holds one shop order: its ids, quantity, score and amount totals, payment data, the buyer or
 * shopkeeper user, the ordered commodity, the delivery address and its timestamps as unparsed
 * strings. Gson fills it from JSON, and Parcelable carries it between Android components.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, each after
 * the parent class's own fields. getCommodity copies the order's user into the commodity when the
 * commodity has none, so callers reading the commodity still see a user.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evratix.baseproject.base.BaseListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.WXPayInfo;

import java.io.Serializable;

public class GoodsOrderBean extends BaseListBean implements Serializable, Parcelable {
    /**
     * Fixed so that Java-serialized instances stay readable after the class changes; altering it
     * makes previously serialized orders fail to deserialize.
     */
    public static final long serialVersionUID = -4089612321222451495L;

    public long id;
    public long user_id;
    public long commodity_id;
    public long shopkeeper_id;
    public int quantity;
    public long total_score;
    public long shop_score;
    public long tax_score;
    public long total_amount;
    public long shop_amount;
    public long tax_amount;
    public long pay_balance;
    public long pay_amount;
    public String trade_no;
    public String pay_method;
    public WXPayInfo pay_data;
    /**
     * Gson accepts either the "user" or the "shopkeeper" JSON key for this one field, so the same
     * bean serves payloads from both sides of an order; if both keys appear, the last one Gson
     * processes wins.
     */
    @SerializedName(value = "user", alternate = {"shopkeeper"})
    public UserInfoBean user;
    public GoodsBean commodity;
    public GoodsAddressBean address;
    public String commodity_option;
    public String user_remark;
    public String paid_at;
    public String updated_at;
    public String created_at;
    public String receipt_at;
    public long comment_id;
    public long expresses_count;

    public GoodsAddressBean getAddress() {
        return address;
    }

    public void setAddress(GoodsAddressBean address) {
        this.address = address;
    }

    public long getComment_id() {
        return comment_id;
    }

    public void setComment_id(long comment_id) {
        this.comment_id = comment_id;
    }

    public GoodsBean getCommodity() {
        // Fills the user lazily and mutates the shared commodity object, so after the first call
        // commodity.getUser() returns the order's user even outside this getter; a null commodity
        // is returned unchanged.
        if (commodity!=null&&commodity.getUser()==null){
            commodity.setUser(this.user);
        }
        return commodity;
    }

    public void setCommodity(GoodsBean commodity) {
        this.commodity = commodity;
    }

    public long getCommodity_id() {
        return commodity_id;
    }

    public void setCommodity_id(long commodity_id) {
        this.commodity_id = commodity_id;
    }

    public String getCommodity_option() {
        return commodity_option;
    }

    public void setCommodity_option(String commodity_option) {
        this.commodity_option = commodity_option;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public long getExpresses_count() {
        return expresses_count;
    }

    public void setExpresses_count(long expresses_count) {
        this.expresses_count = expresses_count;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public Long getMaxId() {
        return id;
    }

    public String getPaid_at() {
        return paid_at;
    }

    public void setPaid_at(String paid_at) {
        this.paid_at = paid_at;
    }

    public long getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(long pay_amount) {
        this.pay_amount = pay_amount;
    }

    public long getPay_balance() {
        return pay_balance;
    }

    public void setPay_balance(long pay_balance) {
        this.pay_balance = pay_balance;
    }

    public WXPayInfo getPay_data() {
        return pay_data;
    }

    public void setPay_data(WXPayInfo pay_data) {
        this.pay_data = pay_data;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getReceipt_at() {
        return receipt_at;
    }

    public void setReceipt_at(String receipt_at) {
        this.receipt_at = receipt_at;
    }

    public long getShop_amount() {
        return shop_amount;
    }

    public void setShop_amount(long shop_amount) {
        this.shop_amount = shop_amount;
    }

    public long getShop_score() {
        return shop_score;
    }

    public void setShop_score(long shop_score) {
        this.shop_score = shop_score;
    }

    public long getShopkeeper_id() {
        return shopkeeper_id;
    }

    public void setShopkeeper_id(long shopkeeper_id) {
        this.shopkeeper_id = shopkeeper_id;
    }

    public long getTax_amount() {
        return tax_amount;
    }

    public void setTax_amount(long tax_amount) {
        this.tax_amount = tax_amount;
    }

    public long getTax_score() {
        return tax_score;
    }

    public void setTax_score(long tax_score) {
        this.tax_score = tax_score;
    }

    public long getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(long total_amount) {
        this.total_amount = total_amount;
    }

    public long getTotal_score() {
        return total_score;
    }

    public void setTotal_score(long total_score) {
        this.total_score = total_score;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark;
    }

    @Override
    public int describeContents() {
        // Zero flags that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first because the Parcel constructor calls super(in) before reading
        // anything of its own.
        super.writeToParcel(dest, flags);
        // The sequence below must match the reads in the Parcel constructor exactly; inserting or
        // moving one write without the matching read shifts every later value, for example
        // quantity would be read from a long slot.
        dest.writeLong(this.id);
        dest.writeLong(this.user_id);
        // writeParcelable records a null marker when the object is null, so readParcelable gives
        // back null rather than failing.
        dest.writeParcelable(this.user, flags);
        dest.writeLong(this.commodity_id);
        dest.writeParcelable(this.commodity, flags);
        dest.writeLong(this.shopkeeper_id);
        dest.writeInt(this.quantity);
        dest.writeLong(this.total_score);
        dest.writeLong(this.shop_score);
        dest.writeLong(this.tax_score);
        dest.writeLong(this.total_amount);
        dest.writeLong(this.shop_amount);
        dest.writeLong(this.tax_amount);
        dest.writeLong(this.pay_balance);
        dest.writeLong(this.pay_amount);
        dest.writeString(this.trade_no);
        dest.writeString(this.pay_method);
        dest.writeParcelable(this.pay_data, flags);
        dest.writeString(this.paid_at);
        dest.writeString(this.updated_at);
        dest.writeString(this.created_at);
        dest.writeString(this.receipt_at);
        dest.writeParcelable(this.address, flags);
        dest.writeLong(this.comment_id);
        dest.writeString(this.commodity_option);
        dest.writeString(this.user_remark);
        dest.writeLong(this.expresses_count);
    }

    /**
     * Lets Gson and callers build an empty order whose fields are then set directly or through the
     * setters.
     */
    public GoodsOrderBean() {
    }

    /**
     * Restores an order written by writeToParcel, reading super state first and then each field in
     * the same sequence it was written.
     */
    public GoodsOrderBean(Parcel in) {
        super(in);
        this.id = in.readLong();
        this.user_id = in.readLong();
        // Each nested object is read with its own class's loader so the parcel can find the
        // concrete class to recreate.
        this.user = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.commodity_id = in.readLong();
        this.commodity = in.readParcelable(GoodsBean.class.getClassLoader());
        this.shopkeeper_id = in.readLong();
        this.quantity = in.readInt();
        this.total_score = in.readLong();
        this.shop_score = in.readLong();
        this.tax_score = in.readLong();
        this.total_amount = in.readLong();
        this.shop_amount = in.readLong();
        this.tax_amount = in.readLong();
        this.pay_balance = in.readLong();
        this.pay_amount = in.readLong();
        this.trade_no = in.readString();
        this.pay_method = in.readString();
        this.pay_data = in.readParcelable(WXPayInfo.class.getClassLoader());
        this.paid_at = in.readString();
        this.updated_at = in.readString();
        this.created_at = in.readString();
        this.receipt_at = in.readString();
        this.address = in.readParcelable(GoodsAddressBean.class.getClassLoader());
        this.comment_id = in.readLong();
        this.commodity_option = in.readString();
        this.user_remark = in.readString();
        this.expresses_count = in.readLong();
    }

    /**
     * Required by the Parcelable mechanism to recreate orders; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<GoodsOrderBean> CREATOR = new Parcelable.Creator<GoodsOrderBean>() {
        @Override
        public GoodsOrderBean createFromParcel(Parcel source) {
            return new GoodsOrderBean(source);
        }

        @Override
        public GoodsOrderBean[] newArray(int size) {
            // Returns an array of nulls, which the framework fills when unparcelling lists of
            // orders.
            return new GoodsOrderBean[size];
        }
    };
}
