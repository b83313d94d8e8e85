/*
 * Concrete holder for the course header layout. The constructor maps the inflated tree into a
 * 41-slot array, passes those slots to the parent's fields, keeps three extra views and schedules
 * a first binding. Only the CourseDetail variable drives view state: setCourse sets bit 0x1 in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears the flags under the
 * instance lock, then pushes the course's idol flag and star values into a text view, a rating bar
 * and tvPayNum. setVariable routes variable ids 6 and 12 to the two setters.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welranix.adapter.databinding.adapter.ViewAdapterKt;
import com.caldenix.aaron.R;

public class ViewHeadCourseFreeBindingImpl extends ViewHeadCourseFreeBinding  {

    /**
     * Null, so mapBindings treats no child view as an included layout with its own binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slots 4 to 40 come from this table, while
     * slots 0 to 3 are found by mapBindings through binding tags on the views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Each put pairs a resource id with a slot index, and the constructor reads that same
        // index. Changing one side without the other silently swaps views of the same type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298158, 4);
        sViewsWithIds.put(2131298140, 5);
        sViewsWithIds.put(2131298063, 6);
        sViewsWithIds.put(2131298071, 7);
        sViewsWithIds.put(2131296368, 8);
        sViewsWithIds.put(2131296391, 9);
        sViewsWithIds.put(2131297552, 10);
        sViewsWithIds.put(2131297550, 11);
        sViewsWithIds.put(2131296390, 12);
        sViewsWithIds.put(2131296389, 13);
        sViewsWithIds.put(2131296388, 14);
        // R.id constants and raw integers are treated the same here; only the integer value is
        // stored.
        sViewsWithIds.put(R.id.idolStar, 15);
        sViewsWithIds.put(R.id.likeLayout, 16);
        sViewsWithIds.put(2131296375, 17);
        sViewsWithIds.put(2131296377, 18);
        sViewsWithIds.put(2131296374, 19);
        sViewsWithIds.put(2131297551, 20);
        sViewsWithIds.put(2131297379, 21);
        sViewsWithIds.put(R.id.tv_title_pay, 22);
        sViewsWithIds.put(2131297380, 23);
        sViewsWithIds.put(2131297829, 24);
        sViewsWithIds.put(2131297830, 25);
        sViewsWithIds.put(2131297548, 26);
        sViewsWithIds.put(2131297549, 27);
        sViewsWithIds.put(2131297292, 28);
        sViewsWithIds.put(2131296385, 29);
        sViewsWithIds.put(2131296386, 30);
        sViewsWithIds.put(2131296384, 31);
        sViewsWithIds.put(2131296379, 32);
        sViewsWithIds.put(2131296380, 33);
        sViewsWithIds.put(2131296378, 34);
        sViewsWithIds.put(2131296382, 35);
        sViewsWithIds.put(2131296383, 36);
        sViewsWithIds.put(2131296381, 37);
        sViewsWithIds.put(R.id.courseFreeLine, 38);
        sViewsWithIds.put(R.id.amuse_comment, 39);
        sViewsWithIds.put(2131296371, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 2 and 3 have no public field in the parent. They are kept here because executeBindings
     * writes the text and rating values to them.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RatingBar mboundView3;

    public ViewHeadCourseFreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 41 entries, one for each slot from 0 to 40.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ViewHeadCourseFreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable fields are tracked. Each slot is
        // then cast in the parent's parameter order; for example, slot 8 becomes amuseAttention
        // and slot 1 becomes tvPayNum.
        super(bindingComponent, root, 0
            , (com.caldenix.aaron.view.details.FollowView) bindings[8]
            , (android.widget.TextView) bindings[39]
            , (com.caldenix.aaron.view.ColorTexView) bindings[40]
            , (com.caldenix.aaron.view.details.DownloadStateView) bindings[19]
            , (com.caldenix.aaron.view.details.LikeView) bindings[17]
            , (com.caldenix.aaron.view.details.LearnView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.view.View) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.view.View) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (com.caldenix.aaron.view.details.ShareImageView) bindings[14]
            , (com.caldenix.aaron.view.details.ShareImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[38]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.caldenix.aaron.view.DraweeView) bindings[26]
            , (android.view.View) bindings[27]
            , (com.caldenix.aaron.expression.ExpressionTextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (com.caldenix.aaron.view.ColorTexView) bindings[25]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (com.caldenix.aaron.view.details.UserIconView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The views found by tag (slots 0 to 3, with tvPayNum as slot 1) have their tags reset to
        // null once they are captured.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RatingBar) bindings[3];
        this.mboundView3.setTag(null);
        this.tvPayNum.setTag(null);
        // Records this binding on the root view; that record is what a later bind(view) on the
        // same root looks up.
        setRootTag(root);
        // The field initializer sets every bit, and this call replaces that with 0x4. The first
        // executeBindings therefore writes the views even if setCourse is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. That is harmless because
                // executeBindings tests dirtyFlags & 0x5, and 0x4 & 0x5 = 0x4 is nonzero, so the
                // course block still runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is pending. The read is taken under the same lock
            // the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable is not part of this
        // layout; a value of the wrong type causes a ClassCastException in the cast.
        if (6 == variableId) {
            setCourse((com.caldenix.aaron.mode.dao.CourseDetail) variable);
        }
        else if (12 == variableId) {
            setFreeView((com.caldenix.aaron.ui.coursedetails2.free.HeadViewFree) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable com.caldenix.aaron.mode.dao.CourseDetail Course) {
        // The views do not change here. The method only sets bit 0x1, notifies observers of
        // property 6 and schedules a rebind, and executeBindings later applies the value.
        this.mCourse = Course;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setFreeView(@Nullable com.caldenix.aaron.ui.coursedetails2.free.HeadViewFree FreeView) {
        // Only stores the reference. It sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads this field.
        this.mFreeView = FreeView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the count is 0 in the constructor), so every
        // change callback returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them in one locked step. A setCourse that runs
        // during this pass then sets a fresh bit and triggers another pass, so its change is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.caldenix.aaron.mode.dao.CourseDetail course = mCourse;
        // These defaults apply when course is null: the idol flag is false, the rating is 0 and
        // the text is null. In that case mboundView2 and mboundView3 get bindGone(true) and
        // tvPayNum gets bindGone(false).
        boolean intCourseIsIdolType = false;
        boolean BooleanIntCourseIsIdolTypeBooleanFalseBooleanTrueViewVISIBLEViewGONE = false;
        boolean IntCourseIsIdolType = false;
        float idolStarInt = 0f;
        java.lang.String idolStarIntString = null;

        // The mask 0x5 covers the course bit 0x1 and the invalidate bit 0x4. For example, after
        // setCourse alone the flags are 0x1, and after invalidateAll they are 0x4; both pass this
        // test.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null course skips all three reads and keeps the defaults.
                if (course != null) {
                    // read course.isIdolType()
                    intCourseIsIdolType = course.isIdolType();
                    // read course.idolStar()
                    idolStarInt = course.idolStar();
                    // read course.idolStarString()
                    idolStarIntString = course.idolStarString();
                }


                // read !course.isIdolType()
                BooleanIntCourseIsIdolTypeBooleanFalseBooleanTrueViewVISIBLEViewGONE = !intCourseIsIdolType;
                // read course.isIdolType()
                IntCourseIsIdolType = intCourseIsIdolType;
        }
        // Uses the same mask as the read step, so views are written only when their values were
        // recomputed. The text view and rating bar get the negated idol flag for bindGone, while
        // tvPayNum gets the flag itself, so the two sides always receive opposite values.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, idolStarIntString);
            ViewAdapterKt.bindGone(this.mboundView2, BooleanIntCourseIsIdolTypeBooleanFalseBooleanTrueViewVISIBLEViewGONE);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView3, idolStarInt);
            ViewAdapterKt.bindGone(this.mboundView3, BooleanIntCourseIsIdolTypeBooleanFalseBooleanTrueViewVISIBLEViewGONE);
            ViewAdapterKt.bindGone(this.tvPayNum, IntCourseIsIdolType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 2 (0x4L): null
    flag mapping end*/
}
