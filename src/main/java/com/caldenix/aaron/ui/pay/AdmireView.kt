/*
 * A tipping strip for a circle post or a course shows how many people have tipped, a horizontal
 * row of their avatars, and a button that opens the AdmireOne dialog. A setData overload copies
 * the id, ranking list and count from the item, binds the same item into the dialog, and then
 * calls initUI to refresh the widgets. The tip button only opens the dialog for a logged-in user,
 * and the dialog itself stays hidden until setData has bound a non-null item. mType and mId are
 * later passed to AdmireListActivity.
 */
package com.caldenix.aaron.ui.pay

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.AdmireListFaceAdapter
import com.caldenix.aaron.mode.AdmireListBean
import com.caldenix.aaron.mode.circle.CircleDetails
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.cache.UserStorage
import com.caldenix.aaron.utils.StringUtils
import kotlinx.android.synthetic.main.layout_admire_view.view.*

// 赞赏view
class AdmireView : FrameLayout {
    private var admireDatas: List<AdmireListBean>? = null
    private var mId: String = ""
    private var mType: String = "school"
    private var count: Int = 0
    // The dialog is created lazily, on the first setData or the first tap of the tip button.
    private val admireOne by lazy { AdmireOne(context) }
    val adapter by lazy { AdmireListFaceAdapter() }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_admire_view, this)
        list_admire.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list_admire.isNestedScrollingEnabled = false
        btnAdmire.setOnClickListener {
            // The tip button does nothing when no user is logged in.
            if (UserStorage.getInstance().isLogin) {
                admireOne.show()
            }
        }
        mType = "school"
        mId = ""
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_admire_view, this)
        list_admire.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list_admire.isNestedScrollingEnabled = false
        btnAdmire.setOnClickListener {
            if (UserStorage.getInstance().isLogin) {
                admireOne.show()
            }
        }
        mType = "school"
        mId = ""
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_admire_view, this)
        list_admire.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list_admire.isNestedScrollingEnabled = false
        btnAdmire.setOnClickListener {
            if (UserStorage.getInstance().isLogin) {
                admireOne.show()
            }
        }
        mType = "school"
        mId = ""
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        LayoutInflater.from(context).inflate(R.layout.layout_admire_view, this)
        list_admire.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list_admire.isNestedScrollingEnabled = false
        btnAdmire.setOnClickListener {
            if (UserStorage.getInstance().isLogin) {
                admireOne.show()
            }
        }
        mType = "school"
        mId = ""
    }

    fun setData(data: CircleDetails?) {
        // Only circle posts whose type is "video" get the strip; a null circle or any other type
        // hides the whole view.
        if (data == null || "video" != data.type) {
            visibility = View.GONE
            return
        }

        mId = data.id
        admireDatas = data.getDonate_ranking()
        // Like the course path, the count goes through StringUtils.convertInt.
        count = StringUtils.convertInt(data.getDonate_count())
        mType = "elegant"
        admireOne.bindData(data)
        initUI()
    }

    fun setData(data: CourseDetail?) {
        if (data == null) {
            visibility = View.GONE
            return
        }

        mId = data.id
        admireDatas = data.getDonate_ranking()
        count = StringUtils.convertInt(data.getDonate_count())
        mType = "school"
        admireOne.bindData(data)
        initUI()
    }

    private fun initUI() {
        // The avatar list always shares the visibility of the count label, so both are hidden when
        // nobody has tipped yet.
        tv_count_admire.visibility = if (count > 0) View.VISIBLE else View.GONE
        list_admire.visibility = tv_count_admire.visibility

        // The label opens the full tipper list only when an id is known; mId starts empty until
        // setData runs.
        if (mId.isNotEmpty()) {
            tv_count_admire.setOnClickListener {
                AdmireListActivity.start(context, mType, mId)
            }
        }

        if (count > 0) {
            tv_count_admire.text = createCount()
            adapter.setDataItem(admireDatas)
            // The adapter is attached only once; later calls just replace its items, so the
            // RecyclerView is not re-bound each time.
            if (list_admire.adapter != adapter) {
                list_admire.adapter = adapter
            }
        }
    }

    // The result is the text "已有N人赞赏" with only the number coloured green.
    private fun createCount(): SpannableStringBuilder {
        val count1 = "已有" + count + "人赞赏"
        val span = SpannableStringBuilder(count1)
        // The prefix "已有" is two characters, so the number starts at index 2. For a count of 15,
        // the span covers indices 2 to 4, which is exactly "15".
        span.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_green6)), 2,
                2 + count.toString().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return span
    }
}
