/*
 * Pushes an IdolTitle into four views of idol_message_head: its scoreStr() text goes to a
 * TextView, its score to a RatingBar, and its comment count through bindCountIdol to a second
 * TextView. setIdolTitle stores the value, sets a dirty bit and requests a rebind. executeBindings
 * later reads and clears the bits under the instance lock, then writes the views. The
 * constructor's invalidateAll makes sure the first pass writes every view even before any title is
 * set.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IdolMessageHeadBindingImpl extends IdolMessageHeadBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.RatingBar mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  public IdolMessageHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Requests four slots because the bound views sit at indices 0 to 3; no view needs an id-only
    // slot, so sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private IdolMessageHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clearing each tag removes the binding marker the layout put there, leaving the view tags
    // free afterwards.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.RatingBar) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: bit 0x2 alone falls inside the 0x3 mask in executeBindings, so
        // every view is rewritten on the next pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 18 is the binding id of the idolTitle variable
    if (18 == variableId) {
      setIdolTitle((com.caldenix.aaron.ui3.idols.bean.IdolTitle) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIdolTitle(@Nullable com.caldenix.aaron.ui3.idols.bean.IdolTitle IdolTitle) {
    this.mIdolTitle = IdolTitle;
    synchronized(this) {
      // ORed so that a pending full invalidation, or any other change not yet bound, is kept until
      // executeBindings runs.
      mDirtyFlags |= 0x1L;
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Cleared while the lock is held, so a setter racing with this pass sets its bit for the
      // next pass instead of having it wiped.
      mDirtyFlags = 0;
    }
    float idolTitleScore2 = 0f;
    int idolTitleComment_count0 = 0;
    java.lang.String idolTitleScoreStr1 = null;
    com.caldenix.aaron.ui3.idols.bean.IdolTitle idolTitle = mIdolTitle;

    if ((dirtyFlags & 0x3L) != 0) {



      // With a null title the locals keep their defaults, so the views get null text, a rating of
      // 0 and a count of 0.
      if (idolTitle != null) {
        // read idolTitle.score
        idolTitleScore2 = idolTitle.getScore();
        // read idolTitle.comment_count
        idolTitleComment_count0 = idolTitle.getComment_count();
        // read idolTitle.scoreStr()
        idolTitleScoreStr1 = idolTitle.scoreStr();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, idolTitleScoreStr1);
      androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView2, idolTitleScore2);
      com.caldenix.aaron.ui3.binding.TextBindingKt.bindCountIdol(this.mboundView3, idolTitleComment_count0);
    }

  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): idolTitle
      flag 1 (0x2L): null
    flag mapping end*/
}
