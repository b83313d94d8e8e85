/*
 * Gives typed access to the views of the layout R.layout.view_head_course_free and holds two
 * bindable variables, a HeadViewFree and a CourseDetail. Each final field refers to one view from
 * that layout. The static inflate overloads create the holder by inflating the layout through
 * ViewDataBinding.inflateInternal. The bind overloads attach a holder to a view that is already
 * inflated. Both paths use a binding component, which defaults to
 * DataBindingUtil.getDefaultComponent(). The subclass implements setFreeView and setCourse and
 * decides whether a new value triggers a rebind; the getters only return the last stored
 * reference.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.expression.ExpressionTextView;
import com.caldenix.aaron.mode.dao.CourseDetail;
import com.caldenix.aaron.ui.coursedetails2.free.HeadViewFree;
import com.caldenix.aaron.view.ColorTexView;
import com.caldenix.aaron.view.DraweeView;
import com.caldenix.aaron.view.details.DownloadStateView;
import com.caldenix.aaron.view.details.FollowView;
import com.caldenix.aaron.view.details.LearnView;
import com.caldenix.aaron.view.details.LikeView;
import com.caldenix.aaron.view.details.ShareImageView;
import com.caldenix.aaron.view.details.UserIconView;

/**
 * Abstract, so the concrete subclass decides how views are found in the tree and how the variables
 * become view state; callers only need this type.
 */
public abstract class ViewHeadCourseFreeBinding extends ViewDataBinding {
    @NonNull
    public final FollowView amuseAttention;
    @NonNull
    public final TextView amuseComment;
    @NonNull
    public final ColorTexView amuseCommentCount;
    @NonNull
    public final DownloadStateView amuseDownload;
    @NonNull
    public final LikeView amuseHeart;
    @NonNull
    public final LearnView amuseLearnView;
    /**
     * amuseMore1, amuseMore2 and amuseMore3 each come with a matching divider view and title view,
     * forming three parallel triples of list, line and heading.
     */
    @NonNull
    public final RecyclerView amuseMore1;
    @NonNull
    public final View amuseMore1line;
    @NonNull
    public final TextView amuseMore1title;
    @NonNull
    public final RecyclerView amuseMore2;
    @NonNull
    public final View amuseMore2line;
    @NonNull
    public final TextView amuseMore2title;
    @NonNull
    public final RecyclerView amuseMore3;
    @NonNull
    public final View amuseMore3line;
    @NonNull
    public final TextView amuseMore3title;
    @NonNull
    public final ShareImageView amuseShareQq;
    @NonNull
    public final ShareImageView amuseShareWechat;
    @NonNull
    public final TextView amuseTime;
    @NonNull
    public final TextView amuseTitle;
    @NonNull
    public final View courseFreeLine;
    @NonNull
    public final LinearLayout idolStar;
    @NonNull
    public final LinearLayout likeLayout;
    @NonNull
    public final LinearLayout morePush;
    @NonNull
    public final RelativeLayout payLayout;
    @NonNull
    public final RecyclerView payRecyclerview;
    @NonNull
    public final DraweeView schoolAD;
    @NonNull
    public final View schoolADline;
    @NonNull
    public final ExpressionTextView schoolContent;
    @NonNull
    public final RecyclerView schoolFree;
    @NonNull
    public final View schoolTitleLine;
    @NonNull
    public final TextView tipMoreCourseClose;
    @NonNull
    public final ColorTexView tipMoreCourseShow;
    @NonNull
    public final TextView tvPayNum;
    @NonNull
    public final TextView tvTitlePay;
    @NonNull
    public final TextView userIconName;
    @NonNull
    public final UserIconView userIconView;
    @NonNull
    public final ImageView vipAD4;
    @NonNull
    public final TextView vipTipLayout;
    /**
     * Written by the subclass in setFreeView and read back by getFreeView; stays null until a
     * value is set.
     */
    @Bindable
    protected HeadViewFree mFreeView;
    /**
     * Written in setCourse; in the subclass it is the only variable that feeds the views, and null
     * leaves them at default values.
     */
    @Bindable
    protected CourseDetail mCourse;

    /**
     * Stores each view passed in into the field of the same name, and passes _localFieldCount to
     * ViewDataBinding as the number of observable local fields. Many parameters share a type, such
     * as TextView or View, so a caller that passes them in the wrong order still compiles but
     * wires the wrong views; the order must match the field order exactly.
     */
    protected ViewHeadCourseFreeBinding(Object _bindingComponent, View _root, int _localFieldCount, FollowView amuseAttention, TextView amuseComment, ColorTexView amuseCommentCount, DownloadStateView amuseDownload, LikeView amuseHeart, LearnView amuseLearnView, RecyclerView amuseMore1, View amuseMore1line, TextView amuseMore1title, RecyclerView amuseMore2, View amuseMore2line, TextView amuseMore2title, RecyclerView amuseMore3, View amuseMore3line, TextView amuseMore3title, ShareImageView amuseShareQq, ShareImageView amuseShareWechat, TextView amuseTime, TextView amuseTitle, View courseFreeLine, LinearLayout idolStar, LinearLayout likeLayout, LinearLayout morePush, RelativeLayout payLayout, RecyclerView payRecyclerview, DraweeView schoolAD, View schoolADline, ExpressionTextView schoolContent, RecyclerView schoolFree, View schoolTitleLine, TextView tipMoreCourseClose, ColorTexView tipMoreCourseShow, TextView tvPayNum, TextView tvTitlePay, TextView userIconName, UserIconView userIconView, ImageView vipAD4, TextView vipTipLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amuseAttention = amuseAttention;
        this.amuseComment = amuseComment;
        this.amuseCommentCount = amuseCommentCount;
        this.amuseDownload = amuseDownload;
        this.amuseHeart = amuseHeart;
        this.amuseLearnView = amuseLearnView;
        this.amuseMore1 = amuseMore1;
        this.amuseMore1line = amuseMore1line;
        this.amuseMore1title = amuseMore1title;
        this.amuseMore2 = amuseMore2;
        this.amuseMore2line = amuseMore2line;
        this.amuseMore2title = amuseMore2title;
        this.amuseMore3 = amuseMore3;
        this.amuseMore3line = amuseMore3line;
        this.amuseMore3title = amuseMore3title;
        this.amuseShareQq = amuseShareQq;
        this.amuseShareWechat = amuseShareWechat;
        this.amuseTime = amuseTime;
        this.amuseTitle = amuseTitle;
        this.courseFreeLine = courseFreeLine;
        this.idolStar = idolStar;
        this.likeLayout = likeLayout;
        this.morePush = morePush;
        this.payLayout = payLayout;
        this.payRecyclerview = payRecyclerview;
        this.schoolAD = schoolAD;
        this.schoolADline = schoolADline;
        this.schoolContent = schoolContent;
        this.schoolFree = schoolFree;
        this.schoolTitleLine = schoolTitleLine;
        this.tipMoreCourseClose = tipMoreCourseClose;
        this.tipMoreCourseShow = tipMoreCourseShow;
        this.tvPayNum = tvPayNum;
        this.tvTitlePay = tvTitlePay;
        this.userIconName = userIconName;
        this.userIconView = userIconView;
        this.vipAD4 = vipAD4;
        this.vipTipLayout = vipTipLayout;
    }

    /**
     * Abstract because the subclass chooses whether a new value marks bindings dirty and schedules
     * a rebind.
     */
    public abstract void setFreeView(@Nullable HeadViewFree freeView);

    @Nullable
    public HeadViewFree getFreeView() {
        return mFreeView;
    }

    /**
     * Abstract like setFreeView, so the subclass controls the dirty flag and notification for the
     * course.
     */
    public abstract void setCourse(@Nullable CourseDetail course);

    @Nullable
    public CourseDetail getCourse() {
        return mCourse;
    }

    /**
     * Uses the default binding component. As with LayoutInflater, root supplies layout params and
     * becomes the parent only when attachToRoot is true.
     */
    @NonNull
    public static ViewHeadCourseFreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the fixed layout id and returns the binding created for its root; the explicit type
     * argument sets the result type, so no cast is needed here.
     */
    @NonNull
    @Deprecated
    public static ViewHeadCourseFreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewHeadCourseFreeBinding>inflateInternal(inflater, R.layout.view_head_course_free, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the view is inflated detached and gets no layout params from a
     * parent.
     */
    @NonNull
    public static ViewHeadCourseFreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null as root and false for attach, with the caller's component.
     */
    @NonNull
    @Deprecated
    public static ViewHeadCourseFreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewHeadCourseFreeBinding>inflateInternal(inflater, R.layout.view_head_course_free, null, false, component);
    }

    /**
     * Intended for a view already inflated from this layout; it delegates with the default
     * component.
     */
    public static ViewHeadCourseFreeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHeadCourseFreeBinding bind(@NonNull View view,
                                                 @Nullable Object component) {
        // Delegates to the static ViewDataBinding.bind with this layout's id and casts the result
        // to this type.
        return (ViewHeadCourseFreeBinding)bind(component, view, R.layout.view_head_course_free);
    }
}
