/*
 * Binds fragment_course_free, giving callers typed references to its video container and player
 * view, its list, several container views, a spacer and an included input layout. inflate builds
 * the tree and defers to bind. bind resolves the eight children in a fixed order and constructs
 * the binding only when all are found; otherwise it throws, naming the first missing ID. The
 * included input layout is bound by LayoutInputView2Binding, so its children are reached through
 * the inputLayout field.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMaxView;
import com.caldenix.aaron.widget.FrameLayoutScale;

@SuppressWarnings("unused")
public final class FragmentCourseFreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final RecyclerView cRecyclerView;

  @NonNull
  public final FrameLayoutScale courseVideoLayout;

  @NonNull
  public final VideoPlayerWindowMaxView courseWindowMaxView;

  @NonNull
  public final LinearLayout idolCommentLayout;

  /**
   * Nested binding for the included layout rather than a plain View.
   */
  @NonNull
  public final LayoutInputView2Binding inputLayout;

  @NonNull
  public final LinearLayout llBuy99;

  @NonNull
  public final Space videoSpace;

  private FragmentCourseFreeBinding(@NonNull FrameLayout rootView, @NonNull TextView btnBuy,
      @NonNull RecyclerView cRecyclerView, @NonNull FrameLayoutScale courseVideoLayout,
      @NonNull VideoPlayerWindowMaxView courseWindowMaxView,
      @NonNull LinearLayout idolCommentLayout, @NonNull LayoutInputView2Binding inputLayout,
      @NonNull LinearLayout llBuy99, @NonNull Space videoSpace) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.cRecyclerView = cRecyclerView;
    this.courseVideoLayout = courseVideoLayout;
    this.courseWindowMaxView = courseWindowMaxView;
    this.idolCommentLayout = idolCommentLayout;
    this.inputLayout = inputLayout;
    this.llBuy99 = llBuy99;
    this.videoSpace = videoSpace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseFreeBinding bind(@NonNull View rootView) {
    // Lookups run in the same order as the constructor arguments, and the first null found decides
    // which ID the exception reports. For example, if both courseVideoLayout and videoSpace are
    // absent, courseVideoLayout is named.
    int id;
    missingId: {
      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.cRecyclerView;
      RecyclerView cRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cRecyclerView == null) {
        break missingId;
      }

      id = R.id.courseVideoLayout;
      FrameLayoutScale courseVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseVideoLayout == null) {
        break missingId;
      }

      id = R.id.courseWindowMaxView;
      VideoPlayerWindowMaxView courseWindowMaxView = ViewBindings.findChildViewById(rootView, id);
      if (courseWindowMaxView == null) {
        break missingId;
      }

      id = R.id.idolCommentLayout;
      LinearLayout idolCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (idolCommentLayout == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      // The include is fetched as a plain View because only its root ID is known here; it is given
      // its typed binding by the nested bind below.
      View inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      // An exception from this nested bind propagates straight out, skipping the missingId
      // handling below.
      LayoutInputView2Binding binding_inputLayout = LayoutInputView2Binding.bind(inputLayout);

      id = R.id.ll_buy_99;
      LinearLayout llBuy99 = ViewBindings.findChildViewById(rootView, id);
      if (llBuy99 == null) {
        break missingId;
      }

      id = R.id.videoSpace;
      Space videoSpace = ViewBindings.findChildViewById(rootView, id);
      if (videoSpace == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new FragmentCourseFreeBinding((FrameLayout) rootView, btnBuy, cRecyclerView,
          courseVideoLayout, courseWindowMaxView, idolCommentLayout, binding_inputLayout, llBuy99,
          videoSpace);
    }
    // Execution reaches this point only through a break, so id is always the ID whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
