/*
 * Binds fragment_comment: a list, a ProgressView, a bottom View and an included input layout that
 * is wrapped in its own LayoutInputViewBinding. inflate creates the tree and bind resolves every
 * child by ID in constructor order. The finished object exposes the views as final fields, and
 * getRoot returns the FrameLayout root. A missing ID stops binding with a NullPointerException
 * naming that ID.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.loading.ProgressView;

@SuppressWarnings("unused")
public final class FragmentCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final ProgressView commentLoading;

  /**
   * Holds the nested binding, not the raw View, so callers reach the included layout's children
   * through it.
   */
  @NonNull
  public final LayoutInputViewBinding inputLayout;

  @NonNull
  public final View shadowBottom;

  private FragmentCommentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView commentList, @NonNull ProgressView commentLoading,
      @NonNull LayoutInputViewBinding inputLayout, @NonNull View shadowBottom) {
    this.rootView = rootView;
    this.commentList = commentList;
    this.commentLoading = commentLoading;
    this.inputLayout = inputLayout;
    this.shadowBottom = shadowBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commentList;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.commentLoading;
      ProgressView commentLoading = ViewBindings.findChildViewById(rootView, id);
      if (commentLoading == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      // Only the included layout's root is located here; its own children are resolved by
      // LayoutInputViewBinding.bind on the next line.
      View inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      // Any exception thrown inside this nested bind leaves the method directly and is not
      // reported through the missingId message below.
      LayoutInputViewBinding binding_inputLayout = LayoutInputViewBinding.bind(inputLayout);

      id = R.id.shadowBottom;
      View shadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottom == null) {
        break missingId;
      }

      return new FragmentCommentBinding((FrameLayout) rootView, commentList, commentLoading,
          binding_inputLayout, shadowBottom);
    }
    // getResourceName yields a package:type/entry string, so a missing shadowBottom is reported
    // with a name ending in id/shadowBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
