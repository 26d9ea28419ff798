/*
 * Request payload for shipping an order, with one tracking number or several for split shipments.
 * The fields are public and also reachable through getters and setters, with no checks or
 * defaults. The ids are boxed Longs, so a field left unset stays null instead of 0. It implements
 * Serializable, so it can be passed whole.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

public class SendExpressBean implements Serializable {
    /**
     * 快递公司id
     */
    public Long company_id;
    /**
     * 发货单号
     */
    public String number;

    /**
     * 分批发货的发货号，数组
     */
    public String[] numbers;

    /**
     * 订单号
     */
    public Long order_id;

    /**
     * 发货的备注信息
     */
    public String remark;

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String[] getNumbers() {
        return numbers;
    }

    public void setNumbers(String[] numbers) {
        this.numbers = numbers;
    }

    public Long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(Long order_id) {
        this.order_id = order_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
