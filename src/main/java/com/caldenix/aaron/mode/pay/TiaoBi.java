/*
 * Parcelable holder of three strings (id, tiaobi, rmb), so an instance can be written to an
 * Android Parcel and rebuilt from one.
 */
package com.caldenix.aaron.mode.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class TiaoBi  implements Parcelable {

    public String id ;
    public String tiaobi ;
    public String rmb ;

    /**
     * Reads rmb, id and tiaobi in the exact order that writeToParcel writes them, so changing one
     * order without the other swaps the field values.
     */
    protected TiaoBi(Parcel in) {
        rmb = in.readString();
        id = in.readString();
        tiaobi = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<TiaoBi> CREATOR = new Creator<TiaoBi>() {
        @Override
        public TiaoBi createFromParcel(Parcel in) {
            return new TiaoBi(in);
        }

        @Override
        public TiaoBi[] newArray(int size) {
            return new TiaoBi[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rmb);
        dest.writeString(id);
        dest.writeString(tiaobi);
    }

    public TiaoBi( ) {
    }
}
