// Stand-in for PhotoDraweeView (me.relex.photodraweeview), which is not served: told of a single tap
// on the photo view, with the tap position.
package me.relex.photodraweeview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
