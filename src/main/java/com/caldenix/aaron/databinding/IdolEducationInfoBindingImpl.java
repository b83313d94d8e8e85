/*
 * Implements the idol_education_info binding: a root LinearLayout and five TextViews that show
 * fields of one IdolInfo. setInfoIdols stores the object, raises a dirty bit and requests a
 * rebind. executeBindings then reads realname, userInfo, heightCm, info and classInfo into the
 * five TextViews and passes the man flag to bindSelect on the name view. With no included layout
 * and no observed field, dirty state is just one long, guarded by this object's monitor.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IdolEducationInfoBindingImpl extends IdolEducationInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // With no includes and no id-only views, mapBindings fills all six slots from the tagged
        // views alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public IdolEducationInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, and 1 to 5 are the TextViews in the order
        // executeBindings fills them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IdolEducationInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting just 0x2 still satisfies the 0x3 mask, so the first pass writes all six
            // values even if infoIdols was never set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags matter, since it holds no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 22 is the only one accepted; any other id returns false.
        if (22 == variableId) {
            setInfoIdols((com.caldenix.aaron.ui3.idols.bean.IdolInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInfoIdols(@Nullable com.caldenix.aaron.ui3.idols.bean.IdolInfo InfoIdols) {
        this.mInfoIdols = InfoIdols;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a setter racing with this pass leaves
        // a bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoIdolsClassInfo = null;
        java.lang.String classInfo = null;
        java.lang.String realname = null;
        java.lang.String infoIdolsRealname = null;
        java.lang.String userInfo = null;
        java.lang.String infoIdolsHeightCm = null;
        java.lang.String heightCm = null;
        com.caldenix.aaron.ui3.idols.bean.IdolInfo infoIdols = mInfoIdols;
        java.lang.String infoIdolsUserInfo = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIdolInfoMan = false;
        java.lang.String info = null;
        java.lang.String infoIdolsInfo = null;
        boolean idolInfoMan = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null infoIdols skips every getter: all five strings stay null and man stays
                // false, so the TextViews are given null text rather than keeping stale values.
                if (infoIdols != null) {
                    // read infoIdols.classInfo
                    infoIdolsClassInfo = infoIdols.getClassInfo();
                    // read infoIdols.realname
                    infoIdolsRealname = infoIdols.getRealname();
                    // read infoIdols.heightCm
                    infoIdolsHeightCm = infoIdols.getHeightCm();
                    // read infoIdols.userInfo
                    infoIdolsUserInfo = infoIdols.getUserInfo();
                    // read infoIdols.info
                    infoIdolsInfo = infoIdols.getInfo();
                    // read infoIdols.man
                    idolInfoMan = infoIdols.isMan();
                }


                // infoIdols.classInfo
                classInfo = infoIdolsClassInfo;
                // infoIdols.realname
                realname = infoIdolsRealname;
                // infoIdols.heightCm
                heightCm = infoIdolsHeightCm;
                // infoIdols.userInfo
                userInfo = infoIdolsUserInfo;
            // androidx.databinding.ViewDataBinding.safeUnbox(infoIdols.man)
                androidxDatabindingViewDataBindingSafeUnboxIdolInfoMan = androidx.databinding.ViewDataBinding.safeUnbox(idolInfoMan);
                // infoIdols.info
                info = infoIdolsInfo;
        }
        // Example: after setInfoIdols(x) the flags are 0x1, and 0x1 & 0x3 is 1, so x.getRealname()
        // lands in mboundView1 and x.getClassInfo() lands in mboundView5.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, realname);
            // The man flag is passed to bindSelect for the realname view, and it is false when
            // infoIdols is null.
            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindSelect(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxIdolInfoMan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, heightCm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, info);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, classInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): infoIdols
        flag 1 (0x2L): null
    flag mapping end*/
}
