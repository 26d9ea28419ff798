/*
 * Holds one Q&A topic for a paged list. Its Parcel form writes the BaseListBean part first and
 * then its own fields in a fixed order. The protected Parcel constructor reads them back in
 * exactly the same order, and CREATOR calls that constructor. getMaxId gives the list its paging
 * cursor from the topic's id.
 */
package com.evratix.thinksnsplus.data.beans.qatopic;

import android.os.Parcel;

import com.evratix.baseproject.base.BaseListBean;

/**
 * A Q&A topic of the home tab: name, description, logo and counts; the list pages by id.
 */
public class QATopicListBean extends BaseListBean {
    /**
     * This is fixed so serialized copies keep matching the class.
     */
    private static final long serialVersionUID = 1L;

    private long id;
    private String name;
    private String description;
    private String logo;
    private int follows_count;
    private int feeds_count;

    /**
     * This constructor creates an empty topic; the fields are filled later, for example by a JSON
     * parser.
     */
    public QATopicListBean() {
    }

    public long getId() {
        return id;
    }

    /** The topic's name, as a source label shows it. */
    public String getTitle() {
        // Returns the same value as getName, so a view that asks any source for getTitle can show
        // a topic.
        return name;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
    }

    public int getFollows_count() {
        return follows_count;
    }

    public int getFeeds_count() {
        return feeds_count;
    }

    @Override
    public Long getMaxId() {
        // The list asks for the item after this id. For example, if the last topic has id 42, the
        // next page starts after 42.
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, so the Parcel constructor must call super(in) before
        // reading its own fields.
        super.writeToParcel(dest, flags);
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(logo);
        dest.writeInt(follows_count);
        dest.writeInt(feeds_count);
    }

    /**
     * Reads the values in the exact order writeToParcel wrote them. Adding or moving a field means
     * changing both methods together, or the fields shift into each other.
     */
    protected QATopicListBean(Parcel in) {
        super(in);
        id = in.readLong();
        name = in.readString();
        description = in.readString();
        logo = in.readString();
        follows_count = in.readInt();
        feeds_count = in.readInt();
    }

    /**
     * Unlike the Gson-based beans, this rebuilds the object field by field.
     */
    public static final Creator<QATopicListBean> CREATOR = new Creator<QATopicListBean>() {
        @Override
        public QATopicListBean createFromParcel(Parcel source) {
            return new QATopicListBean(source);
        }

        @Override
        public QATopicListBean[] newArray(int size) {
            return new QATopicListBean[size];
        }
    };
}
