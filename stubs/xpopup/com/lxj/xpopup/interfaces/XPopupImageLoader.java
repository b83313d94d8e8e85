// Stand-in for XPopup (com.lxj.xpopup), which is not served: loads the image of a url into the image viewer's ImageView.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
