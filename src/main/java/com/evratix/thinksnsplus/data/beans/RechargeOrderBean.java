/*
 * Describes a recharge order through read-only getters, with isPaid reducing the status code to a
 * yes or no.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * A recharge order made on the server (of the wallet or of points): [status] 1 once its payment
 * reached the server, else 0; pay_data is what the payment app is handed.
 */
public class RechargeOrderBean {
    public static final int STATUS_PAID = 1;

    private long id;
    private long amount;
    private int status;
    private WXPayInfo pay_data;

    public long getId() {
        return id;
    }

    public long getAmount() {
        return amount;
    }

    public boolean isPaid() {
        // Any status other than 1, such as 0 or an unknown code, counts as not paid.
        return status == STATUS_PAID;
    }

    public WXPayInfo getPay_data() {
        return pay_data;
    }
}
