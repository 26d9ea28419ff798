/*
 * Models one category with its name, sort value, timestamps and two sets of counts, one plain and
 * one prefixed with author, plus a local isChoosed selection flag. Instances come from the empty
 * constructor, the full-field constructor or a Parcel, and are copied through Java serialization
 * or as a Parcelable. writeToParcel and the Parcel constructor must stay in the same order, which
 * ends with isChoosed stored as one byte.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * @Describe 知机分类
 */
public class KownCategorysBean implements Serializable, Parcelable {

    /**
     * Fixed version id for Java serialization; changing it makes copies written with the old value
     * unreadable.
     */
    public static final long serialVersionUID = 1656483451558592152L;

    /**
     * Boxed so a missing id stays null; it is parcelled with writeValue for that reason.
     */
    public Long id;
    public String name;
    /**
     * Selection flag kept on the object itself; it is not a constructor argument, so the full
     * constructor leaves it false, yet being non-transient it is still written by Java
     * serialization and by writeToParcel.
     */
    public boolean isChoosed = false; // 是否选择, 默认否
    /**
     * The counts below are primitive ints and read 0 when never set.
     */
    public int sort;
    public int unpublished_count;
    public int published_count;
    public int trashed_count;
    public int knowledge_count;
    public String created_at;
    public String updated_at;
    public String deleted_at;
    public int author_unpublished_count;
    public int author_published_count;
    public int author_trashed_count;
    public int author_knowledge_count;
    public int count_by_author_id;


    public KownCategorysBean() {

    }

    /**
     * Sets every field except isChoosed, which keeps its default false; arguments follow the same
     * order as the fields they fill.
     */
    public KownCategorysBean(Long id, String name, int sort, int unpublished_count, int
            published_count, int trashed_count, int knowledge_count, String created_at, String
                                     updated_at, String deleted_at, int author_unpublished_count,
                             int author_published_count, int author_trashed_count, int
                                     author_knowledge_count, int count_by_author_id) {
        this.id = id;
        this.name = name;
        this.sort = sort;
        this.unpublished_count = unpublished_count;
        this.published_count = published_count;
        this.trashed_count = trashed_count;
        this.knowledge_count = knowledge_count;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.deleted_at = deleted_at;
        this.author_unpublished_count = author_unpublished_count;
        this.author_published_count = author_published_count;
        this.author_trashed_count = author_trashed_count;
        this.author_knowledge_count = author_knowledge_count;
        this.count_by_author_id = count_by_author_id;
    }

    public int getAuthor_knowledge_count() {
        return author_knowledge_count;
    }

    public int getAuthor_published_count() {
        return author_published_count;
    }

    public int getAuthor_trashed_count() {
        return author_trashed_count;
    }

    public int getAuthor_unpublished_count() {
        return author_unpublished_count;
    }

    public int getCount_by_author_id() {
        return count_by_author_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public Long getId() {
        return id;
    }

    public int getKnowledge_count() {
        return knowledge_count;
    }

    public String getName() {
        return name;
    }

    public int getPublished_count() {
        return published_count;
    }

    public int getSort() {
        return sort;
    }

    public int getTrashed_count() {
        return trashed_count;
    }

    public int getUnpublished_count() {
        return unpublished_count;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    /**
     * The getter is named isChoosed while the setter is setChoosed, so tools that pair accessors
     * by name see a property called choosed.
     */
    public boolean isChoosed() {
        return isChoosed;
    }

    public void setAuthor_knowledge_count(int author_knowledge_count) {
        this.author_knowledge_count = author_knowledge_count;
    }

    public void setAuthor_published_count(int author_published_count) {
        this.author_published_count = author_published_count;
    }

    public void setAuthor_trashed_count(int author_trashed_count) {
        this.author_trashed_count = author_trashed_count;
    }

    public void setAuthor_unpublished_count(int author_unpublished_count) {
        this.author_unpublished_count = author_unpublished_count;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public void setCount_by_author_id(int count_by_author_id) {
        this.count_by_author_id = count_by_author_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKnowledge_count(int knowledge_count) {
        this.knowledge_count = knowledge_count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublished_count(int published_count) {
        this.published_count = published_count;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTrashed_count(int trashed_count) {
        this.trashed_count = trashed_count;
    }

    public void setUnpublished_count(int unpublished_count) {
        this.unpublished_count = unpublished_count;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in a fixed order that the Parcel constructor mirrors field by field; a field added
     * here must be read at the same position there, or every later value shifts into the wrong
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value and allows null, unlike writeLong, which would fail unboxing a
        // null id.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.sort);
        dest.writeInt(this.unpublished_count);
        dest.writeInt(this.published_count);
        dest.writeInt(this.trashed_count);
        dest.writeInt(this.knowledge_count);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeString(this.deleted_at);
        dest.writeInt(this.author_unpublished_count);
        dest.writeInt(this.author_published_count);
        dest.writeInt(this.author_trashed_count);
        dest.writeInt(this.author_knowledge_count);
        dest.writeInt(this.count_by_author_id);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isChoosed ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; for example, the four author
     * counts and count_by_author_id follow the three timestamp strings in both.
     */
    public KownCategorysBean(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.sort = in.readInt();
        this.unpublished_count = in.readInt();
        this.published_count = in.readInt();
        this.trashed_count = in.readInt();
        this.knowledge_count = in.readInt();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.deleted_at = in.readString();
        this.author_unpublished_count = in.readInt();
        this.author_published_count = in.readInt();
        this.author_trashed_count = in.readInt();
        this.author_knowledge_count = in.readInt();
        this.count_by_author_id = in.readInt();
        // Any nonzero byte is read as true, matching the 1 written for true.
        this.isChoosed = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel and to allocate
     * arrays of them.
     */
    public static final Creator<KownCategorysBean> CREATOR = new Creator<KownCategorysBean>() {
        @Override
        public KownCategorysBean createFromParcel(Parcel source) {return new KownCategorysBean
                (source);}

        @Override
        public KownCategorysBean[] newArray(int size) {return new KownCategorysBean[size];}
    };
}
