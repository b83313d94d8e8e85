/*
 * Binds a list of MediaBean images into a vlayout grid, one cell per item. Each cell's size comes
 * from PreviewPhotoActivity.getLayoutParams9, using the total count and the cell's position, and
 * the cell loads a thumbnail URL. Tapping a cell opens the photo viewer with every image file and
 * the tapped index.
 */
package com.caldenix.aaron.ui.circledetails2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import android.support.v7.widget.RecyclerView

import com.alibaba.android.vlayout.VirtualLayoutAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.caldenix.aaron.R
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.mode.circle.MediaBean
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.view.DraweeView
import com.valletor.media.ui.photo.PreviewPhotoActivity

class Image9Adapter(
    val activity: Activity,
    private val listImage: List<MediaBean>, layoutManager: VirtualLayoutManager
) : VirtualLayoutAdapter<Image9Adapter.ViewHolder>(layoutManager) {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image = itemView.findViewById<DraweeView>(R.id.item_preview_img)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.yyl_item_preview_photo, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = listImage.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This is set again on every bind because the size depends on both itemCount and position.
        holder.itemView.layoutParams = PreviewPhotoActivity.getLayoutParams9(itemCount, position)
        // A null file leaves the URI null; otherwise the thumbnail suffix is appended to the file
        // path.
        holder.image?.setImageURI(listImage[position].file?.let { it + QiniuImageSuffix.getThumb() })
        holder.itemView.setOnClickListener {
            val ss = Array<String>(listImage.size) { listImage[it].file }

            RouterApp.startPhoto(activity, ss, position, holder.image)
        }
    }
}
