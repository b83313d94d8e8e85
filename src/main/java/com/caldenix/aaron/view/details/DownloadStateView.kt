/*
 * Shows a download button on a detail screen for either a course item or a circle video, and swaps
 * it for a percentage progress display while a download runs. A caller binds an item with one of
 * the setData overloads, which paints the stored download state and registers the view with
 * DownloadEvent as a RefreshDownloadFileState listener. A tap asks for storage permission, runs a
 * series of guards, then hands the item to DownloadEvent.addVideo. DownloadEvent later calls back
 * with progress and completion events; the view filters them by item id and type, reloads state
 * from DBTolls and posts UI updates. The caller must call onDestroy to unregister.
 */
package com.caldenix.aaron.view.details

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.caldenix.aaron.R
import com.caldenix.aaron.cache.PrefCache
import com.caldenix.aaron.cache.UserStorage
import com.caldenix.aaron.db.DBTolls
import com.caldenix.aaron.dialog.showVipDialog
import com.caldenix.aaron.download.DownloadEvent
import com.caldenix.aaron.download.RefreshDownloadFileState
import com.caldenix.aaron.mode.circle.CircleDetails
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.mode.dao.FileBaseDao
import com.caldenix.aaron.tools.CheckPermission
import com.caldenix.aaron.tools.Tools
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.utils.NetworkUtils
import com.caldenix.aaron.utils.ToastUtils
import com.caldenix.utils.kt._toast

@SuppressLint("SetTextI18n,SetTextI18n")
class DownloadStateView : FrameLayout, RefreshDownloadFileState {

    /**
     * Id of the bound item; both event callbacks drop any event whose id differs, so only this
     * item's download moves the display.
     */
    private var contentId :String?=null

    /**
     * Holds either a CourseDetail or a CircleDetails; dowloadFile picks the cast from isSchool, so
     * this and isSchool must be set together through setData.
     */
    var data: Any? = null

    /**
     * Set to true only by the course overload of setData and to false by the video branch of the
     * circle overload; it picks the cast in dowloadFile and which event type the callbacks accept.
     */
    private var isSchool: Boolean = false

    /**
     * Mirrors whether the progress widgets are showing, so progress events switch the layout only
     * on their first update.
     */
    private var isShowProgress: Boolean = false

    /**
     * All three constructors inflate the same layout and install the same click handler, which
     * starts a download only when storage permission is granted.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.yyl_download_state, this)
        setOnClickListener { view ->
            CheckPermission.checkStorage { if (it) dowloadFile() }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.yyl_download_state, this)
        setOnClickListener { view ->
            CheckPermission.checkStorage { if (it) dowloadFile() }
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.yyl_download_state, this)
        setOnClickListener { view ->
            CheckPermission.checkStorage { if (it) dowloadFile() }
        }
    }

    /**
     * Runs the guards in order (already downloaded, network, login, mobile-data setting, bound
     * data, VIP) and stops at the first one that fails, usually after a toast.
     */
    internal fun dowloadFile() {
        Track.userLoginWhere="详情页下载"
        val downloadState = this.findViewById<View>(R.id.downloadState) as TextView
        // The label is selected by changeState once the item is fully downloaded, so a second tap
        // only shows a toast.
        if (downloadState.isSelected()) {
            ToastUtils.showToast(this.context, R.string.download_check_tip4)
            return
        }

        if (NetworkUtils.checkNetWorkOrToast(getContext()))
            return

        if (UserStorage.getInstance().loginCheck(getContext()))
            return

        // On a non-Wi-Fi connection, the download goes ahead only if the stored preference allows
        // downloads over mobile data.
        if (!NetworkUtils.isWifiConnected(getContext())) {
            if (!PrefCache.getAllowDownload3G(getContext())) {
                ToastUtils.showToast(getContext(), "在设置中允许3G/4G网络下载")
                return
            }
        }

        // Nothing is bound yet, or setData was called with null, so there is nothing to download.
        data?:return
        if (isSchool) {
            val data = data as CourseDetail
            // Items in a VIP or VIP-free state open the VIP dialog for users who are not VIP,
            // before any course checks run.
            if(data.isVipOrVipFreeState() && !UserStorage.getInstance().isVip){
                showVipDialog(context,data.id)
                return
            }
            downloadSchool(this.data as CourseDetail)
        } else {
            downloadElegent(this.data as CircleDetails)
        }
    }

    /**
     * Applies course-specific refusals, then checks free storage, and only then queues the item.
     */
    private fun downloadSchool(courseInfo: CourseDetail) {
        if (courseInfo.isCharge99) {
            ToastUtils.showPayCourseToast(this.context, R.string.hint_pay_course)
            return
        }
        // STATE_OVER marks a finished download; an item in that state is not queued again.
        if (courseInfo.fileState === FileBaseDao.STATE_OVER) {
            ToastUtils.showToast(this.context, R.string.download_check_tip4)
            return
        }
        // A course with isZuoye set is refused until isStartedJob is true.
        if (courseInfo.isZuoye && !courseInfo.isStartedJob) {
            ToastUtils.showToast(getContext(), R.string.download_check_tip6)
            return
        }

        if (!Tools.checkStorageSize(context)) {
            ToastUtils.showToast(this.context, R.string.download_check_tip)
            return
        }
        // The progress widgets are shown before queuing, so the label is hidden even before the
        // first progress event arrives.
        showProgress(true)
        // When addVideo returns true only a toast is shown; otherwise the download is tracked as a
        // course download and a different toast is shown.
        if (DownloadEvent.addVideo(courseInfo)) {
            ToastUtils.showToast(this.context, R.string.download_check_tip2)
        } else {
            Track.onEventDownloadNew(this.context, "教学", courseInfo.id, courseInfo.type_id, false)
            ToastUtils.showToast(this.context, R.string.download_check_tip3)
        }
    }

    /**
     * Same flow as downloadSchool for circle items; items that are not videos are ignored without
     * any message.
     */
    private fun downloadElegent(circleInfo: CircleDetails) {
        if (!circleInfo.isVideo) {
            return
        }
        if (circleInfo.fileState === FileBaseDao.STATE_OVER) {
            ToastUtils.showToast(this.context, R.string.download_check_tip4)
            return
        }

        if (!Tools.checkStorageSize(context)) {
            ToastUtils.showToast(this.context, R.string.download_check_tip)
            return
        }
        showProgress(true)
        if (DownloadEvent.addVideo(circleInfo)) {
            ToastUtils.showToast(this.context, R.string.download_check_tip2)
        } else {
            Track.onEventDownloadNew(this.context, "作品", circleInfo.id, circleInfo.type_id, false)
            ToastUtils.showToast(this.context, R.string.download_check_tip3)
        }
    }

    /**
     * Unregisters this view from DownloadEvent; after that it gets no more callbacks.
     */
    fun onDestroy() {
        DownloadEvent.removeRefreshDownloadFileState(this)
    }

    /**
     * Paints the downloaded state and records the id before registering. A null course still
     * clears data and registers, but leaves contentId and isSchool as they were.
     */
    fun setData(courseDetail: CourseDetail?) {
        if (courseDetail != null) {
            changeState(courseDetail.fileState === FileBaseDao.STATE_OVER)
            contentId=courseDetail.id
            isSchool=true
        }
        this.data = courseDetail
        DownloadEvent.addRefreshDownloadFileState(this)

    }

    fun setData(circleDetails: CircleDetails?) {
        if (circleDetails != null) {
            // Only the "video" type shows the button; any other type hides it and leaves contentId
            // and isSchool unchanged.
            when (circleDetails.type) {
            "video" -> {
                visibility = View.VISIBLE
                changeState(circleDetails.fileState === FileBaseDao.STATE_OVER)
                contentId=circleDetails.id
                isSchool=false
            }
            else -> visibility=View.GONE
            }
        }
        this.data = circleDetails
        DownloadEvent.addRefreshDownloadFileState(this)
    }


    /**
     * Set to false while detached from a window, so callbacks that arrive while the view is off
     * screen are ignored.
     */
    var isRusume = true
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isRusume = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isRusume = true
    }

    /**
     * With progress on, the state label is GONE and the text, bar and background are VISIBLE. With
     * progress off, those three become INVISIBLE, keeping their space, and the label comes back.
     * Each visibility is set only when it differs from the current one.
     */
    private fun showProgress(isShowProgress: Boolean) {
        this.isShowProgress = isShowProgress
        val downloadState = findViewById<TextView>(R.id.downloadState)
        if (!isShowProgress && downloadState.visibility != View.VISIBLE)
            downloadState.visibility = View.VISIBLE
        else if (isShowProgress && downloadState.visibility != View.GONE)
            downloadState.visibility = View.GONE

        val downloadFileProgressText = findViewById<TextView>(R.id.downloadFileProgressText)
        if (isShowProgress && downloadFileProgressText.visibility != View.VISIBLE)
            downloadFileProgressText.visibility = View.VISIBLE
        else if (!isShowProgress && downloadFileProgressText.visibility != View.INVISIBLE)
            downloadFileProgressText.visibility = View.INVISIBLE

        val downloadFileProgress = findViewById<ProgressBar>(R.id.downloadFileProgress)
        if (isShowProgress && downloadFileProgress.visibility != View.VISIBLE)
            downloadFileProgress.visibility = View.VISIBLE
        else if (!isShowProgress && downloadFileProgress.visibility != View.INVISIBLE)
            downloadFileProgress.visibility = View.INVISIBLE

        val downloadFileBg = findViewById<ImageView>(R.id.downloadFileBg)
        if (isShowProgress && downloadFileBg.visibility != View.VISIBLE)
            downloadFileBg.visibility = View.VISIBLE
        else if (!isShowProgress && downloadFileBg.visibility != View.INVISIBLE)
            downloadFileBg.visibility = View.INVISIBLE
    }

    /**
     * The selected flag doubles as the downloaded marker that dowloadFile checks; the label text
     * switches to match.
     */
    fun changeState(down: Boolean) {
        val downloadState = findViewById<TextView>(R.id.downloadState)
        downloadState.setSelected(down)
        downloadState.setText(if (down) "已下载" else "缓存")

    }

    /**
     * Handles a change in download state: it reloads the record from DBTolls for the matching id
     * and type, then posts the UI update to the view's main-thread queue.
     */
    override fun refreshDownloadEvent(currentFileType: Int, currentID: String, currentID2: String) {
        if (!isRusume){
            return
        }
        if (currentID != contentId){
            return
        }
        if (currentFileType == DownloadEvent.stateVideoCircle && !isSchool) {
            val circleDetail = DBTolls.getInstace().getCircleDetail(currentID)
            // A missing record or a fileState of 0 leaves the display untouched.
            if (circleDetail == null || circleDetail.fileState == 0) return
            val isDown = circleDetail.fileState == FileBaseDao.STATE_OVER
            post {

                changeState(isDown)
                showProgress(false)
                // If the download ended without STATE_OVER, the button resets to the cache label
                // and a toast asks for the download to be started again, but only while the view
                // is still attached.
                if (!isDown && isRusume) {
                    _toast("请重新下载")

                }
            }
        } else if (currentFileType == DownloadEvent.stateVideoCourse && isSchool) {
            val courseDetail = DBTolls.getInstace().getCourseDetail(currentID)
            if (courseDetail == null || courseDetail.fileState == 0) return
            val isDown = courseDetail.fileState == FileBaseDao.STATE_OVER
            post {
                changeState(isDown)
                showProgress(false)
                if (!isDown && isRusume) {
                    _toast("请重新下载")

                }
            }

        }
    }

    /**
     * Turns byte counts into a whole percentage for the bar and text, showing the progress widgets
     * on the first update.
     */
    override fun refreshDownloadFileProgressEvent(currentFileType: Int, currentID: String, currentID2: String, soFarBytes: Int, totalBytes: Int, index: Int, maxCount: Int) {
        if (!isRusume){
            return
        }
        if (currentID != contentId){
            return
        }
        if (currentFileType == DownloadEvent.stateVideoCircle && !isSchool) {
            // A totalBytes of 0 would divide by zero, so the event is skipped.
            if (totalBytes == 0)
                return
            // For example, 30 of 120 bytes gives 25, so the bar is set to 25 and the text reads
            // "25%".
            val percent = (soFarBytes.toFloat() / totalBytes * 100).toInt()
            post {
                if (!isShowProgress)
                    showProgress(true)
                val downloadFileProgress = findViewById<ProgressBar>(R.id.downloadFileProgress)
                downloadFileProgress.progress = percent
                val downloadFileProgressText = findViewById<TextView>(R.id.downloadFileProgressText)
                downloadFileProgressText.setText("" + percent + "%")
            }
        } else if (currentFileType == DownloadEvent.stateVideoCourse && isSchool) {
            if (maxCount == 0 || totalBytes == 0) return
            // Each of the maxCount files takes an equal share of the overall percentage
            val numPercent = 1.0f / maxCount * 100
            // The finished files plus a fraction of the current one. With maxCount 4, index 1 and
            // 50 of 100 bytes, numPercent is 25 and the result is 25 + 12.5 = 37.5, truncated to
            // 37.
            val percent = (index * numPercent + numPercent * (soFarBytes.toFloat() / totalBytes)).toInt()
            post {
                if (!isShowProgress)
                    showProgress(true)
                val downloadFileProgressText = findViewById<TextView>(R.id.downloadFileProgressText)
                downloadFileProgressText.text = "" + percent + "%"
                val downloadFileProgress = findViewById<ProgressBar>(R.id.downloadFileProgress)
                downloadFileProgress.progress = percent
            }

        }
    }



}
