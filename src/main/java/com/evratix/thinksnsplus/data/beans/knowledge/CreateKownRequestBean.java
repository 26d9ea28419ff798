/*
 * Collects the parameters of one request: the knowledge id, an address id, a redirect URL, a pay
 * method, the score and balance amounts to apply, and a user remark, all as public fields with
 * plain accessors; unlike the other beans here it is neither Parcelable nor Serializable.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

public class CreateKownRequestBean {
    /**
     * String values meant for pay_method; nothing here checks that pay_method holds one of them.
     */
    public static final String PAY_METHOD_WECHATPAY_APP = "WechatPay_App";
    public static final String PAY_METHOD_ALIPAY_AOPAPP = "Alipay_AopApp";
    public String redirect_url;
    /**
     * Boxed types, so fields left unset stay null rather than defaulting to 0.
     */
    public Long address_id;
    public Long knowledge_id;
    public Integer pay_score;                                           //积分
    public String pay_method;
    public Integer pay_balance;                                         //余额
    public String user_remark;

    public Long getAddress_id() {
        return address_id;
    }

    public Long getKnowledge_id() {
        return knowledge_id;
    }

    public Integer getPay_balance() {
        return pay_balance;
    }

    public String getPay_method() {
        return pay_method;
    }

    public Integer getPay_score() {
        return pay_score;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public void setAddress_id(Long address_id) {
        this.address_id = address_id;
    }

    public void setKnowledge_id(Long knowledge_id) {
        this.knowledge_id = knowledge_id;
    }

    public void setPay_balance(Integer pay_balance) {
        this.pay_balance = pay_balance;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public void setPay_score(Integer pay_score) {
        this.pay_score = pay_score;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark;
    }

}
