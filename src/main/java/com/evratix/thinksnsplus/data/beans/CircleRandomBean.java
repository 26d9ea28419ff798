/*
 * Holds a list of CircleListBean items together with link and meta objects whose types are nested
 * in UserNoticeContainerBean. All three are public fields left null until set, and the getters and
 * setters simply read and write them.
 */
package com.evratix.thinksnsplus.data.beans;

import java.util.List;

public class CircleRandomBean {

    public UserNoticeContainerBean.InterfaceLink links;
    public List<CircleListBean> data;
    public UserNoticeContainerBean.InterfaceMeta meta;

    public List<CircleListBean> getData() {
        return data;
    }

    public UserNoticeContainerBean.InterfaceLink getLinks() {
        return links;
    }

    public UserNoticeContainerBean.InterfaceMeta getMeta() {
        return meta;
    }

    public void setData(List<CircleListBean> data) {
        this.data = data;
    }

    public void setLinks(UserNoticeContainerBean.InterfaceLink links) {
        this.links = links;
    }

    public void setMeta(UserNoticeContainerBean.InterfaceMeta meta) {
        this.meta = meta;
    }

}
