/*
 * Implements the pay-screen binding, connecting a TaskIdolFreeViewPay, which supplies the list
 * adapter and all seven click actions, and an IdolTitle, which supplies a level title, a numeric
 * score and a score text. Setters store a variable, set a dirty bit and request a rebind.
 * executeBindings snapshots and clears the bits and reapplies only the groups they touch. Clicks
 * go from numbered listener objects into _internalCallbackOnClick, which reads the current pay
 * view when the click happens and ignores the click if none is set.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldenix.aaron.R;

public class IdolFreeViewPayBindingImpl extends IdolFreeViewPayBinding implements com.caldenix.aaron.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places views with no binding expression in slots 14 to 18 of the bindings array. The
     * constructor casts 14 to the AppBarLayout, 15 to the CollapsingToolbarLayout, 16 to
     * contentLayout, 17 to the Toolbar and 18 to tabTitleLayout. Slots 0 to 13 are found from the
     * layout's own tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296397, 14);
        sViewsWithIds.put(R.id.appBarCollapsing, 15);
        sViewsWithIds.put(2131296569, 16);
        sViewsWithIds.put(com.valletor.media.R.id.toolbar, 17);
        sViewsWithIds.put(R.id.tabTitleLayout, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Each mboundViewN field holds the view from slot N and receives either a listener or a bound
     * value in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.RatingBar mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.RatingBar mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Listener fields carry source ids 1 to 7, from mCallback41 with 1 up to mCallback47 with 7,
     * and that id selects the branch of _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback42;

    /**
     * mapBindings fills an array of 19 slots, indices 0 to 18, which the private constructor then
     * casts.
     */
    public IdolFreeViewPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private IdolFreeViewPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // moreMessage comes from slot 10, moreMessage1 from slot 4 and recyclerViewIdol from slot
        // 13. They are stored by the superclass, which is why their tags are cleared below through
        // the inherited fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[15]
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings used to find this view, so the tag is free for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RatingBar) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RatingBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.moreMessage.setTag(null);
        this.moreMessage1.setTag(null);
        this.recyclerViewIdol.setTag(null);
        // Stores this binding on the root view so a later lookup for that root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback47 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 7);
        mCallback45 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 5);
        mCallback46 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 6);
        mCallback43 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 3);
        mCallback44 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 4);
        mCallback41 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 1);
        mCallback42 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 2);
        // Runs after every view and listener field is assigned, because the pass it requests reads
        // them all; it also replaces the all-ones initial dirty value with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone refreshes every group, because 0x4 & 0x5, 0x4 & 0x6 and 0x4 & 0x4 are
                // all non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero bits mean a requested rebind has not yet been executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 32 goes to setPayView and 18 to setIdolTitle, and a value of the wrong type
        // makes the cast throw. Other ids return false and change nothing.
        boolean variableSet = true;
        if (32 == variableId) {
            setPayView((com.caldenix.aaron.ui3.idols.TaskIdolFreeViewPay) variable);
        }
        else if (18 == variableId) {
            setIdolTitle((com.caldenix.aaron.ui3.idols.bean.IdolTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayView(@Nullable com.caldenix.aaron.ui3.idols.TaskIdolFreeViewPay PayView) {
        this.mPayView = PayView;
        // Bit 0x1 dirties only the adapter group, so the score and title views are not rebound.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setIdolTitle(@Nullable com.caldenix.aaron.ui3.idols.bean.IdolTitle IdolTitle) {
        this.mIdolTitle = IdolTitle;
        // Bit 0x2 dirties only the score and title group. After a finished pass this leaves 0x2,
        // so 0x2 & 0x6 runs that group while 0x2 & 0x5 = 0 skips the adapter.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock keeps bits set by a setter during this pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldenix.aaron.ui3.idols.TaskIdolFreeViewPay payView = mPayView;
        com.caldenix.aaron.ui3.idols.bean.IdolTitle idolTitle = mIdolTitle;
        com.caldenix.aaron.ui3.idols.IdolPayAdapter payViewAdapter = null;
        java.lang.String idolTitleLevel_title = null;
        java.lang.String idolTitleScoreStr = null;
        // With a null idolTitle, both rating bars get 0.0f and the three text views get null. With
        // a null payView, the list gets a null adapter.
        float idolTitleScore = 0.0f;

        // Runs on the pay-view bit or the full-refresh bit (0x1 | 0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                if (payView != null) {
                    // read payView.adapter
                    payViewAdapter = payView.getAdapter();
                }
        }
        // Runs on the title bit or the full-refresh bit (0x2 | 0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                if (idolTitle != null) {
                    // read idolTitle.level_title
                    idolTitleLevel_title = idolTitle.getLevel_title();
                    // read idolTitle.score
                    idolTitleScore = idolTitle.getScore();
                    // read idolTitle.scoreStr()
                    idolTitleScoreStr = idolTitle.scoreStr();
                }
        }
        // Listeners depend on no variable, so they are set only on a full refresh. mboundView1
        // gets id 1, mboundView3 id 2, moreMessage1 id 3, mboundView7 id 4, mboundView8 id 5,
        // mboundView9 id 6 and moreMessage id 7.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback41);
            this.mboundView3.setOnClickListener(mCallback42);
            this.mboundView7.setOnClickListener(mCallback44);
            this.mboundView8.setOnClickListener(mCallback45);
            this.mboundView9.setOnClickListener(mCallback46);
            this.moreMessage.setOnClickListener(mCallback47);
            this.moreMessage1.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Score and score text each go to two places, the pair mboundView11 and mboundView12
            // and the pair mboundView5 and mboundView6. For example, a score of 4.5 sets both
            // rating bars to 4.5 and both labels to the same scoreStr() result.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, idolTitleScoreStr);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView12, idolTitleScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, idolTitleLevel_title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, idolTitleScoreStr);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView6, idolTitleScore);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The adapter comes from the pay view at bind time; a later change inside the pay view
            // reaches the list only after setPayView or invalidateAll.
            com.welranix.adapter.databinding.adapter.RecyclerViewAdapterKt.setAdapter(this.recyclerViewIdol, payViewAdapter);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 6 are the only ones mapped to the same... see cases: 1 calls showFreeView, 2
        // and 6 call finish (mboundView3, mboundView9), 3 and 7 call startMessage (moreMessage1,
        // moreMessage), 4 calls startIdolCard and 5 calls share. An unmatched id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // payView != null
                boolean payViewboolean0;
                // payView
                com.caldenix.aaron.ui3.idols.TaskIdolFreeViewPay payView = mPayView;



                // payView != null
                payViewboolean0 = (payView) != (null);
                // With no pay view set the click is ignored instead of throwing.
                if (payViewboolean0) {




                    payView.showFreeView();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // payView != null
                boolean payViewboolean0;
                // payView
                com.caldenix.aaron.ui3.idols.TaskIdolFreeViewPay payView = mPayView;



                // payView != null
                payViewboolean0 = (payView) != (null);
                if (payViewboolean0) {




                    // Same action as source id 6, reached from mboundView3 instead of mboundView9.
                    payView.finish();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // payView != null
                boolean payViewboolean0;
                // payView
                com.caldenix.aaron.ui3.idols.TaskIdolFreeViewPay payView = mPayView;



                // payView != null
                payViewboolean0 = (payView) != (null);
                if (payViewboolean0) {
                    // payView.startMessage()
                    payView.startMessage();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // payView != null
                boolean payViewboolean0;
                // payView
                com.caldenix.aaron.ui3.idols.TaskIdolFreeViewPay payView = mPayView;



                // payView != null
                payViewboolean0 = (payView) != (null);
                // Only source id 4, from mboundView7, reaches startIdolCard.
                if (payViewboolean0) {
                    // payView.startIdolCard()
                    payView.startIdolCard();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // payView != null
                boolean payViewboolean0;
                // payView
                com.caldenix.aaron.ui3.idols.TaskIdolFreeViewPay payView = mPayView;



                // payView != null
                payViewboolean0 = (payView) != (null);
                if (payViewboolean0) {
                    // payView.share()
                    payView.share();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // payView != null
                boolean payViewboolean0;
                // payView
                com.caldenix.aaron.ui3.idols.TaskIdolFreeViewPay payView = mPayView;



                // payView != null
                payViewboolean0 = (payView) != (null);
                if (payViewboolean0) {




                    // Same action as source id 2, reached from mboundView9.
                    payView.finish();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // payView != null
                boolean payViewboolean0;
                // payView
                com.caldenix.aaron.ui3.idols.TaskIdolFreeViewPay payView = mPayView;



                // payView != null
                payViewboolean0 = (payView) != (null);
                if (payViewboolean0) {



                    // payView.startMessage()
                    payView.startMessage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payView
        flag 1 (0x2L): idolTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
