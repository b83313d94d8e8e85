/*
 * Concrete binding for idol_dialog that wires a progress bar and three clickable views to the
 * dialog and loading variables. Each setter stores its value, sets a dirty bit under the object
 * lock, notifies observers and requests a rebind. executeBindings later takes and clears those
 * bits and applies only the work they select. Clicks go through listeners that carry a small id,
 * and _internalCallbackOnClick dispatches on that id to whatever dialog is current at click time.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IdolDialogBindingImpl extends IdolDialogBinding implements com.caldenix.aaron.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views with plain ids, so mapBindings locates the
        // five views by their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback35;

    public IdolDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the five tagged views into an array indexed 0 to 4, which the private
        // constructor casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IdolDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 2);
        mCallback37 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 3);
        mCallback35 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist, because the first binding pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the static bit is set here, yet executeBindings tests loading with mask
                // 0x5, so the first pass still applies the loading state: 0x4 & 0x5 = 0x4, which
                // is nonzero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass was requested but executeBindings has not yet cleared
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so a caller can tell that the variable does not belong to this
        // layout; 29 and 9 match the ids passed to notifyPropertyChanged.
        if (29 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setDialog((com.caldenix.aaron.ui3.idols.IdolDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.caldenix.aaron.ui3.idols.IdolDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        // Bit 1 is never tested in executeBindings. The click handlers read mDialog when a click
        // arrives, so a new dialog takes effect without any view update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean boxLoading = mLoading;
        com.caldenix.aaron.ui3.idols.IdolDialog boxDialog = mDialog;
        boolean boxLoadingGetboolean0 = false;

        // Example: if mLoading is null, safeUnbox gives false, so true is passed to bindGone; if
        // mLoading is TRUE, false is passed.
        if ((dirtyFlags & 0x5L) != 0) {



                // read loading
                boxLoadingGetboolean0 = androidx.databinding.ViewDataBinding.safeUnbox(boxLoading);


                // read !loading
                boxLoadingGetboolean0 = !boxLoadingGetboolean0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindGone(this.mboundView1, boxLoadingGetboolean0);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners attach only on the static pass because they never change; each one holds
            // this binding, not the dialog.
            this.mboundView2.setOnClickListener(mCallback35);
            this.mboundView3.setOnClickListener(mCallback36);
            this.mboundView4.setOnClickListener(mCallback37);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog
        com.caldenix.aaron.ui3.idols.IdolDialog boxDialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        // mDialog is re-read and null-checked in each case, so a click before setDialog, or after
        // setDialog(null), does nothing.
        switch(sourceId) {
            case 2: {
                // dialog.phoneCall();
                // dialog
                boxDialog = mDialog;
                // dialog != null
                dialogJavaLangObjectNull = (boxDialog) != (null);
                if (dialogJavaLangObjectNull) {

                    boxDialog.phoneCall();
                }
                break;
            }
            case 3: {
                // dialog.dismiss()
                // dialog
                boxDialog = mDialog;
                // dialog != null
                dialogJavaLangObjectNull = (boxDialog) != (null);
                if (dialogJavaLangObjectNull) {

                    boxDialog.dismiss();
                }
                break;
            }
            case 1: {
                // dialog.copy();
                // dialog
                boxDialog = mDialog;
                // dialog != null
                dialogJavaLangObjectNull = (boxDialog) != (null);
                if (dialogJavaLangObjectNull) {

                    boxDialog.copy();
                }
                break;
            }
        }
    }
    // dirty flag: bit 0 loading, bit 1 dialog, bit 2 static bindings
    private long mDirtyFlags = 0xffffffffffffffffL;
}
