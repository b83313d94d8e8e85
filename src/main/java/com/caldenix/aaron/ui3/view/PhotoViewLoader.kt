/*
 * Supplies images to the XPopup image viewer. The url is downloaded as a string through
 * FrescoUtils, and the result is set on the main thread with launchUI. getImageFile always returns
 * null.
 */
package com.caldenix.aaron.ui3.view

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.caldenix.aaron.R
import com.caldenix.aaron.tools.FrescoUtils
import com.caldenix.utils.kt.launchUI
import java.io.File

/**
 * Description：图片查看器加载器
 */
class PhotoViewLoader : XPopupImageLoader {
    override fun loadImage(position: Int, url: Any, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.MATRIX
        FrescoUtils.download(imageView.context, url.toString()) {f->
            launchUI {
                // A null file from the download shows the placeholder drawable instead.
                if (f != null) {
                    imageView.setImageURI(Uri.fromFile(f))
                } else {
                    imageView.setImageResource(R.drawable.placeholder)
                }
            }

        }


    }

    override fun getImageFile(context: Context, uri: Any): File? {
        return null
    }

}
