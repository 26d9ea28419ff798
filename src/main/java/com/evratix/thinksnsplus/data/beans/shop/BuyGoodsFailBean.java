/*
 * Holds the parsed body of an order refusal, so the screen can show the message and act on
 * error_type.
 */
package com.evratix.thinksnsplus.data.beans.shop;

/**
 * The server's answer to an order it refuses: the kind of refusal and its message.
 */
public class BuyGoodsFailBean {
    public String error_type;
    public String message;
}
