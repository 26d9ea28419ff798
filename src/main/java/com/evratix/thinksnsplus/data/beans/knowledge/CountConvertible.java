/*
 * Carries a pair of integer counts, one named free and one named charge, and copies them through
 * Java serialization or as a Parcelable.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CountConvertible implements Parcelable, Serializable {
    public static final long serialVersionUID = 9032638396473504131L;
    /**
     * Primitives, so both read 0 when never set.
     */
    public int free_count;
    public int charge_count;

    public CountConvertible() {}

    public int getCharge_count() {
        return charge_count;
    }

    public int getFree_count() {
        return free_count;
    }

    public void setCharge_count(int charge_count) {
        this.charge_count = charge_count;
    }

    public void setFree_count(int free_count) {
        this.free_count = free_count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // free_count is written before charge_count; the Parcel constructor must read them in that
        // order, or the two values come back swapped.
        dest.writeInt(this.free_count);
        dest.writeInt(this.charge_count);
    }

    public CountConvertible(Parcel in) {
        this.free_count = in.readInt();
        this.charge_count = in.readInt();
    }

    /**
     * Used by Android to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Parcelable.Creator<CountConvertible> CREATOR = new Creator<CountConvertible>() {
        @Override
        public CountConvertible createFromParcel(Parcel source) {
            return new CountConvertible(source);
        }

        @Override
        public CountConvertible[] newArray(int size) {
            return new CountConvertible[size];
        }
    };
}
