/*
 * Holds a count together with a UserInfoBean, readable and writable both through the public fields
 * and through the getters and setters.
 */
package com.evratix.thinksnsplus.data.beans;

public class CircleNewJoinerTipBean {

    public int count;
    public UserInfoBean user;

    public int getCount() {
        return count;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }
}
