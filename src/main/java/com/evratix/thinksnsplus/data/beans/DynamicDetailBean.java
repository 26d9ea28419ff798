package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A feed (dynamic); kept in the local database by {@link DynamicDetailBeanDao}, including the
 * current user's feeds that are still being sent or failed to send.
 */
public class DynamicDetailBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;
    public static final int SEND_ING = 0;
    public static final int SEND_ERROR = 1;
    public static final int SEND_SUCCESS = 2;

    /** The mark the app gives a feed when it is written (the user id and the time); the server keeps it too. */
    private Long feed_mark;
    /** The server's id, null until the feed has been sent. */
    private Long id;
    /** The author. */
    private Long user_id;
    private String feed_content;
    private String created_at;
    /** One of {@link #SEND_ING}, {@link #SEND_ERROR}, {@link #SEND_SUCCESS}. */
    private int state;
    private List<ImagesBean> images;
    /** The author's details. */
    @SerializedName("user")
    private UserInfoBean userInfoBean;
    /** The circles it is posted in. */
    private List<CircleListBean> topics;
    /** The feed's video, or null. */
    private Video video;
    /** The text as shown: what the server lets this user read of a paid text. */
    private String friendlyContent;
    private int feed_digg_count;
    private int feed_comment_count;
    /** Where the feed comes from (-2000: a marker item, not a feed). */
    private int feed_from;
    /** Whether the current user likes it. */
    private boolean has_digg;
    /** What the feed was written about (mall_commodities, knowledge, infos, events), or null. */
    private String repostable_type;
    /** The chat card the feed is sent with, or null. */
    private String mLetter;
    /** The toll on reading the text; null when the text is free. */
    private PaidNote paid_node;
    /** The toll on commenting; null when commenting is free. */
    private DynamicCommentToll comment_toll;
    /** The question it answers, or null. */
    @SerializedName("question")
    private com.evratix.thinksnsplus.data.beans.qa.QABean qaBean;
    /** Whether it is the adopted answer of its question. */
    private boolean adoption;
    /** The goods it was written about (repostable_type mall_commodities), or null. */
    private com.evratix.thinksnsplus.data.beans.shop.GoodsBean commodity;
    /** The Q&A topic it was written in, or null. */
    @SerializedName("question_topic")
    public com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean qATopicListBean;
    /** The knowledge item it was written about (repostable_type knowledge), or null. */
    private com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean knowledge;
    /** The news item it was written about (repostable_type infos), or null. */
    @SerializedName("info")
    private com.evratix.thinksnsplus.data.beans.info.InfoListDataBean infoBean;
    /** The event it was written about (repostable_type events), or null. */
    @SerializedName("event")
    private com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean activitiesBean;

    public DynamicDetailBean() {
    }

    public DynamicDetailBean(Long feed_mark, Long id, Long user_id, String feed_content, String created_at, int state, List<DynamicDetailBean.ImagesBean> images, UserInfoBean userInfoBean, List<CircleListBean> topics) {
        this.feed_mark = feed_mark;
        this.id = id;
        this.user_id = user_id;
        this.feed_content = feed_content;
        this.created_at = created_at;
        this.state = state;
        this.images = images;
        this.userInfoBean = userInfoBean;
        this.topics = topics;
    }

    public Long getFeed_mark() {
        return feed_mark;
    }

    public void setFeed_mark(Long feed_mark) {
        this.feed_mark = feed_mark;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getFeed_content() {
        return feed_content;
    }

    public void setFeed_content(String feed_content) {
        this.feed_content = feed_content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public List<CircleListBean> getTopics() {
        return topics;
    }

    public void setTopics(List<CircleListBean> topics) {
        this.topics = topics;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public String getFriendlyContent() {
        return friendlyContent;
    }

    public void setFriendlyContent(String friendlyContent) {
        this.friendlyContent = friendlyContent;
    }

    public int getFeed_digg_count() {
        return feed_digg_count;
    }

    public void setFeed_digg_count(int feed_digg_count) {
        this.feed_digg_count = feed_digg_count;
    }

    public int getFeed_comment_count() {
        return feed_comment_count;
    }

    public int getFeed_from() {
        return feed_from;
    }

    public void setFeed_comment_count(int feed_comment_count) {
        this.feed_comment_count = feed_comment_count;
    }

    public boolean isHas_digg() {
        return has_digg;
    }

    public void setHas_digg(boolean has_digg) {
        this.has_digg = has_digg;
    }

    public String getRepostable_type() {
        return repostable_type;
    }

    public String getMLetter() {
        return mLetter;
    }

    public PaidNote getPaid_node() {
        return paid_node;
    }

    public void setPaid_node(PaidNote paid_node) {
        this.paid_node = paid_node;
    }

    public com.evratix.thinksnsplus.data.beans.qa.QABean getQaBean() {
        return qaBean;
    }

    public boolean getAdoption() {
        return adoption;
    }

    public com.evratix.thinksnsplus.data.beans.shop.GoodsBean getCommodity() {
        return commodity;
    }

    public void setCommodity(com.evratix.thinksnsplus.data.beans.shop.GoodsBean commodity) {
        this.commodity = commodity;
    }

    public com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean getKnowledge() {
        return knowledge;
    }

    public com.evratix.thinksnsplus.data.beans.info.InfoListDataBean getInfoBean() {
        return infoBean;
    }

    public com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean getActivitiesBean() {
        return activitiesBean;
    }

    public DynamicCommentToll getComment_toll() {
        return comment_toll;
    }

    public void setComment_toll(DynamicCommentToll comment_toll) {
        this.comment_toll = comment_toll;
    }

    /**
     * Readies a feed the user has just written for the lists: the author's id, the text shown,
     * the time it was written (a server time, UTC) and the sending state.
     */
    public void handleData() {
        if (userInfoBean != null) {
            user_id = userInfoBean.getUser_id();
        }
        friendlyContent = feed_content;
        if (created_at == null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            created_at = format.format(new Date());
        }
        state = SEND_ING;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.feed_mark);
        dest.writeValue(this.id);
        dest.writeValue(this.user_id);
        dest.writeString(this.feed_content);
        dest.writeString(this.created_at);
        dest.writeInt(this.state);
        dest.writeTypedList(this.images);
        dest.writeSerializable(this.userInfoBean);
        dest.writeTypedList(this.topics);
        dest.writeSerializable(this.video);
        dest.writeString(this.friendlyContent);
        dest.writeInt(this.feed_digg_count);
        dest.writeInt(this.feed_comment_count);
        dest.writeByte(this.has_digg ? (byte) 1 : (byte) 0);
        dest.writeString(this.repostable_type);
        dest.writeString(this.mLetter);
        dest.writeSerializable(this.paid_node);
        dest.writeSerializable(this.comment_toll);
        dest.writeSerializable(this.qaBean);
        dest.writeByte(this.adoption ? (byte) 1 : (byte) 0);
        dest.writeSerializable(this.commodity);
        dest.writeSerializable(this.qATopicListBean);
        dest.writeSerializable(this.knowledge);
        dest.writeSerializable(this.infoBean);
        dest.writeSerializable(this.activitiesBean);
    }

    protected DynamicDetailBean(Parcel in) {
        this.feed_mark = (Long) in.readValue(Long.class.getClassLoader());
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.user_id = (Long) in.readValue(Long.class.getClassLoader());
        this.feed_content = in.readString();
        this.created_at = in.readString();
        this.state = in.readInt();
        this.images = in.createTypedArrayList(ImagesBean.CREATOR);
        this.userInfoBean = (UserInfoBean) in.readSerializable();
        this.topics = in.createTypedArrayList(CircleListBean.CREATOR);
        this.video = (Video) in.readSerializable();
        this.friendlyContent = in.readString();
        this.feed_digg_count = in.readInt();
        this.feed_comment_count = in.readInt();
        this.has_digg = in.readByte() != 0;
        this.repostable_type = in.readString();
        this.mLetter = in.readString();
        this.paid_node = (PaidNote) in.readSerializable();
        this.comment_toll = (DynamicCommentToll) in.readSerializable();
        this.qaBean = (com.evratix.thinksnsplus.data.beans.qa.QABean) in.readSerializable();
        this.adoption = in.readByte() != 0;
        this.commodity = (com.evratix.thinksnsplus.data.beans.shop.GoodsBean) in.readSerializable();
        this.qATopicListBean = (com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean) in.readSerializable();
        this.knowledge = (com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean) in.readSerializable();
        this.infoBean = (com.evratix.thinksnsplus.data.beans.info.InfoListDataBean) in.readSerializable();
        this.activitiesBean = (com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean) in.readSerializable();
    }

    public static final Creator<DynamicDetailBean> CREATOR = new Creator<DynamicDetailBean>() {
        @Override
        public DynamicDetailBean createFromParcel(Parcel source) {
            return new DynamicDetailBean(source);
        }

        @Override
        public DynamicDetailBean[] newArray(int size) {
            return new DynamicDetailBean[size];
        }
    };

    /**
     * One image of a feed (or of goods): its address and its size in pixels.
     */
    public static class ImagesBean implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;

        private String url;
        private int width;
        private int height;
        /** The server's file id; null for a picture still on the device (url is then its path). */
        private Long file;
        /** The toll on this picture (points), or null when it is free. */
        private Long amount;
        /** What the toll buys: "read" (seeing it) or "download". */
        private String type;
        /** Whether the current user may see it (free, own, or bought). */
        private boolean paid = true;
        /** The paid node to buy to see it. */
        private Long node;

        public String imgMimeType;

        public ImagesBean() {
        }

        public ImagesBean(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public Long getFile() {
            return file;
        }

        public void setFile(Long file) {
            this.file = file;
        }

        public Long getAmount() {
            return amount;
        }

        public void setAmount(Long amount) {
            this.amount = amount;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isPaid() {
            return paid;
        }

        public void setPaid(boolean paid) {
            this.paid = paid;
        }

        public Long getNode() {
            return node;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
            dest.writeValue(this.file);
            dest.writeValue(this.amount);
            dest.writeString(this.type);
            dest.writeByte(this.paid ? (byte) 1 : (byte) 0);
            dest.writeValue(this.node);
        }

        protected ImagesBean(Parcel in) {
            this.url = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
            this.file = (Long) in.readValue(Long.class.getClassLoader());
            this.amount = (Long) in.readValue(Long.class.getClassLoader());
            this.type = in.readString();
            this.paid = in.readByte() != 0;
            this.node = (Long) in.readValue(Long.class.getClassLoader());
        }

        public static final Creator<ImagesBean> CREATOR = new Creator<ImagesBean>() {
            @Override
            public ImagesBean createFromParcel(Parcel source) {
                return new ImagesBean(source);
            }

            @Override
            public ImagesBean[] newArray(int size) {
                return new ImagesBean[size];
            }
        };
    }

    /**
     * A feed's video: the file and its cover picture. Before the feed is sent, url and the cover's
     * url are paths on the device.
     */
    public static class Video implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long video_id;
        private String url;
        private int width;
        private int height;
        private ImagesBean cover;

        public Long getVideo_id() {
            return video_id;
        }

        public void setVideo_id(Long video_id) {
            this.video_id = video_id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public ImagesBean getCover() {
            return cover;
        }

        public void setCover(ImagesBean cover) {
            this.cover = cover;
        }
    }

    /**
     * A toll on something of a feed: what it costs (points), and whether the current user may see
     * it (free to them, their own, or bought). node is what to buy.
     */
    public static class PaidNote implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long node;
        private long amount;
        private boolean paid;

        public Long getNode() {
            return node;
        }

        public long getAmount() {
            return amount;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public boolean isPaid() {
            return paid;
        }

        public void setPaid(boolean paid) {
            this.paid = paid;
        }
    }
}
