/*
 * Wraps Fresco's SimpleDraweeView with helpers that load an image by URL or file path. The image
 * is either sized to its own aspect ratio or decoded at a requested size. Fresco is initialized
 * once from the companion object, before any instance is built. loadImageResize chooses the path
 * from imageResizeW, imageResizeH and the current aspectRatio. For URLs missing from a
 * caller-owned map, setImageColorListBG adds a postprocessor that hands a bitmap copy to
 * setColorList, which picks a Palette swatch color, stores it under the URL and reports it through
 * a callback.
 */
package com.caldenix.aaron.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet

import androidx.palette.graphics.Palette

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.BasePostprocessor
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.imagepipeline.request.Postprocessor
import com.caldenix.aaron.ui.AppBase
import com.caldenix.base.AppConfigBase
import com.caldenix.utils.DipUtils
import com.caldenix.utils.R
import com.caldenix.utils.dip
import com.caldenix.utils.kt._i
import com.caldenix.utils.kt.launchIO

import java.io.File

import kotlinx.coroutines.Job

class DraweeView : SimpleDraweeView {
    companion object {
        const val TAG = "DraweeView"

        /**
         * Runs during the class's static initialization, so Fresco is set up with
         * AppBase.application before the first constructor reaches SimpleDraweeView.
         */
        init {
            if (!Fresco.hasBeenInitialized()) {
                Fresco.initialize(AppBase.application)
            }
        }
    }

    /**
     * Target width for loadImageResize, defaulting to DipUtils.widthScreen and overridable by the
     * imageResizeW attribute.
     */
    var imageResizeW: Float = DipUtils.widthScreen.toFloat()
        set(value) {
            field = value
        }
    /**
     * Fallback for setColorList when Palette yields none of the four swatches it checks.
     */
    val defaultColor = Color.BLUE
    /**
     * Zero means no known height: loadImageResize then derives one from aspectRatio or falls back
     * to setWrapImage.
     */
    var imageResizeH: Float = 0f
        set(value) {
            field = value
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        attrs?.apply {
            // The width attribute defaults to the current value, so the screen-width default
            // survives when the attribute is absent; the height defaults to 0.
            val a = context.obtainStyledAttributes(attrs, R.styleable.DraweeView)
            imageResizeW = a.getDimension(R.styleable.DraweeView_imageResizeW,imageResizeW)
            imageResizeH = a.getDimension(R.styleable.DraweeView_imageResizeH,0f)
            a.recycle()
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(context, attrs)

    @Deprecated("")
    fun setImageFile(path: String?) {
        // A null or empty path is ignored; otherwise it becomes a file Uri and is also passed as
        // the caller context.
        if (TextUtils.isEmpty(path)) {
            return
        }
        val uri = Uri.fromFile(File(path))
        setImageURI(uri, path)
    }

    @Deprecated("")
    fun setImageUriAsCircle(path: String?) {
        setImageURI(path)
        val hierarchy = hierarchy
        // The rounding is set on the view's hierarchy, so it also applies to images loaded into
        // this view later.
        hierarchy.roundingParams = RoundingParams().setRoundAsCircle(true)
    }

    private fun updateViewSize(imageInfo: ImageInfo?) {
        imageInfo?.apply {
            if (this.height == 0) return
            // Decoded 1080x720 gives an aspect ratio of 1.5; a zero height leaves the ratio
            // unchanged.
            aspectRatio = this.width / (this.height.toFloat())
        }
    }

    fun setWrapImage(path: String?) {
        // Both intermediate and final images update the ratio, so a progressive image can resize
        // the view before it completes.
        val controllerListener: ControllerListener<ImageInfo> =
            object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(
                    id: String,
                    imageInfo: ImageInfo?,
                    anim: Animatable?,
                ) {
                    updateViewSize(imageInfo)
                }

                override fun onIntermediateImageSet(
                    id: String,
                    imageInfo: ImageInfo?,
                ) {
                    updateViewSize(imageInfo)
                }
            }
        // The cast matches the builder's listener type; if the chain yields null, the current
        // controller is kept.
        val controller = controllerBuilder?.setControllerListener(controllerListener as ControllerListener<Any>)
            ?.setUri(path)?.build()
        if (controller != null) {
            this.controller = controller
        }
    }

    private fun setImageResizeDip(url: String?, dipW: Int, dipH: Int) =
        setImageResize(
            url, dip(dipW), dip(dipH)
        )

    private fun setImageResizeDipScale(url: String?, dipW: Float, scale: Float) =
        (dip(dipW)).let { pxW ->
            val pxH = ((pxW / scale).toInt())
            setImageResize(url, pxW, pxH)
        }

    fun loadImageResize(url: String?) {
        // A known ratio overrides imageResizeH: width 1080 at ratio 1.5 gives 720, so the request
        // is 1620 x 1080 after the 1.5 factor.
        if (aspectRatio > 0f) {
            imageResizeH = imageResizeW / aspectRatio
        }
        // With no height from attributes or ratio, the image loads without resize options and the
        // view takes on the image's ratio.
        if (imageResizeH <= 0) {
            setWrapImage(url)
        } else {
            setImageResize(url,
                (imageResizeW * 1.5f).toInt(),
                (imageResizeH * 1.5f).toInt())
        }
    }

    fun setImageResizeDip(url: String?, w: Float, h: Float) =
        setImageResize(
            url, dip(w), dip(h)
        )

    fun setImageResize(url: String?, widthPx: Int, heightPx: Int) {
        if (url == null || url.isEmpty()) {
            return
        }
        // Debug builds use setImageResizeDebug, which attaches a listener and does not set
        // animations to auto-play.
        if (AppConfigBase.debug) {
            setImageResizeDebug(url, widthPx, heightPx)
            return
        }
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
            .setResizeOptions(ResizeOptions(widthPx, heightPx))
            .build()
        // setOldController lets Fresco reuse the existing controller; animated images start
        // playing on their own.
        controller = Fresco.newDraweeControllerBuilder().setImageRequest(request)
            .setOldController(controller).setAutoPlayAnimations(true).build()
    }

    /**
     * Builds the same resized request as setImageResize, with listener callbacks that do nothing.
     */
    private fun setImageResizeDebug(url: String?, widthPx: Int, heightPx: Int) {
        val controllerListener: ControllerListener<ImageInfo?> =
            object : BaseControllerListener<ImageInfo?>() {
                override fun onFinalImageSet(
                    id: String,
                    imageInfo: ImageInfo?,
                    anim: Animatable?,
                ) {
                }

                override fun onIntermediateImageSet(
                    id: String,
                    imageInfo: ImageInfo?,
                ) {
                }
            }
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
            .setResizeOptions(ResizeOptions(widthPx, heightPx))
            .build()
        controller = Fresco.newDraweeControllerBuilder().setImageRequest(request)
            .setControllerListener(controllerListener).setOldController(controller).build()
    }

    /**
     * colorList caches colors by url: when it already holds url, no postprocessor runs and
     * onCallBackBGColor is not called here.
     */
    fun setImageColorListBG(
        url: String?, colorList: HashMap<String, Int>, onCallBackBGColor: (color: Int) -> Unit,
    ) {
        if (url == null || url.isEmpty()) {
            return
        }
        val controllerListener: ControllerListener<ImageInfo?> =
            object : BaseControllerListener<ImageInfo?>() {
                override fun onFinalImageSet(
                    id: String,
                    imageInfo: ImageInfo?,
                    anim: Animatable?,
                ) {
                    updateViewSize(imageInfo)
                }

                override fun onIntermediateImageSet(
                    id: String,
                    imageInfo: ImageInfo?,
                ) {
                    updateViewSize(imageInfo)
                }
            }
        val mPostprocessor: Postprocessor = object : BasePostprocessor() {
            // Fresco calls this with the decoded bitmap before it is displayed.
            override fun process(bitmap: Bitmap?) {
                super.process(bitmap)
                // Color extraction runs on a coroutine, so it is handed its own copy of the
                // postprocessed bitmap.
                setColorList(bitmap?.let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, false) }, url, colorList, onCallBackBGColor)
            }
        }
        val builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
        // Only extract colors for urls that are not cached yet
        if (!colorList.containsKey(url)) {
            builder.setPostprocessor(mPostprocessor)
        }
        val request = builder.build()
        controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request)
            .setControllerListener(controllerListener).setOldController(controller).build()
    }

    /**
     * Swatches are tried in order vibrant, light vibrant, light muted, muted, then defaultColor; a
     * null bitmap stores nothing and only logs.
     */
    fun setColorList(
        bitmap: Bitmap?,
        key: String,
        colorList: HashMap<String, Int>,
        onCallBackBGColor: (color: Int) -> Unit,
    ): Job = launchIO {
        bitmap?.let {
            var palette = Palette.from(it).generate()
            val finalColor = when {
                palette.vibrantSwatch != null -> palette.vibrantSwatch?.rgb ?: defaultColor
                palette.lightVibrantSwatch != null -> palette.lightVibrantSwatch?.rgb ?: defaultColor
                palette.lightMutedSwatch != null -> palette.lightMutedSwatch?.rgb ?: defaultColor
                palette.mutedSwatch != null -> palette.mutedSwatch?.rgb ?: defaultColor
                else -> defaultColor
            }
            // The color is stored before the callback, so a later setImageColorListBG call for the
            // same url skips extraction.
            colorList.put(key, finalColor)
            onCallBackBGColor(finalColor)
        }
        // Logs whatever colorList holds for key, which is null if bitmap was null and nothing was
        // stored earlier.
        _i(TAG, "setColorList colorList[imgUrl]=${colorList[key]}  key=${key}")
    }
}
