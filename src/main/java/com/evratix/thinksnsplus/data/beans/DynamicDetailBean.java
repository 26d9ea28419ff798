package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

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
    private UserInfoBean userInfoBean;
    /** The circles it is posted in. */
    private List<CircleListBean> topics;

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
        }

        protected ImagesBean(Parcel in) {
            this.url = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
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
}
