/*
 * Wraps the dialog_task1_close_ad layout: a LinearLayout root with three required TextViews,
 * close1, close2 and dialogClose. inflate inflates the layout and passes the tree to bind, which
 * looks up each ID among the root's descendants and builds the binding only when all three are
 * found.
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

public final class DialogTask1CloseAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close1;

  @NonNull
  public final TextView close2;

  @NonNull
  public final TextView dialogClose;

  private DialogTask1CloseAdBinding(@NonNull LinearLayout rootView, @NonNull TextView close1,
      @NonNull TextView close2, @NonNull TextView dialogClose) {
    this.rootView = rootView;
    this.close1 = close1;
    this.close2 = close2;
    this.dialogClose = dialogClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTask1CloseAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTask1CloseAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does it when requested, so bind receives
    // the same root either way. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_task1_close_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTask1CloseAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go close1, close2, dialog_close; the first null breaks out with id still set to that
    // ID, so if close2 and dialog_close are both absent the error names close2.
    missingId: {
      id = R.id.close1;
      TextView close1 = ViewBindings.findChildViewById(rootView, id);
      if (close1 == null) {
        break missingId;
      }

      id = R.id.close2;
      TextView close2 = ViewBindings.findChildViewById(rootView, id);
      if (close2 == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      TextView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      return new DialogTask1CloseAdBinding((LinearLayout) rootView, close1, close2, dialogClose);
    }
    // Converts the numeric ID into its resource name so the exception message identifies the
    // missing layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
