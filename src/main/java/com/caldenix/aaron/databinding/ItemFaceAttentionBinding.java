/*
 * Binds the item_face_attention layout, a FrameLayout root holding a DraweeView named face and a
 * TextView named name. inflate builds the tree and bind looks up both children. bind returns a
 * binding only when both are found and the root is a FrameLayout; otherwise it throws.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class ItemFaceAttentionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DraweeView face;

  @NonNull
  public final TextView name;

  private ItemFaceAttentionBinding(@NonNull FrameLayout rootView, @NonNull DraweeView face,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.face = face;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is kept as the item root rather than the parent, which is what bind needs;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.item_face_attention, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceAttentionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // face is looked up before name, so when both are absent the exception reports face.
    missingId: {
      id = R.id.face;
      DraweeView face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ItemFaceAttentionBinding((FrameLayout) rootView, face, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the id of the failed lookup, so the message names that view's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
