/*
 * Read-only Parcelable holder for one task's type and four counters. CREATOR rebuilds instances
 * from a Parcel, and writeToParcel writes the same fields back in the same order.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A task that earns points: each {@link #getHit_increment()} hits give {@link #getHow_increment()}
 * points, at most {@link #getMax()} times a day (0: no limit); {@link #getCurrent()} done today.
 */
public class CydatraTaskBean implements Parcelable {
    /**
     * The class has no setters and no public constructor, so the only code here that fills these
     * fields is the Parcel constructor.
     */
    private String type;
    private int how_increment;
    private int hit_increment;
    private int current;
    private int max;

    public String getType() {
        return type;
    }

    public int getHow_increment() {
        return how_increment;
    }

    public int getHit_increment() {
        return hit_increment;
    }

    public int getCurrent() {
        return current;
    }

    public int getMax() {
        return max;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (type, how_increment,
     * hit_increment, current, max). Changing one order without the other shifts every value into
     * the wrong field.
     */
    protected CydatraTaskBean(Parcel in) {
        type = in.readString();
        how_increment = in.readInt();
        hit_increment = in.readInt();
        current = in.readInt();
        max = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeInt(how_increment);
        dest.writeInt(hit_increment);
        dest.writeInt(current);
        dest.writeInt(max);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field to rebuild instances. newArray creates the typed array
     * used when a list or array of these is unparceled.
     */
    public static final Creator<CydatraTaskBean> CREATOR = new Creator<CydatraTaskBean>() {
        @Override
        public CydatraTaskBean createFromParcel(Parcel in) {
            return new CydatraTaskBean(in);
        }

        @Override
        public CydatraTaskBean[] newArray(int size) {
            return new CydatraTaskBean[size];
        }
    };
}
