/*
 * Binding adapters that give a DraweeView a path string through different loading calls:
 * setImageURI directly, setWrapImage, or loadImageResize.
 */
package com.caldenix.aaron.ui3.binding

import androidx.databinding.BindingAdapter
import com.caldenix.aaron.view.DraweeView

@BindingAdapter("imagePath")
@Deprecated("换别的了")
fun bindImageView(image: DraweeView, path: String?) {
    image.setImageURI(path)
}

@BindingAdapter("imagePathWrap")
fun bindImageViewWrap(image: DraweeView, path: String?) {
    image.setWrapImage(path)
}

@BindingAdapter("imageResize")
fun bindImageResize(image: DraweeView, imageSizePath: String?) {
    image.loadImageResize(imageSizePath)
}

/**
 * With requireAll set to true, data binding uses this adapter only when a layout sets all three
 * attributes on the view.
 */
@BindingAdapter("imageSize2Path", "imageSize2W", "imageSize2Scale", requireAll = true)
fun bindImageSize2(image: DraweeView, imageSize2Path: String?, imageSize2W: Int, imageSize2Scale: Float) {
    if (image.width > 0) image.width
    image.setImageURI(imageSize2Path)
}
