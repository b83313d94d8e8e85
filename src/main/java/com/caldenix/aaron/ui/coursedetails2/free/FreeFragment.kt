/*
 * Shows a course playback page: a video player window, a header view and a paged comment list,
 * with a bottom bar for comments, collect, share and an optional purchase button. initData reads a
 * CourseDetail and a "where" string from the arguments and passes the course to setData. setData
 * wires the adapter's page-request callback, attaches the adapter and header, fills the counts and
 * action buttons, and starts the player at the saved history index. Each comment page is fetched
 * with Api.interfaceBase, parsed into CommentBeanNew, flattened into typed CommentBean rows and
 * handed to the adapter. Comment counts live in courseDetail and change through onRefreshComment
 * callbacks from the adapter. Most methods look views up with requireView(), so they need the
 * fragment's view to exist.
 */
package com.caldenix.aaron.ui.coursedetails2.free

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BasePageInfo
import com.welranix.adapter.base.TaskLife
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.comment.CommentAdapter
import com.caldenix.aaron.db.DBTolls
import com.caldenix.aaron.mode.CommentBean
import com.caldenix.aaron.mode.comment.CommentBeanNew
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.ui.base.BaseFragment
import com.caldenix.aaron.ui.coursedetails2.pay980.PaySchoolUI
import com.caldenix.aaron.ui3.idols.message.IdolScoreActivity
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.video.list.manager.VideoCourseLogic
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMaxView
import com.caldenix.aaron.view.details.CollectView
import com.caldenix.aaron.view.details.ShareView
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt._i
import com.caldenix.utils.kt.gone
import com.caldenix.utils.kt.onClickOnce
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.lang.reflect.Type

/**
 * 新播放页
 */
class  FreeFragment : BaseFragment(),CommentAdapter.OnCommentRefresh {

    /**
     * The same adapter instance backs the RecyclerView and issues the page requests wired in
     * setData.
     */
    private val commentAdapter: CommentAdapter by lazy {
        CommentAdapter()
    }
    private val linearLayoutManager:LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    /**
     * The first access calls requireView(), so it must happen after the view exists; the player
     * view is cast to VideoCourseLogic for the header.
     */
    private val headViewFree : HeadViewFree by lazy {
        HeadViewFree(baseActivity, requireView().findViewById<VideoPlayerWindowMaxView>(R.id.courseWindowMaxView) as VideoCourseLogic)
    }

    override fun initContentView(): Int {
        return R.layout.fragment_course_free
    }

    override fun initUI(rootView: View) {
        requireView().findViewById<RecyclerView>(R.id.cRecyclerView).setLayoutManager(linearLayoutManager)
        // Passes courseDetail and where as they are at click time; the bar is only made visible in
        // setData for isCharge99 courses.
        requireView().findViewById<LinearLayout>(R.id.ll_buy_99).setOnClickListener {
            PaySchoolUI.show(baseActivity, courseDetail, where)
        }
    }

    @SuppressLint("CheckResult")
    override fun initData() {
        showContent(false)
        val courseDetailIntent = arguments?.getParcelable<CourseDetail>("data") //播放页数据
        where = arguments?.getString("where")?:""

        // Without a "data" argument setData never runs, so the list, header and player stay
        // unconfigured.
        if(null != courseDetailIntent){
            setData(courseDetailIntent)
        }
    }

    /**
     * Null until setData runs; onRefreshComment later changes its comment count in place.
     */
    private var courseDetail: CourseDetail? = null
    /**
     * Empty string when the argument is missing; forwarded to PaySchoolUI.
     */
    var where :String = ""

    private fun setData(result: CourseDetail) {
        courseDetail = result
        //评论分页数据请求
        commentAdapter.setOnCallRequestPage { pageInfo: BasePageInfo ->
            val c = pageInfo.page
            // The request carries the course id and the page as a string, for example page 2 sends
            // page=2.
            val map: MutableMap<String, String> = Api.map
            map.put("id", result.id)
            map["page"] = (c).toString()
            // The subscription is registered with this TaskLife in onSubscribe and removed under
            // hashValue on completion or error.
            val taskLifeOnce: TaskLife = commentAdapter!!.taskLifeOnce
            //拿Map数据请求服务器拿json，抽成listData给Adapter类吃
            var isError: Boolean = !NetworkUtils.isConnected()
            // Both branches test the same flag, so offline it reports an error and sends no
            // request, and online it only sends the request.
            if ((isError)) {
                commentAdapter!!.loadPageError("请检查网络连接状态")
            }
            if ((!isError)) {
                // Target type for Gson when the response is not already a CommentBeanNew.
                val type: Type = object : TypeToken<CommentBeanNew?>() {
                }.type
                val path = "school/get_comment_insert_like"
                //路径，抽接口
                Api.interfaceBase(path, map).map(object : Function<Any, Any> {
                    // Objects already of type CommentBeanNew pass through; anything else is parsed
                    // from its toString() with Gson. In debug builds a JsonSyntaxException becomes
                    // an IllegalStateException naming path, type and map; otherwise the Gson
                    // exception propagates unchanged.
                    override fun apply(t: Any): Any {
                        var data: Any? = t
                        if (AppBaseConfig.debug) {
                            try {
                                if (t !is CommentBeanNew) {
                                    data = ApiTools.getGsonUtils().fromJson(t.toString(), type)
                                }
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                throw IllegalStateException(
                                    "jsonData Gson error " +
                                            " path=" + path +
                                            "  type=" + type +
                                            " map=" + map
                                )
                            }
                        } else {
                            if (t !is CommentBeanNew) {
                                data = ApiTools.getGsonUtils().fromJson(t.toString(), type)
                            }
                        }
                        return data as Any
                    }
                }).map { data ->

                    var o: CommentBeanNew? = data as CommentBeanNew?


                    val page: Int = pageInfo.page
                    // Row type codes used below: 0 hot title, 1 all-comments title, 2 top-level
                    // comment, 3 reply.
                    val listData: MutableList<CommentBean> = ArrayList()
                    if (null != o) { //大Object
                        // Titles are only built for page 1, so later pages append plain comment
                        // rows after the rows already loaded.
                        if (page == 1) {
                            // The hot section, title included, is skipped when hot is null or
                            // empty, but the all-comments title is still added.
                            if (null != o.hot && o.hot.size > 0) { //热门评论
                                val titleHot = CommentBean()
                                titleHot.type = 0 //热门评论标题
                                titleHot.title = "热门评论"
                                listData.add(titleHot)

                                o.hot.forEachIndexed { loc, it ->
                                    it.type = 2 //一级评论
                                    // Only the first hot comment gets no separator line.
                                    it.isShowLine = loc != 0
                                    listData.add(it)
                                }
                            }
                            //全部评论 标题
                            val titleAll = CommentBean()
                            titleAll.type = 1
                            titleAll.title = "全部评论"
                            listData.add(titleAll)
                        }
                    }

                    if (null != o) {
                        //类似热门评论
                        if (null != o.general) {
                            // The separator is dropped only for the first comment of page 1: items
                            // 0, 1, 2 on page 1 give false, true, true, while every item on page 2
                            // gives true.
                            o.general.forEachIndexed { loc, general ->//类似热门评论
                                general.type = 2 //一级评论
                                general.isShowLine = //列表每个
                                    loc != 0 //第一个不视觉分割其他视觉分割
                                            || page !== 1 //第二页起动视觉分割
                                listData.add(general)
                                //对面内容
                                if (null != general.sub_comment) {
                                    // Each reply becomes its own type 3 row right after its
                                    // parent, copying the text and both user item sets; a comment
                                    // with two replies yields three rows.
                                    for (b in general.sub_comment) { //回复
                                        val userBean = CommentBean()
                                        userBean.type = 3 //回复
                                        userBean.comment = b.getComment()
                                        userBean.setUser_items(b.getUser_items())
                                        userBean.setPuser_items(b.getPuser_items())
                                        listData.add(userBean)
                                    }
                                }
                                //data.general 结束
                            }
                        }
                    }
                    //listData返回大集合到下面接口调用
                    _i("listData size=" + listData.size)
                    // An empty list is emitted when the parsed object is null.
                    listData
                }.compose(ApiTools.schedulersTransformer()).subscribe(object :
                    ResultData<Any?>() {
                    override fun onComplete() {
                        //task结束
                        taskLifeOnce.removeTask(hashValue)
                    }

                    override fun onNext(data: Any?) {
                        // The emitted list is cast back to List<CommentBean> and loaded as the
                        // next page.
                        commentAdapter!!.loadPage(data as List<CommentBean>?) //listData返回大集合到Adapter
                    }

                    override fun onError(error: String) {
                        //task结束
                        taskLifeOnce.removeTask(hashValue)
                        commentAdapter!!.loadPageError(error)
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Registering the disposable lets the adapter's TaskLife dispose the
                        // request.
                        taskLifeOnce.addTask(DisposableLifeHelper(d), hashValue)
                    }
                })
            }
        }

        // The adapter is attached before the header is added and before the delayed scroll below.
        requireView().findViewById<RecyclerView>(R.id.cRecyclerView).setAdapter(commentAdapter)
        commentAdapter.addHeaderView(headViewFree)
        headViewFree.setData(result)
        //评论部分UI，item initView 评论功能
        requireView().findViewById<TextView>(R.id.amuse_conmment_count).setVisibility( if (result.isHaveComment) View.VISIBLE else View.GONE)
        // The count text is formatted by StringUtils.getOmitChar2.
        requireView().findViewById<TextView>(R.id.amuse_conmment_count).setText(StringUtils.getOmitChar2( result.comment_count))//评论数

        headViewFree.setCommentData( result)
        //初始化操作文字
        initCommentLayout( result)

        // The stored history index for this course id is handed to the player with the course.
        val historyIndex: Int = DBTolls.getInstace().getHistoryIndex((result.id))
        requireView().findViewById<VideoPlayerWindowMaxView>(R.id.courseWindowMaxView).setSchoolToVideo( result,
            historyIndex, false, false, true)

        commentAdapter.initType(true, result.id, result.type_id, result.getUID(),"播放页") //初始化类型

        // The adapter reports added or changed comment counts back through onRefreshComment.
        commentAdapter.onCommentRefresh = this

        commentAdapter.idol = result.isIdolType()
        val comment_count = result.comment_count
        // A count of exactly "0" skips refreshUI and turns off the adapter's empty view; any other
        // string, including an empty one, refreshes.
        if ("0" != comment_count) {

            commentAdapter.refreshUI()
        } else {
            commentAdapter.isUseEmpty = false
        }
        // The purchase bar is shown and its text built only for isCharge99 courses.
        if (result.isCharge99){
            commentAdapter?.isCharge99 = result.isCharge99
            requireView().findViewById<LinearLayout>(R.id.ll_buy_99).visibility= View.VISIBLE
            requireView().findViewById<TextView>(R.id.btn_buy).text = createBtnBuy(courseDetail?.tiaobi)
        }
        // Scrolls to the top 300 ms later, after the adapter and header are in place.
        headViewFree.postDelayed(Runnable { // 这里应当在设置完MRecyclerView的Adapter之后
            linearLayoutManager.scrollToPositionWithOffset(0, 0)
        }, 300)
    }

    /**
     * Builds "price  购买课程" with the price tinted; a null price falls back to "99". For "199" the
     * span covers characters 0 to 3.
     */
    private fun createBtnBuy(price :String?) :CharSequence{
        val s = price?:"99"
        val spannableString = SpannableStringBuilder("$s  购买课程")
        val color = ContextCompat.getColor(context,R.color.text_green6)
        val colorSpan = ForegroundColorSpan(color)
        // SPAN_INCLUSIVE_EXCLUSIVE extends the color to text inserted at the start of the price,
        // not to text after it.
        spannableString.setSpan(colorSpan,0,s.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * True only for the exact string "0".
     */
    private fun checkComment(comment:String) : Boolean{
        if("0" == comment){
            return true
        }
        return false
    }

    private fun initCommentLayout(result: CourseDetail){
        requireView().findViewById<CollectView>(R.id.amuse_collection).setData(result)
        requireView().findViewById<ShareView>(R.id.amuse_share).setData(result)

        requireView().findViewById<TextView>(R.id.input_content).setOnClickListener {
            // Opens the comment input with false as its argument.
            commentAdapter.showInput(false)
        }
        requireView().findViewById<ImageView>(R.id.amuse_conmment).setOnClickListener {
            // On API levels above M with the list already scrolled past the header, it jumps
            // straight to position 1; otherwise it scrolls there offset by the header's comment
            // title height.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && linearLayoutManager.findFirstVisibleItemPosition() > 0) {
                linearLayoutManager.scrollToPosition(1)
            } else {
                linearLayoutManager.scrollToPositionWithOffset(1, headViewFree.commentTitleHeight)
            }
        }

        // For idol courses isFirstComment decides which value is passed to gone for
        // idolCommentLayout; other courses leave that layout as inflated.
        if (result.isIdolType){
            if (result.isFirstComment)
                requireView().findViewById<LinearLayout>(R.id.idolCommentLayout)?.gone(true)
            else
                requireView().findViewById<LinearLayout>(R.id.idolCommentLayout)?.gone(false)
        }
        // The plain input row gets gone(isIdolType), so idol and normal courses use different
        // input controls.
        requireView().findViewById<View>(R.id.input_layout)?.gone( result.isIdolType)

        // Does nothing until setData has stored a course.
        requireView().findViewById<LinearLayout>(R.id.idolCommentLayout)?.onClickOnce {
            if (courseDetail!=null)
                IdolScoreActivity.start(activity,courseDetail!!.id)
        }
    }

    private fun setCommentData(result: CourseDetail) {
        requireView().findViewById<TextView>(R.id.amuse_conmment_count).setVisibility(if (result.isHaveComment) View.VISIBLE else View.GONE)//gone隐藏
        requireView().findViewById<TextView>(R.id.amuse_conmment_count).setText(StringUtils.getOmitChar2(result.comment_count))//评论数
        headViewFree.setCommentData(result)
    }

    /**
     * Does nothing before setData; an add increments the stored count, otherwise the count is
     * replaced by commentCount, and both paths refresh the label and the header.
     */
    override fun onRefreshComment(isAdd: Boolean, commentCount: String) {
        if (null != courseDetail) {
            if (isAdd) {
                courseDetail!!.addComment_count()
                requireView().findViewById<TextView>(R.id.amuse_conmment_count).setVisibility(if (courseDetail!!.isHaveComment == true) View.VISIBLE else View.GONE)//gone隐藏
                requireView().findViewById<TextView>(R.id.amuse_conmment_count).setText(StringUtils.getOmitChar2( courseDetail!!.comment_count))//评论数
                headViewFree.setCommentData(courseDetail!!)
            }else{
               courseDetail!!.setComment_count(commentCount)
                requireView().findViewById<TextView>(R.id.amuse_conmment_count).setVisibility(if (courseDetail!!.isHaveComment == true) View.VISIBLE else View.GONE)//gone隐藏
                requireView().findViewById<TextView>(R.id.amuse_conmment_count).setText(StringUtils.getOmitChar2( courseDetail!!.comment_count))//评论数
                headViewFree.setCommentData(courseDetail!!)
            }
        }
    }
    override fun onBackPressed(): Boolean {
        // Before the fragment is prepared the back press is left to the host; afterwards the
        // player's result is returned.
        if (!isPrepare) return false
        val isFullScreen: Boolean = requireView().findViewById<VideoPlayerWindowMaxView>(R.id.courseWindowMaxView)?.onBackPressed() ?: false
        return isFullScreen
    }

    override fun onResume() {
        // The header and the player are resumed after the fragment.
        super.onResume()
        headViewFree.onResume()
        requireView().findViewById<VideoPlayerWindowMaxView>(R.id.courseWindowMaxView).onResume()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<VideoPlayerWindowMaxView>(R.id.courseWindowMaxView).onPause()
    }

    override fun onStop() {
        super.onStop()
        requireView().findViewById<VideoPlayerWindowMaxView>(R.id.courseWindowMaxView).onStop()
    }

    override fun onDestroyView() {
        // The player and header are torn down before super.onDestroyView, while the view still
        // exists.
        requireView().findViewById<VideoPlayerWindowMaxView>(R.id.courseWindowMaxView)?.onDestory()
        headViewFree.onDestroy()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result from IdolScoreActivity adds the new comment with its score, defaulting to 4.0
        // and an empty text, then hides the idol comment entry.
        if (resultCode == IdolScoreActivity.resultCode && data != null) {
            commentAdapter.addCommentItem(data.getFloatExtra("score", 4.0f), data.getStringExtra("comment") ?: "")
            requireView().findViewById<LinearLayout>(R.id.idolCommentLayout)?.gone(true)
        }
    }
}
