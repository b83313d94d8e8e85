/*
 * Connects a layout with a video player, an app bar, a list and several clickable icons and labels
 * to two variables. A TaskIdolFreeView supplies the free-state flag, the list adapter, the
 * fragment and every click action, and an IdolTitle supplies the video path, image and two titles.
 * Setters store a variable, set its dirty bit and request a rebind. executeBindings later
 * snapshots and clears the bits and reapplies only the groups those bits touch. Clicks pass
 * through numbered listener objects into _internalCallbackOnClick, which reads the current
 * TaskIdolFreeView when the click happens.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldenix.aaron.R;

public class IdolFreeViewBindingImpl extends IdolFreeViewBinding implements com.caldenix.aaron.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to fixed slots 15 to 20 of the bindings array
     * so mapBindings can place them. The constructor then casts slot 15 to the AppBarLayout, 16 to
     * the CollapsingToolbarLayout, 17 to a LinearLayout, 18 to the Toolbar, 19 to a FrameLayout
     * and 20 to the TabLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296397, 15);
        sViewsWithIds.put(R.id.appBarCollapsing, 16);
        sViewsWithIds.put(2131296569, 17);
        sViewsWithIds.put(com.valletor.media.R.id.toolbar, 18);
        sViewsWithIds.put(R.id.tabTitleLayout, 19);
        sViewsWithIds.put(2131297737, 20);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Each mboundViewN field holds the view from slot N of the bindings array, and each receives a
     * listener or a bound value in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.caldenix.aaron.view.DraweeView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Each listener field wraps this binding with a source id from 1 to 9, from mCallback13 with 1
     * up to mCallback21 with 9. That id picks the branch of _internalCallbackOnClick, so
     * renumbering one side breaks the click mapping.
     */
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root's view tree into an array of 21 slots, indices 0 to 20, filling
     * each slot either from the view's layout tag or from the id table above.
     */
    public IdolFreeViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observable local fields, which matches onFieldChange having nothing to handle, then
     * casts each slot to the type its field expects.
     */
    private IdolFreeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[16]
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            , (com.caldenix.aaron.video.base.YylVideoView) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings used to find this view, so the view's tag is free for other
        // code once binding is set up.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.caldenix.aaron.view.DraweeView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerViewIdol.setTag(null);
        this.videoPlayerView.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that root
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback17 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 5);
        mCallback15 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 1);
        mCallback21 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 9);
        mCallback19 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 7);
        mCallback20 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 8);
        mCallback16 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 4);
        mCallback14 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 6);
        // Runs last because the pass it requests reads every view field and listener assigned
        // above. It also replaces the all-ones initial value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 0x4 alone refreshes everything, because every group in executeBindings tests a
        // mask containing 0x4: 0x5 for Ido, 0x6 for video and 0x4 for listeners. For example, 0x4
        // & 0x5 = 0x4 is non-zero, so the Ido group runs.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A non-zero value means a rebind was requested and executeBindings has not yet taken and
        // cleared the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 16 goes to setIdo and 48 to setVideo, and a value of another type makes the
        // cast throw ClassCastException. Any other id leaves the binding untouched and returns
        // false.
        boolean variableSet = true;
        if (16 == variableId) {
            setIdo((com.caldenix.aaron.ui3.idols.TaskIdolFreeView) variable);
        }
        else if (48 == variableId) {
            setVideo((com.caldenix.aaron.ui3.idols.bean.IdolTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIdo(@Nullable com.caldenix.aaron.ui3.idols.TaskIdolFreeView Ido) {
        this.mIdo = Ido;
        // Bit 0x1 dirties only the Ido group, so the next pass recomputes the visibility flags,
        // adapter and fragment but leaves the video texts alone.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setVideo(@Nullable com.caldenix.aaron.ui3.idols.bean.IdolTitle Video) {
        this.mVideo = Video;
        // Bit 0x2 dirties only the video group. After a completed pass, setVideo leaves dirtyFlags
        // at 0x2: 0x2 & 0x6 runs the text, image and path bindings, while 0x2 & 0x5 = 0 and 0x2 &
        // 0x4 = 0 skip the Ido group and the listeners.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and reset under the lock, so a setter that runs during this pass
        // sets fresh bits for another pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldenix.aaron.ui3.idols.TaskIdolFreeView ido = mIdo;
        com.caldenix.aaron.ui3.idols.bean.IdolTitle video = mVideo;
        // With a null Ido, IdoIsIdolFreeState stays false, rootBoolean becomes true, and the
        // adapter and fragment are passed as null. With a null video, all four strings are passed
        // as null.
        boolean IdoIsIdolFreeState = false;
        boolean rootBoolean = false;
        java.lang.String videoLevel_title = null;
        com.caldenix.aaron.ui3.idols.TaskIdolFragment IdoFragment = null;
        java.lang.String videoImage = null;
        com.welranix.adapter.adapter.BaseMultiModeAdapter IdoAdapter = null;
        // boolean0 is never reassigned, so bindVideoVolume always receives false.
        boolean boolean0 = false;
        java.lang.String videoVideo = null;
        java.lang.String videoPay_title = null;

        // Reads Ido only when its own bit or the full-refresh bit is set (0x1 | 0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                if (ido != null) {
                    // read Ido.isIdolFreeState
                    IdoIsIdolFreeState = ido.isIdolFreeState();
                    // read Ido.fragment
                    IdoFragment = ido.getFragment();
                    // read Ido.adapter
                    IdoAdapter = ido.getAdapter();
                }


                // read !Ido.isIdolFreeState
                rootBoolean = !IdoIsIdolFreeState;
        }
        // Reads video only when its own bit or the full-refresh bit is set (0x2 | 0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                if (video != null) {
                    // read video.video
                    videoVideo = video.getVideo();
                    // read video.level_title
                    videoLevel_title = video.getLevel_title();
                    // read video.pay_title
                    videoPay_title = video.getPay_title();
                    // read video.image
                    videoImage = video.getImage();
                }
        }
        // The level title goes to mboundView10, the image to mboundView4, the pay title to
        // mboundView8 and the video path to the player.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, videoLevel_title);
            com.caldenix.aaron.ui3.binding.ImageViewAdapterKt.bindImageViewWrap(this.mboundView4, videoImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, videoPay_title);
            com.caldenix.aaron.ui3.binding.VideoBindingKt.bindVideoPath(this.videoPlayerView, videoVideo);
        }
        // These bindings depend on no variable, so they are applied only on a full refresh and not
        // on every setter call.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView11.setOnClickListener(mCallback19);
            this.mboundView12.setOnClickListener(mCallback20);
            this.mboundView13.setOnClickListener(mCallback21);
            this.mboundView2.setOnClickListener(mCallback13);
            this.mboundView3.setOnClickListener(mCallback14);
            this.mboundView5.setOnClickListener(mCallback15);
            this.mboundView6.setOnClickListener(mCallback16);
            this.mboundView7.setOnClickListener(mCallback17);
            this.mboundView9.setOnClickListener(mCallback18);
            com.caldenix.aaron.ui3.binding.VideoBindingKt.bindAppBar(this.videoPlayerView, this.appBarLayout);
            com.caldenix.aaron.ui3.binding.VideoBindingKt.bindVideoVolume(this.videoPlayerView, boolean0);
        }
        // The free state feeds complementary values to bindGone. If it is true, mboundView12 and
        // mboundView6 get true while mboundView13 and mboundView7 get false, and the reverse if it
        // is false. mboundView6 and mboundView12 carry refreshPayState, and mboundView7 and
        // mboundView13 carry payOrder, so in each pair the refresh view and the pay view always
        // get opposite values.
        if ((dirtyFlags & 0x5L) != 0) {

            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindGone(this.mboundView12, IdoIsIdolFreeState);
            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindGone(this.mboundView13, rootBoolean);
            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindGone(this.mboundView6, IdoIsIdolFreeState);
            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindGone(this.mboundView7, rootBoolean);
            com.welranix.adapter.databinding.adapter.RecyclerViewAdapterKt.setAdapter(this.recyclerViewIdol, IdoAdapter);
            com.caldenix.aaron.ui3.binding.VideoBindingKt.bindFragment(this.videoPlayerView, IdoFragment);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to views and actions as follows: 1 and 6 call finishUI (mboundView2,
        // mboundView9), 2 calls share (mboundView3), 3 and 7 call consultDialog (mboundView5,
        // mboundView11), 4 and 8 call refreshPayState (mboundView6, mboundView12), and 5 and 9
        // call payOrder (mboundView7, mboundView13). An unmatched id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Ido != null
                boolean Idoboolean0;
                // Ido
                com.caldenix.aaron.ui3.idols.TaskIdolFreeView Ido = mIdo;



                // Ido != null
                Idoboolean0 = (Ido) != (null);
                // When no Ido has been set the click is ignored rather than throwing.
                if (Idoboolean0) {
                    // Ido.finishUI()
                    Ido.finishUI();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Ido != null
                boolean Idoboolean0;
                // Ido
                com.caldenix.aaron.ui3.idols.TaskIdolFreeView Ido = mIdo;



                // Ido != null
                Idoboolean0 = (Ido) != (null);
                if (Idoboolean0) {
                    // Ido.share()
                    Ido.share();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Ido != null
                boolean Idoboolean0;
                // Ido
                com.caldenix.aaron.ui3.idols.TaskIdolFreeView Ido = mIdo;



                // Ido != null
                Idoboolean0 = (Ido) != (null);
                if (Idoboolean0) {
                    // Ido.consultDialog()
                    Ido.consultDialog();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // Ido != null
                boolean Idoboolean0;
                // Ido
                com.caldenix.aaron.ui3.idols.TaskIdolFreeView Ido = mIdo;



                // Ido != null
                Idoboolean0 = (Ido) != (null);
                if (Idoboolean0) {
                    // Ido.refreshPayState()
                    Ido.refreshPayState();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // Ido != null
                boolean Idoboolean0;
                // Ido
                com.caldenix.aaron.ui3.idols.TaskIdolFreeView Ido = mIdo;



                // Ido != null
                Idoboolean0 = (Ido) != (null);
                if (Idoboolean0) {
                    // Ido.payOrder()
                    Ido.payOrder();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // Ido != null
                boolean Idoboolean0;
                // Ido
                com.caldenix.aaron.ui3.idols.TaskIdolFreeView Ido = mIdo;



                // Ido != null
                Idoboolean0 = (Ido) != (null);
                // Same action as source id 1, reached from mboundView9 instead of mboundView2.
                if (Idoboolean0) {
                    // Ido.finishUI()
                    Ido.finishUI();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // Ido != null
                boolean Idoboolean0;
                // Ido
                com.caldenix.aaron.ui3.idols.TaskIdolFreeView Ido = mIdo;



                // Ido != null
                Idoboolean0 = (Ido) != (null);
                if (Idoboolean0) {
                    // Ido.consultDialog()
                    Ido.consultDialog();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // Ido != null
                boolean Idoboolean0;
                // Ido
                com.caldenix.aaron.ui3.idols.TaskIdolFreeView Ido = mIdo;



                // Ido != null
                Idoboolean0 = (Ido) != (null);
                // Same action as source id 4, reached from mboundView12, the view paired with
                // mboundView13 in the visibility bindings.
                if (Idoboolean0) {
                    // Ido.refreshPayState()
                    Ido.refreshPayState();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // Ido != null
                boolean Idoboolean0;
                // Ido
                com.caldenix.aaron.ui3.idols.TaskIdolFreeView Ido = mIdo;



                // Ido != null
                Idoboolean0 = (Ido) != (null);
                // Same action as source id 5, reached from mboundView13 instead of mboundView7.
                if (Idoboolean0) {
                    // Ido.payOrder()
                    Ido.payOrder();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Ido
        flag 1 (0x2L): video
        flag 2 (0x4L): null
    flag mapping end*/
}
