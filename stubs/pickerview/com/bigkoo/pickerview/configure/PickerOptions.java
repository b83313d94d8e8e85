// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which is not served: the settings a
// picker view is built from.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public Context context;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean cyclic = false;
    public boolean cancelable = true;
    public boolean isDialog = false;
    public String textContentConfirm = "OK";
    public String textContentCancel = "Cancel";
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;

    /**
     * The build type is ignored here; the library uses it to choose the options or time layout.
     */
    public PickerOptions(int buildType) {
    }
}
