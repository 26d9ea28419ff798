/*
 * Models one chapter record: fields are filled from JSON (the knowledge object is bound to its key
 * by annotation), read and set through plain getters and setters, and copied across Android
 * components either by Java serialization or as a Parcelable. writeToParcel and the Parcel
 * constructor are a matched pair that must keep the same field order, starting with the
 * BaseListBean state and ending with the nested knowledge, prev and next objects. Because prev and
 * next are written as nested parcelables, each neighbouring chapter carries its own prev and next
 * along with it.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evratix.baseproject.base.BaseListBean;

import java.io.Serializable;

public class ChapterBean extends BaseListBean implements Serializable, Parcelable {
    /**
     * Kept fixed so a chapter serialized by one build can still be read by another; changing it
     * makes copies written with the old value unreadable.
     */
    public static final long serialVersionUID = 6312955327920654616L;

    /**
     * Boxed numbers and flags stay null when a value is absent, which is why they are parcelled
     * with writeValue rather than the primitive writers.
     */
    public Long id;
    public Long knowledge_id;
    public Long sequence;
    public String title;
    public String intro;
    public String free_content;
    public String paid_content;
    public Long views_count;
    public Boolean published;
    public Boolean has_paid_content;
    /**
     * Primitive, so it reads 0 when never set, and it is parcelled with writeInt.
     */
    public int status;
    public String updated_at;
    public String created_at;
    public String deleted_at;
    @SerializedName("knowledge")
    public KownledgeBean knowledge;

    /**
     * Neighbouring chapters linked by reference, each a full ChapterBean; both are null unless set
     * or received.
     */
    public ChapterBean prev;
    public ChapterBean next;

    public ChapterBean() {
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public String getFree_content() {
        return free_content;
    }

    public Boolean getHas_paid_content() {
        return has_paid_content;
    }

    public Long getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public KownledgeBean getKnowledge() {
        return knowledge;
    }

    public Long getKnowledge_id() {
        return knowledge_id;
    }

    public ChapterBean getNext() {
        return this.next;
    }

    public String getPaid_content() {
        return paid_content;
    }

    public ChapterBean getPrev() {
        return prev;
    }

    public Boolean getPublished() {
        return published;
    }

    public Long getSequence() {
        return sequence;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public Long getViews_count() {
        return views_count;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setFree_content(String free_content) {
        this.free_content = free_content;
    }

    public void setHas_paid_content(Boolean has_paid_content) {
        this.has_paid_content = has_paid_content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setKnowledge(KownledgeBean knowledge) {
        this.knowledge = knowledge;
    }

    public void setKnowledge_id(Long knowledge_id) {
        this.knowledge_id = knowledge_id;
    }

    public void setNext(ChapterBean next) {
        this.next = next;
    }

    public void setPaid_content(String paid_content) {
        this.paid_content = paid_content;
    }

    public void setPrev(ChapterBean prev) {
        this.prev = prev;
    }

    public void setPublished(Boolean published) {
        this.published = published;
    }

    public void setSequence(Long sequence) {
        this.sequence = sequence;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setViews_count(Long views_count) {
        this.views_count = views_count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent state goes first because the Parcel constructor calls super(in) before reading
        // any field of this class.
        super.writeToParcel(dest, flags);
        // writeValue records a type tag before each value and accepts null, so a missing id
        // survives the round trip as null instead of failing on unboxing.
        dest.writeValue(this.id);
        dest.writeValue(this.knowledge_id);
        dest.writeValue(this.sequence);
        dest.writeString(this.title);
        dest.writeString(this.intro);
        dest.writeString(this.free_content);
        dest.writeString(this.paid_content);
        dest.writeValue(this.views_count);
        dest.writeValue(this.published);
        dest.writeValue(this.has_paid_content);
        dest.writeInt(this.status);
        dest.writeString(this.updated_at);
        dest.writeString(this.created_at);
        dest.writeString(this.deleted_at);
        // writeParcelable stores the class name before the object and writes a marker for null, so
        // an absent knowledge, prev or next is read back as null.
        dest.writeParcelable(this.knowledge, flags);
        dest.writeParcelable(this.prev, flags);
        dest.writeParcelable(this.next, flags);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; swapping any two reads, for
     * example title and intro, would silently put each string in the other's field.
     */
    public ChapterBean(Parcel in) {
        super(in);
        // readValue returns Object, so each boxed value is cast back to the type it was written
        // as.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.knowledge_id = (Long) in.readValue(Long.class.getClassLoader());
        this.sequence = (Long) in.readValue(Long.class.getClassLoader());
        this.title = in.readString();
        this.intro = in.readString();
        this.free_content = in.readString();
        this.paid_content = in.readString();
        this.views_count = (Long) in.readValue(Long.class.getClassLoader());
        this.published = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.has_paid_content = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.status = in.readInt();
        this.updated_at = in.readString();
        this.created_at = in.readString();
        this.deleted_at = in.readString();
        this.knowledge = in.readParcelable(KownledgeBean.class.getClassLoader());
        // prev and next are rebuilt recursively through CREATOR, so a chain of linked chapters is
        // restored one nested object at a time.
        this.prev = in.readParcelable(ChapterBean.class.getClassLoader());
        this.next = in.readParcelable(ChapterBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild ChapterBean instances from a Parcel
     * and to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<ChapterBean> CREATOR = new Parcelable
            .Creator<ChapterBean>() {
        @Override
        public ChapterBean createFromParcel(Parcel source) {return new ChapterBean(source);}

        @Override
        public ChapterBean[] newArray(int size) {return new ChapterBean[size];}
    };
}
