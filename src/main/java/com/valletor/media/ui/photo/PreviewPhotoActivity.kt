/*
 * Shows up to nine local image files as a collage, lets the user reorder them by dragging or pick
 * some and remove them, and on leaving saves a snapshot of the collage as the cover. The paths
 * arrive as an intent extra and live in imageList, which the adapter, the drag callback and the
 * final save all share. getLayoutManager picks vlayout helpers for the current count and
 * getLayoutParams9 picks per-tile margins, so both must follow any change in the count. Delete
 * mode is held in the adapter's isShow flag and selectList, and the trash and OK buttons drive it.
 * Every exit goes through savePreviewFinish, which writes the JPEG, hands the list and cover path
 * to the shared PhotoBean and posts ChageImageListEvent.
 */
package com.valletor.media.ui.photo

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import android.support.v7.widget.helper.ItemTouchHelper
import android.support.v7.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.OnePlusNLayoutHelper
import com.caldenix.aaron.cache.FileRoot
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.view.DraweeView
import com.valletor.media.R
import com.valletor.media.model.PhotoBean
import com.valletor.media.utils.FrescoImageLoader

import de.greenrobot.event.EventBus

import kotlinx.android.synthetic.main.activity_preview_photo.*

import java.io.File
import java.io.FileOutputStream
import java.util.LinkedList

class PreviewPhotoActivity : BaseActivity() {
    /**
     * Paths of the images shown, in display order. It is filled from the intent in
     * initUiAndListener, changed in place by deletion, and handed to photoBean on exit.
     */
    private lateinit var imageList: ArrayList<String>
    /**
     * Shared PhotoBean instance through which the saved list and cover path are passed on.
     */
    val photoBean = PhotoBean.instance

    override fun initContentView(): Int {
        return R.layout.activity_preview_photo
    }

    override fun initUiAndListener(savedInstanceState: Bundle?) {
        // The extra key must match the one written in start, and a missing extra throws here.
        imageList = intent.getStringArrayListExtra("imageList")!!
        // Both navbar buttons save and close, the same as the back key.
        pp_navbar.setLeftBtnClick { v -> savePreviewFinish() }
        pp_navbar.setRightBtnClick { v -> savePreviewFinish() }
        // The layout is built for the starting count, and chageDelete builds a new one after a
        // deletion.
        val layoutManager = getLayoutManager(imageList.size, context)
        pp_recyclerView.layoutManager = layoutManager
        val adapterVirtual = object : VirtualLayoutAdapter<ViewHolder>(layoutManager) {
            // True while in delete mode: check marks are shown and taps toggle selection.
            var isShow = false
            // Paths picked for removal in delete mode, matched against imageList entries by string
            // equality.
            val selectList: ArrayList<String> = arrayListOf()
            // Leaves delete mode and drops the selection without removing anything. It does
            // nothing when delete mode is off.
            fun close() {
                if (isShow) {
                    isShow = false
                    selectList.clear()
                    notifyDataSetChanged()
                }
            }

            // Handles the OK button: in delete mode it commits the selection through chageDelete,
            // otherwise it saves and leaves the screen.
            fun ok() {
                if (isShow) {
                    chageDelete()
                } else {
                    savePreviewFinish()
                }
            }

            // Toggles delete mode. The first call enters it with an empty selection, unless only
            // one image is left. The second call leaves it and removes the selected paths only if
            // at least one image would remain. For example, 5 images with 2 selected leave 3,
            // while 5 images with all 5 selected lose none and the toast is shown.
            fun chageDelete() {
                if (!isShow) {
                    if (imageList.size == 1) {
                        toast("至少保留一张图片")
                        return
                    }
                    isShow = true
                    selectList.clear()
                    notifyDataSetChanged()
                } else {
                    isShow = false
                    if (imageList.size > selectList.size) {
                        // removeAll drops every entry equal to a selected path, so repeated copies
                        // of a path are removed together.
                        imageList.removeAll(selectList)
                    } else {
                        toast("至少保留一张图片")
                    }
                    // Layout helpers are fixed to a count when they are built, so a new manager is
                    // needed for the new size. With 3 images this gives one tile on top and two
                    // below. This step also runs when nothing was removed.
                    pp_recyclerView.layoutManager = getLayoutManager(imageList.size, context)
                    notifyDataSetChanged()
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.yyl_item_preview_photo, parent, false)
                return ViewHolder(view)
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                // Margins depend on both the count and the position, so they are set on every bind
                // rather than when the view is inflated.
                holder.itemView.layoutParams = getLayoutParams9(itemCount, position)
                // Loads the stored path, as a file Uri, into the tile through FrescoImageLoader.
                FrescoImageLoader.setImage(Uri.fromFile(File(imageList[position])), holder.image, 360, 360)
                // The check mark appears only in delete mode, and it shows as selected when the
                // path is in selectList.
                holder.checkImg.visibility = if (isShow) View.VISIBLE else View.GONE
                holder.checkImg.isSelected = selectList.contains(imageList[position])
                // Taps are ignored outside delete mode. In delete mode they add this path to
                // selectList or remove it.
                holder.image.setOnClickListener {
                    if (!isShow) {
                        return@setOnClickListener
                    }
                    if (selectList.contains(imageList[position])) {
                        selectList.remove(imageList[position])
                    } else {
                        selectList.add(imageList[position])
                    }
                    // Rebinds only this tile so that its check mark shows the new selection state.
                    notifyItemChanged(position)
                }
            }

            override fun getItemCount(): Int {
                return imageList.size
            }
        }
        pp_recyclerView.adapter = adapterVirtual
        pp_recyclerView.adapter?.let {
            // The drag helper gets the same imageList and adapter. The listener below receives the
            // from and to positions of a drag.
            ItemTouchHelper(RecyclerTouchHelperCallBack(imageList, it)
                    .setOnDragItemListener(object : OnDragListener {
                        override fun onDragItemListener(fromPosition: Int, toPosition: Int) {
                            // Leaves delete mode once a drag is reported and logs the current
                            // order. close only has an effect on the first pass of the loop,
                            // because it clears isShow.
                            for ((i, s) in imageList.withIndex()) {
                                adapterVirtual.close()
                                Log.i("yyl", "$i = $s")
                            }
                        }
                    })
            ).attachToRecyclerView(pp_recyclerView)
            // The trash button enters delete mode, or commits the removal when delete mode is
            // already on.
            delect_img.setOnClickListener {
                adapterVirtual.chageDelete()
            }
            // The OK button commits a pending deletion, or saves and leaves when delete mode is
            // off.
            ok_img.setOnClickListener {
                adapterVirtual.ok()
            }
        }
    }

    /**
     * Back also saves the current order and cover rather than dropping the changes.
     */
    override fun onBackPressed() {
        savePreviewFinish()
    }

    /**
     * Renders the collage to a bitmap, stores it as the new cover and publishes the list.
     */
    private fun savePreviewFinish() {
        pp_recyclerView.isDrawingCacheEnabled = true
        // Takes the collage as drawn on screen through the drawing cache. The cache may be null,
        // in which case compress is skipped and nothing is written into the file.
        val bitmap = pp_recyclerView.drawingCache
        // The file is named by the current time in milliseconds, so each save creates a new file
        // in the cover folder.
        val file = File(FileRoot(this).coverPicPath, System.currentTimeMillis().toString() + ".jpg")
        // A failed write is only printed, and the steps after the catch still run.
        try {
            val fos = FileOutputStream(file)
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The cover path is stored whether or not the write succeeded.
        photoBean.coverPath = file.absolutePath
        // The same list object, reordered or trimmed on this screen, is handed to photoBean.
        photoBean.imageList = imageList
        photoBean.isChangeCover = false
        // The event carries no data of its own; the values it refers to are held in photoBean.
        EventBus.getDefault().post(ChageImageListEvent())
        finish()
    }

    companion object {
        /**
         * Starts the screen with the paths stored under the key that initUiAndListener reads.
         */
        fun start(context: Context, imageList: ArrayList<String>) {
            context.startActivity(Intent(context, PreviewPhotoActivity::class.java)
                    .putExtra("imageList", imageList))
        }

        /**
         * Gives each tile margins in pixels, in the order left, top, right, bottom, so that
         * neighbouring tiles are split by thin seams. Two tiles side by side each give 1, making a
         * 2 px gap, and a row above another gets a bottom margin of 2. For example, with 3 images
         * tile 0 spans the top with bottom 2, tile 1 has right 1 and tile 2 has left 1. Counts
         * outside 1 to 9, and positions past the count, keep zero margins.
         */
        fun getLayoutParams9(size: Int, index: Int): VirtualLayoutManager.LayoutParams {
            val layoutParams = VirtualLayoutManager.LayoutParams(-1, -1)//ViewGroup.LayoutParams.MATCH_PARENT
            when (size) {
                1 -> {
                    layoutParams.setMargins(0, 0, 0, 0)
                }
                2 -> {
                    when (index) {
                        0 -> layoutParams.setMargins(0, 0, 1, 0)
                        1 -> layoutParams.setMargins(1, 0, 0, 0)
                    }
                }
                3 -> {
                    when (index) {
                        0 -> layoutParams.setMargins(0, 0, 0, 2)
                        1 -> layoutParams.setMargins(0, 0, 1, 0)
                        2 -> layoutParams.setMargins(1, 0, 0, 0)
                    }
                }
                4 -> {
                    when (index) {
                        0 -> layoutParams.setMargins(0, 0, 0, 2)
                        1 -> layoutParams.setMargins(0, 0, 1, 2)
                        2 -> layoutParams.setMargins(1, 0, 1, 2)
                        3 -> layoutParams.setMargins(1, 0, 0, 2)
                    }
                }
                // For 5 and 6, tile 0 has a right margin toward tiles 1 and 2. Those two share a 2
                // px seam: tile 1 has bottom 1 and tile 2 has top 1.
                5 -> {
                    when (index) {
                        0 -> layoutParams.setMargins(0, 0, 1, 2)
                        1 -> layoutParams.setMargins(1, 0, 0, 1)
                        2 -> layoutParams.setMargins(1, 1, 0, 2)
                        3 -> layoutParams.setMargins(0, 0, 1, 0)
                        4 -> layoutParams.setMargins(1, 0, 0, 0)
                    }
                }
                6 -> {
                    when (index) {
                        0 -> layoutParams.setMargins(0, 0, 1, 2)
                        1 -> layoutParams.setMargins(1, 0, 0, 1)
                        2 -> layoutParams.setMargins(1, 1, 0, 2)
                        3 -> layoutParams.setMargins(0, 0, 1, 0)
                        4 -> layoutParams.setMargins(1, 0, 1, 0)
                        5 -> layoutParams.setMargins(1, 0, 0, 0)
                    }
                }
                7 -> {
                    when (index) {
                        0 -> layoutParams.setMargins(0, 0, 0, 2)
                        1 -> layoutParams.setMargins(0, 0, 1, 2)
                        2 -> layoutParams.setMargins(1, 0, 1, 2)
                        3 -> layoutParams.setMargins(1, 0, 0, 2)
                        4 -> layoutParams.setMargins(0, 0, 1, 0)
                        5 -> layoutParams.setMargins(1, 0, 1, 0)
                        6 -> layoutParams.setMargins(1, 0, 0, 0)
                    }
                }
                8 -> {
                    when (index) {
                        0 -> layoutParams.setMargins(0, 0, 1, 2)
                        1 -> layoutParams.setMargins(1, 0, 0, 2)
                        2 -> layoutParams.setMargins(0, 0, 1, 2)
                        3 -> layoutParams.setMargins(1, 0, 1, 2)
                        4 -> layoutParams.setMargins(1, 0, 0, 2)
                        5 -> layoutParams.setMargins(0, 0, 1, 0)
                        6 -> layoutParams.setMargins(1, 0, 1, 0)
                        7 -> layoutParams.setMargins(1, 0, 0, 0)
                    }
                }
                // For 9, tiles 1 to 4 and tiles 5 to 8 form two rows of four below tile 0,
                // matching the 4-column grid in getLayoutManager.
                9 -> {
                    when (index) {
                        0 -> layoutParams.setMargins(0, 0, 0, 2)
                        1 -> layoutParams.setMargins(0, 0, 1, 2)
                        2 -> layoutParams.setMargins(1, 0, 1, 2)
                        3 -> layoutParams.setMargins(1, 0, 1, 2)
                        4 -> layoutParams.setMargins(1, 0, 0, 2)
                        5 -> layoutParams.setMargins(0, 0, 1, 0)
                        6 -> layoutParams.setMargins(1, 0, 1, 0)
                        7 -> layoutParams.setMargins(1, 0, 1, 0)
                        8 -> layoutParams.setMargins(1, 0, 0, 0)
                    }
                }
            }
            return layoutParams
        }

        /**
         * Builds a vlayout manager whose helpers together place exactly size items. Helpers take
         * items in the order they are added, each up to its item count, so the one-plus-N helper
         * fills the top and a grid takes the rest; for example, 7 gives 1 + 6. For sizes outside 1
         * to 9 no helper is added.
         */
        fun getLayoutManager(size: Int, context: Context): VirtualLayoutManager {
            val layoutManager = VirtualLayoutManager(context)
            val layouts = LinkedList<LayoutHelper>()
            val onePlusNLayoutHelper = OnePlusNLayoutHelper()
            // In every grid case the aspect ratio equals the column count: 2:1 for two columns,
            // 3:1 for three and 4:1 for four.
            when (size) {
                1 -> {
                    onePlusNLayoutHelper.setItemCount(1)
                    onePlusNLayoutHelper.setAspectRatio(3F / 4F)
                    layouts.add(onePlusNLayoutHelper)
                }
                2 -> {
                    //2张：则两张图片平分一行的位置,2:1的比例。
                    onePlusNLayoutHelper.setItemCount(2)
                    onePlusNLayoutHelper.setAspectRatio(2F / 1F)
                    layouts.add(onePlusNLayoutHelper)
                }
                3 -> {
                    //3张：则1张第一行，2张第二行。
                    onePlusNLayoutHelper.setItemCount(1)
                    onePlusNLayoutHelper.setAspectRatio(4F / 3F)
                    val gridLayoutHelper = GridLayoutHelper(2)
                    gridLayoutHelper.setItemCount(2)
                    gridLayoutHelper.setAutoExpand(true)
                    gridLayoutHelper.setAspectRatio(2F / 1F)
                    layouts.add(onePlusNLayoutHelper)
                    layouts.add(gridLayoutHelper)
                }
                4 -> {
                    //4张：则1张第一行，3张第二行
                    onePlusNLayoutHelper.setItemCount(1)
                    onePlusNLayoutHelper.setAspectRatio(4F / 3F)
                    val gridLayoutHelper = GridLayoutHelper(3)
                    gridLayoutHelper.setItemCount(3)
                    gridLayoutHelper.setAutoExpand(true)
                    gridLayoutHelper.setAspectRatio(3F / 1F)
                    layouts.add(onePlusNLayoutHelper)
                    layouts.add(gridLayoutHelper)
                }
                5 -> {
                    //5张：则3张第一行（比例2:1:1），2张第二行（比例3:3）
                    onePlusNLayoutHelper.setItemCount(3)
                    onePlusNLayoutHelper.setAspectRatio(3F / 2F)
                    // The first tile gets a weight of two thirds and tiles 1 and 2 get one third
                    // each, matching the 2:1:1 ratio in the comment above.
                    onePlusNLayoutHelper.setColWeights(floatArrayOf(66.66667F, 33.333336F, 33.333336F))
                    val gridLayoutHelper = GridLayoutHelper(2)
                    gridLayoutHelper.setItemCount(2)
                    gridLayoutHelper.setAutoExpand(true)
                    gridLayoutHelper.setAspectRatio(2F / 1F)
                    layouts.add(onePlusNLayoutHelper)
                    layouts.add(gridLayoutHelper)
                }
                6 -> {
                    //6张：则3张第一行（比例2:1:1），3张第二行
                    onePlusNLayoutHelper.setItemCount(3)
                    onePlusNLayoutHelper.setAspectRatio(3F / 2F)
                    onePlusNLayoutHelper.setColWeights(floatArrayOf(66.66667F, 33.333336F, 33.333336F))
                    val gridLayoutHelper = GridLayoutHelper(3)
                    gridLayoutHelper.setItemCount(3)
                    gridLayoutHelper.setAutoExpand(true)
                    gridLayoutHelper.setAspectRatio(3F / 1F)
                    layouts.add(onePlusNLayoutHelper)
                    layouts.add(gridLayoutHelper)
                }
                7 -> {
                    //7张：则1张第一行，6张第二、三行
                    onePlusNLayoutHelper.setItemCount(1)
                    onePlusNLayoutHelper.setAspectRatio(4F / 3F)
                    layouts.add(onePlusNLayoutHelper)
                    val gridLayoutHelper = GridLayoutHelper(3)
                    // Six items in three columns make two full rows.
                    gridLayoutHelper.setItemCount(6)
                    gridLayoutHelper.setAutoExpand(true)
                    gridLayoutHelper.setAspectRatio(3F / 1F)
                    layouts.add(gridLayoutHelper)
                }
                8 -> {
                    //8张：则2张第一行（2:1），6张第二、三行
                    onePlusNLayoutHelper.setItemCount(2)
                    onePlusNLayoutHelper.setAspectRatio(2F / 1F)
                    layouts.add(onePlusNLayoutHelper)
                    val gridLayoutHelper = GridLayoutHelper(3)
                    gridLayoutHelper.setItemCount(6)
                    gridLayoutHelper.setAutoExpand(true)
                    gridLayoutHelper.setAspectRatio(3F / 1F)
                    layouts.add(gridLayoutHelper)
                }
                9 -> {
                    //9张：则1张第一行，8张第二、三行
                    onePlusNLayoutHelper.setItemCount(1)
                    onePlusNLayoutHelper.setAspectRatio(4F / 3F)
                    layouts.add(onePlusNLayoutHelper)
                    val gridLayoutHelper = GridLayoutHelper(4)
                    gridLayoutHelper.setItemCount(8)
                    gridLayoutHelper.setAutoExpand(true)
                    gridLayoutHelper.setAspectRatio(4F / 1F)
                    layouts.add(gridLayoutHelper)
                }
            }
            layoutManager.setLayoutHelpers(layouts)
            return layoutManager
        }
    }

    /**
     * Holds the image tile and its check mark. The lookups throw if the item layout lacks either
     * id.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: DraweeView
        val checkImg: ImageView

        init {
            image = itemView.findViewById<View>(R.id.item_preview_img)!! as DraweeView
            checkImg = itemView.findViewById<View>(R.id.item_preview_check)!! as ImageView
        }
    }
}
