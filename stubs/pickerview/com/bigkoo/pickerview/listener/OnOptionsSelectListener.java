// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which is not served: called with the
// chosen index of each column when an options picker is confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
