/*
 * Builds and shows a two-column options picker from a list of first-column entries and one list of
 * second-column entries per first-column entry, and passes the user's choice to the caller's
 * listener.
 */
package com.caldenix.aaron.ui.mdt;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caldenix.aaron.R;

import java.util.List;

public class MDTPicker {

    public static void show(Context context, int mdt, int defaultMDT, List<String> v1, List<List<String>> vgs, OnOptionsSelectListener listener){
        // Without a context the colors cannot be resolved, so nothing is built or shown.
        if (context == null) return;
        int theme = ContextCompat.getColor(context, R.color.text_yellow);
        int unTheme = ContextCompat.getColor(context, R.color.white);
        // options picker type
        PickerOptions pickerOptions = new PickerOptions(1);
        pickerOptions.optionsSelectListener = listener;
        OptionsPickerView optionsPickerView = new OptionsPickerView<>(pickerOptions);
        // vgs should hold one child list per v1 entry, in the same order, because vgs.get(i) fills
        // the second column when v1 item i is selected.
        optionsPickerView.setPicker(v1, vgs);
        optionsPickerView.show(true);
    }
}
