/*
 * Carries a feed's setup from one screen to the screen that writes it, as a Serializable holder of
 * mutable fields set through setters. dynamicType picks one of three kinds via the int constants,
 * and the kind decides whether dynamicPrePhotos or videoInfo matters. goodsBean, circleId and the
 * knowledge bean are optional links that stay null when not set.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.fenrerix.shortvideo.media.VideoInfo;

import java.io.Serializable;
import java.util.List;

/**
 * What a page hands the screen that writes a feed: where the feed goes (a list or a channel), its
 * kind (pictures, text only or a video) and the pictures or the video chosen already. A video
 * feed not sent yet is kept as a draft under "video_dynamic".
 */
public class SendDynamicDataBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /** The draft of a video feed, in the app's shared preferences. */
    public static final String VIDEO_DYNAMIC_DRAFT = "video_dynamic";
    public static final int PHOTO_TEXT_DYNAMIC = 0;
    public static final int TEXT_ONLY_DYNAMIC = 1;
    public static final int VIDEO_TEXT_DYNAMIC = 2;
    /** The most pictures a feed has. */
    public static final int MAX_PHOTOS = 9;

    /** 0: a feed of the lists; 1: a feed of a channel. */
    private int dynamicBelong;
    /**
     * One of PHOTO_TEXT_DYNAMIC, TEXT_ONLY_DYNAMIC or VIDEO_TEXT_DYNAMIC; the field defaults to 0,
     * so a bean whose type is never set reads as a picture feed.
     */
    private int dynamicType;
    /**
     * Nothing here limits the list to MAX_PHOTOS; a caller adding pictures has to stop at 9
     * itself.
     */
    private List<ImageBean> dynamicPrePhotos;
    /**
     * Relevant for VIDEO_TEXT_DYNAMIC; for the other kinds it can stay null.
     */
    private VideoInfo videoInfo;
    /** The goods a feed comments on (a goods' comment tab), or null. */
    private com.evratix.thinksnsplus.data.beans.shop.GoodsBean goodsBean;
    /** The circle the feed is posted into, chosen beforehand (a circle's page), or null. */
    private Long circleId;

    public Long getCircleId() {
        return circleId;
    }

    /**
     * Accepts null, which leaves the feed without a preselected circle.
     */
    public void setCircleId(Long circleId) {
        this.circleId = circleId;
    }

    public com.evratix.thinksnsplus.data.beans.shop.GoodsBean getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(com.evratix.thinksnsplus.data.beans.shop.GoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }

    /** The bought knowledge a feed comments on (its order id in kown_order_id), or null. */
    private com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean mKownledgeBean;

    public void setmKownledgeBean(com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean kownledgeBean) {
        this.mKownledgeBean = kownledgeBean;
    }

    public com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean getmKownledgeBean() {
        return mKownledgeBean;
    }

    public int getDynamicBelong() {
        return dynamicBelong;
    }

    public void setDynamicBelong(int dynamicBelong) {
        this.dynamicBelong = dynamicBelong;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public List<ImageBean> getDynamicPrePhotos() {
        return dynamicPrePhotos;
    }

    public void setDynamicPrePhotos(List<ImageBean> dynamicPrePhotos) {
        this.dynamicPrePhotos = dynamicPrePhotos;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }
}
