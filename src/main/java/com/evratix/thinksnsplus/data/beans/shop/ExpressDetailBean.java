/*
 * Holds one tracking step of a shipment, with the text and time as received.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/** One tracking entry of a shipment: what happened and when. */
public class ExpressDetailBean implements Serializable {
    public String content;
    public String time;
}
