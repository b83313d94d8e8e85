// Stand-in for RongCloud IMLib's io.rong.common.ParcelUtils (closed SDK, not served): the null-safe
// parcel helpers the app's message classes call.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
    private static final int EXIST = 1;
    private static final int NON_EXIST = 0;

    public static void writeToParcel(Parcel out, String value) {
        if (value != null) {
            out.writeInt(EXIST);
            out.writeString(value);
        } else {
            out.writeInt(NON_EXIST);
        }
    }

    public static <T extends Parcelable> void writeToParcel(Parcel out, T model) {
        if (model != null) {
            out.writeInt(EXIST);
            out.writeParcelable(model, 0);
        } else {
            out.writeInt(NON_EXIST);
        }
    }

    public static String readFromParcel(Parcel in) {
        if (in.readInt() == EXIST) {
            return in.readString();
        }
        return null;
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        if (in.readInt() == EXIST) {
            return in.readParcelable(cls.getClassLoader());
        }
        return null;
    }
}
