package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A feed being sent: kept in the local database (keyed by its feed mark) until the server has it.
 * Its pictures and video are paths on the device until they are uploaded; then they carry the
 * server's file ids.
 */
public class SendDynamicDataBeanV2 implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long feed_mark;
    private String feed_content;
    /** The toll on reading the text (points), or null when it is free. */
    private Long amount;
    private List<DynamicDetailBean.ImagesBean> images;
    private DynamicDetailBean.Video video;
    /** The circles it is posted in. */
    private List<CircleListBean> circleListBeans;
    /** The bought goods the feed comments on (with its order), or null; not kept in the database. */
    private transient com.evratix.thinksnsplus.data.beans.shop.GoodsBean commodity;

    public SendDynamicDataBeanV2() {
    }

    public SendDynamicDataBeanV2(Long feed_mark, String feed_content, Long amount, List<DynamicDetailBean.ImagesBean> images,
                                 DynamicDetailBean.Video video, List<CircleListBean> circleListBeans) {
        this.feed_mark = feed_mark;
        this.feed_content = feed_content;
        this.amount = amount;
        this.images = images;
        this.video = video;
        this.circleListBeans = circleListBeans;
    }

    /**
     * What is sent of a feed the user wrote: its mark, text, text toll, pictures (with their
     * tolls), video and circles.
     */
    public static SendDynamicDataBeanV2 DynamicDetailBean2SendDynamicDataBeanV2(DynamicDetailBean dynamicBean) {
        SendDynamicDataBeanV2 bean = new SendDynamicDataBeanV2();
        bean.feed_mark = dynamicBean.getFeed_mark();
        bean.feed_content = dynamicBean.getFeed_content();
        bean.amount = dynamicBean.getPaid_node() == null ? null : dynamicBean.getPaid_node().getAmount();
        bean.images = new ArrayList<>(dynamicBean.getImages());
        bean.video = dynamicBean.getVideo();
        bean.circleListBeans = dynamicBean.getTopics() == null ? new ArrayList<>() : new ArrayList<>(dynamicBean.getTopics());
        bean.commodity = dynamicBean.getCommodity();
        return bean;
    }

    public Long getFeed_mark() {
        return feed_mark;
    }

    public String getFeed_content() {
        return feed_content;
    }

    public void setFeed_content(String feed_content) {
        this.feed_content = feed_content;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public List<DynamicDetailBean.ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<DynamicDetailBean.ImagesBean> images) {
        this.images = images;
    }

    public DynamicDetailBean.Video getVideo() {
        return video;
    }

    public void setVideo(DynamicDetailBean.Video video) {
        this.video = video;
    }

    public List<CircleListBean> getCircleListBeans() {
        return circleListBeans;
    }

    public com.evratix.thinksnsplus.data.beans.shop.GoodsBean getCommodity() {
        return commodity;
    }

    public void setCircleListBeans(List<CircleListBean> circleListBeans) {
        this.circleListBeans = circleListBeans;
    }
}
