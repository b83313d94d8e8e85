/*
 * Binds the viewpage_userinfo1 layout to four required TextViews, sex1, sex2, title1 and title2,
 * under a LinearLayout root. inflate reads the layout without attaching it, adds it to the parent
 * only on request, and passes the root to bind. bind looks the views up in that order and either
 * builds the binding or throws a NullPointerException naming the first missing ID.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class ViewpageUserinfo1Binding implements ViewBinding {
  /**
   * Returned by getRoot and typed as LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sex1;

  @NonNull
  public final TextView sex2;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  private ViewpageUserinfo1Binding(@NonNull LinearLayout rootView, @NonNull TextView sex1,
      @NonNull TextView sex2, @NonNull TextView title1, @NonNull TextView title2) {
    this.rootView = rootView;
    this.sex1 = sex1;
    this.sex2 = sex2;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpageUserinfo1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpageUserinfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forced to false so the returned root is the layout's own LinearLayout; a true attachToParent
    // with a null parent fails in the addView call below.
    View root = inflater.inflate(R.layout.viewpage_userinfo1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpageUserinfo1Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.sex1;
      TextView sex1 = ViewBindings.findChildViewById(rootView, id);
      if (sex1 == null) {
        break missingId;
      }

      // Because id is set before each lookup, a missing sex2 leaves id at R.id.sex2 even though
      // sex1 was found.
      id = R.id.sex2;
      TextView sex2 = ViewBindings.findChildViewById(rootView, id);
      if (sex2 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewpageUserinfo1Binding((LinearLayout) rootView, sex1, sex2, title1, title2);
    }
    // The resource name is in package:type/entry form, so the message identifies the exact absent
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
