/*
 * Carries the fields of a course chapter submission and lets it be passed as a Parcelable or
 * serialized. It has no superclass, so its Parcel data holds only its own seven fields, written
 * and read in the same order.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 投稿课程章节
 */
public class SendChapterBean implements Parcelable, Serializable {

    /**
     * Fixed serialization version; changing it makes instances serialized earlier unreadable.
     */
    public static final long serialVersionUID = -1402510373448607792L;
    public Long knowledge_id;
    public String image;
    public String title;
    public String intro;
    public String paid_content;
    public String free_content;
    /**
     * Boxed so it has three states (true, false, or null when unset); writeValue and readValue
     * keep the null.
     */
    public Boolean published;

    public SendChapterBean() {
    }

    public String getFree_content() {
        return free_content;
    }

    public String getImage() {
        return image;
    }

    public String getIntro() {
        return intro;
    }

    public Long getKnowledge_id() {
        return knowledge_id;
    }

    public String getPaid_content() {
        return paid_content;
    }

    public Boolean getPublished() {
        return published;
    }

    public String getTitle() {
        return title;
    }

    public void setFree_content(String free_content) {
        this.free_content = free_content;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setKnowledge_id(Long knowledge_id) {
        this.knowledge_id = knowledge_id;
    }

    public void setPaid_content(String paid_content) {
        this.paid_content = paid_content;
    }

    public void setPublished(Boolean published) {
        this.published = published;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Writes the id first and the flag last, both with writeValue so that either may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.knowledge_id);
        dest.writeString(this.image);
        dest.writeString(this.title);
        dest.writeString(this.intro);
        // free_content is written before paid_content, the reverse of their declaration order, and
        // the constructor reads them in that same order, so the two methods must stay in step.
        dest.writeString(this.free_content);
        dest.writeString(this.paid_content);
        dest.writeValue(this.published);
    }

    /**
     * Reads the seven values in exactly the order writeToParcel wrote them; the casts are needed
     * because readValue returns Object.
     */
    public SendChapterBean(Parcel in) {
        this.knowledge_id = (Long) in.readValue(Long.class.getClassLoader());
        this.image = in.readString();
        this.title = in.readString();
        this.intro = in.readString();
        this.free_content = in.readString();
        this.paid_content = in.readString();
        this.published = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Required by Parcelable: rebuilds a submission through the Parcel constructor and allocates
     * typed arrays of null slots.
     */
    public static final Creator<SendChapterBean> CREATOR = new Creator<SendChapterBean>() {
        @Override
        public SendChapterBean createFromParcel(Parcel source) {
            return new SendChapterBean(source);
        }

        @Override
        public SendChapterBean[] newArray(int size) {
            return new SendChapterBean[size];
        }
    };

    /**
     * Returns 0, declaring that the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
