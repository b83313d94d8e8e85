/*
 * Gives typed access to the layout_input_view2 layout: a LinearLayout root with CollectView and
 * ShareView controls, an ImageView and two TextViews. Both inflate overloads end in bind. bind
 * resolves the five child ids in a fixed order and throws at the first one missing. The views it
 * finds are kept in final fields for direct access.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.details.CollectView;
import com.caldenix.aaron.view.details.ShareView;

public final class LayoutInputView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CollectView amuseCollection;

  @NonNull
  public final ImageView amuseConmment;

  @NonNull
  public final TextView amuseConmmentCount;

  @NonNull
  public final ShareView amuseShare;

  @NonNull
  public final TextView inputContent;

  private LayoutInputView2Binding(@NonNull LinearLayout rootView,
      @NonNull CollectView amuseCollection, @NonNull ImageView amuseConmment,
      @NonNull TextView amuseConmmentCount, @NonNull ShareView amuseShare,
      @NonNull TextView inputContent) {
    this.rootView = rootView;
    this.amuseCollection = amuseCollection;
    this.amuseConmment = amuseConmment;
    this.amuseConmmentCount = amuseConmmentCount;
    this.amuseShare = amuseShare;
    this.inputContent = inputContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build matching LayoutParams without attaching; addView below
    // attaches only on request and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_input_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputView2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks out here with id still naming it, so only the first absent view is
    // ever reported.
    missingId: {
      id = R.id.amuse_collection;
      // Each lookup assigns to a specific class, so a view with the right id but a type outside
      // that class hierarchy fails with ClassCastException rather than the missing-view message.
      CollectView amuseCollection = ViewBindings.findChildViewById(rootView, id);
      if (amuseCollection == null) {
        break missingId;
      }

      id = R.id.amuse_conmment;
      ImageView amuseConmment = ViewBindings.findChildViewById(rootView, id);
      if (amuseConmment == null) {
        break missingId;
      }

      id = R.id.amuse_conmment_count;
      TextView amuseConmmentCount = ViewBindings.findChildViewById(rootView, id);
      if (amuseConmmentCount == null) {
        break missingId;
      }

      id = R.id.amuse_share;
      ShareView amuseShare = ViewBindings.findChildViewById(rootView, id);
      if (amuseShare == null) {
        break missingId;
      }

      // This is the same R.id.input_content that LayoutInputViewBinding looks up, so both layouts
      // reach their content TextView through one id.
      id = R.id.input_content;
      TextView inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after all
      // five children were found.
      return new LayoutInputView2Binding((LinearLayout) rootView, amuseCollection, amuseConmment,
          amuseConmmentCount, amuseShare, inputContent);
    }
    // Example: with amuse_collection and amuse_conmment present but amuse_conmment_count absent,
    // the message ends with ":id/amuse_conmment_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
