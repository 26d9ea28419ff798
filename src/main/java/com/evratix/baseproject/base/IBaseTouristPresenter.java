/*
 * Common presenter abilities that every page can rely on: a login gate for guests, the server
 * settings, and converting points to fen. The int overload of currency2Fen widens its argument to
 * long and calls the long version, so implementers only write that one.
 */
package com.evratix.baseproject.base;

import com.evratix.common.mvp.i.IBasePresenter;

/**
 * What a page may ask of any presenter besides its own actions: whether a guest may go on, the
 * server's settings, the name of the points currency and its value in fen.
 */
public interface IBaseTouristPresenter extends IBasePresenter {

    /**
     * True when the user is a guest (not logged in) and the action must stop; the presenter then
     * sends the user to log in.
     */
    boolean handleTouristControl();

    SystemConfigBean getSystemConfigBean();

    /** The name the server gives its points currency (for instance "积分"). */
    String getGoldName();

    /** The value in fen of this many points. */
    long currency2Fen(long currency);

    /**
     * A widening cast that cannot overflow: 250 points become 250L before the conversion.
     */
    default long currency2Fen(int currency) {
        return currency2Fen((long) currency);
    }
}
