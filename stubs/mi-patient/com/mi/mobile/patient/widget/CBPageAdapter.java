// Stand-in for the banner page adapter of a local module of the original app
// (com.mi.mobile.patient.widget, never published): the app only uses its Holder interface, which
// makes and fills the view of one banner page.
package com.mi.mobile.patient.widget;

import android.content.Context;
import android.view.View;

public class CBPageAdapter {

    private CBPageAdapter() {
    }

    public interface Holder<T> {
        View createView(Context context);

        void UpdateUI(Context context, int position, T data);
    }
}
