/*
 * Concrete binding for the registration form. It copies fields of an IdolInfo into the form's
 * views, writes edits from three text inputs back into the same IdolInfo, and routes six clicks to
 * the IdolRegisterActivity. Setting info or the activity sets a dirty bit under the lock and
 * requests a rebind. executeBindings then takes the bits, attaches listeners and text watchers on
 * the static pass, and refreshes texts and gender selection whenever the info bit or the static
 * bit is set. Inverse listeners and click handlers read mInfo and mDialog at event time and skip
 * their work while these are null.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;

public class IdolDialogRegisterBindingImpl extends IdolDialogRegisterBinding implements com.caldenix.aaron.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rootView has an id but no expression, so it is mapped by id to slot 10, after the tagged
        // slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback24;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.realname
            //         is info.setRealname((java.lang.String) e)
            java.lang.String inforealname = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info
            com.caldenix.aaron.ui3.idols.bean.IdolInfo info = mInfo;



            // mInfo was read once into a local, so the null check and the write act on the same
            // object even if setInfo runs in between.
            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {




                info.setRealname(((java.lang.String) (inforealname)));
            }
        }
    };
    /**
     * Same round trip for the height input, mboundView5, into info.height.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.height
            //         is info.setHeight((java.lang.String) e)
            java.lang.String infoheight = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info
            com.caldenix.aaron.ui3.idols.bean.IdolInfo info = mInfo;



            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {




                info.setHeight(((java.lang.String) (infoheight)));
            }
        }
    };
    /**
     * Same round trip for the mobile input, mboundView7, into info.mobile.
     */
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.mobile
            //         is info.setMobile((java.lang.String) e)
            java.lang.String infomobile = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info
            com.caldenix.aaron.ui3.idols.bean.IdolInfo info = mInfo;



            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {




                info.setMobile(((java.lang.String) (infomobile)));
            }
        }
    };

    public IdolDialogRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 to 9 come from binding tags and 10 is rootView, found through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IdolDialogRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 9 and 10 become the parent's public backView, idolOk and rootView fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        // backView and idolOk are parent fields, so their tags are cleared here alongside those of
        // the private views.
        this.backView.setTag(null);
        this.idolOk.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 5);
        mCallback25 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 3);
        mCallback23 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 6);
        mCallback26 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 4);
        mCallback24 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 2);
        // Starts from the static bit alone; the 0x5 mask in executeBindings still makes that first
        // pass fill the form from info.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Requests a pass rather than binding now; executeBindings runs when pending bindings are
        // next processed.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a setter call and the pass that clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids outside this layout; 21 and 9 match the ids this class passes to
        // notifyPropertyChanged.
        if (21 == variableId) {
            setInfo((com.caldenix.aaron.ui3.idols.bean.IdolInfo) variable);
        }
        else if (9 == variableId) {
            setDialog((com.caldenix.aaron.ui3.idols.IdolRegisterActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.caldenix.aaron.ui3.idols.bean.IdolInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0 selects the form refresh through the 0x5 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        // The views follow replacement of the IdolInfo object. With no observed local fields and
        // onFieldChange returning false, changes made inside the same object appear only when a
        // later pass runs.
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.caldenix.aaron.ui3.idols.IdolRegisterActivity Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        // Bit 1 is never tested in executeBindings; the click handlers read mDialog at click time
        // instead.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so that a setter called during this pass schedules
            // a new pass rather than losing its bit.
            mDirtyFlags = 0;
        }
        com.caldenix.aaron.ui3.idols.bean.IdolInfo info = mInfo;
        com.caldenix.aaron.ui3.idols.IdolRegisterActivity dialog = mDialog;
        // Every local starts at null or false, which is what the views receive when info is null.
        java.lang.String infomobile = null;
        boolean infoMan = false;
        java.lang.String infogetBirthday = null;
        java.lang.String infogetAddress = null;
        java.lang.String infogetHeight = null;
        java.lang.String infogetRealname = null;
        boolean infoMan1 = false;
        boolean infoJavaLangObjectNull = false;

        // Example: with info null, every text is null, infoMan is false and infoMan1 is true, so
        // mboundView3 gets true and mboundView4 gets false; when isMan() returns true, the two
        // flags swap.
        if ((dirtyFlags & 0x5L) != 0) {

                // read info != null
                infoJavaLangObjectNull = (info) != (null);

                // read info != null ? info.isMan() : false
                infoMan = infoJavaLangObjectNull ? info.isMan() : false;
                // read !(info != null ? info.isMan() : false)
                infoMan1 = !(infoJavaLangObjectNull ? info.isMan() : false);
                // read info != null ? info.mobile : null
                infomobile = infoJavaLangObjectNull ? info.getMobile() : null;
                // read info != null ? info.birthday : null
                infogetBirthday = infoJavaLangObjectNull ? info.getBirthday() : null;
                // read info != null ? info.address : null
                infogetAddress = infoJavaLangObjectNull ? info.getAddress() : null;
                // read info != null ? info.height : null
                infogetHeight = infoJavaLangObjectNull ? info.getHeight() : null;
                // read info != null ? info.realname : null
                infogetRealname = infoJavaLangObjectNull ? info.getRealname() : null;
        }
        // Listeners and text watchers never depend on the variables, so they attach once, on the
        // static pass. The watchers carry the inverse listeners above, which feed edits back into
        // info.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backView.setOnClickListener(mCallback23);
            this.idolOk.setOnClickListener(mCallback28);
            // The three per-phase callbacks are null, so this watcher exists only to run
            // mboundView2androidTextAttrChanged when the text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback24);
            this.mboundView4.setOnClickListener(mCallback25);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            this.mboundView6.setOnClickListener(mCallback26);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            this.mboundView8.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Realname, height and mobile go into the same inputs whose watchers write back to
            // info, so each of those inputs both shows and edits one IdolInfo field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infogetRealname);
            // The two gender views get opposite flags derived from isMan(), so exactly one of them
            // receives true.
            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindSelect(this.mboundView3, infoMan1);
            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindSelect(this.mboundView4, infoMan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, infogetHeight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, infogetBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, infomobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, infogetAddress);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog
        com.caldenix.aaron.ui3.idols.IdolRegisterActivity dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        // Ids 2 and 3 both call changeGender with no argument, so the handler is not told which
        // gender view was clicked.
        switch(sourceId) {
            case 5: {
                // dialog.showAddressDialog()
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                // Every case checks the dialog snapshot taken above for null, so a click before
                // setDialog does nothing.
                if (dialogJavaLangObjectNull) {

                    dialog.showAddressDialog();
                }
                break;
            }
            case 3: {
                // dialog.changeGender()
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.changeGender();
                }
                break;
            }
            case 1: {
                // dialog.finish()
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.finish();
                }
                break;
            }
            case 6: {
                // dialog.next()
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.next();
                }
                break;
            }
            case 4: {
                // dialog.showDayDialog()
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.showDayDialog();
                }
                break;
            }
            case 2: {
                // dialog.changeGender()
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.changeGender();
                }
                break;
            }
        }
    }
    // dirty flag: bit 0 info, bit 1 dialog, bit 2 static bindings
    private long mDirtyFlags = 0xffffffffffffffffL;
}
