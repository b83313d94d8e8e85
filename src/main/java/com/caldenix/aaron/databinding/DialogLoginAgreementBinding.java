/*
 * Binds dialog_login_agreement: two TextViews, a ProgressBar and a WebView under a CardView root.
 * The ids come from three R classes: the app's for confirm_2 and confirm_cancel,
 * com.valletor.media.R for loading, and com.umeng.R for webView. bind checks them in that order
 * and throws on the first one missing. The inflate overloads only produce the tree and delegate to
 * bind.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.valletor.cardview.CardView;

/**
 * Holds the views of dialog_login_agreement; the root is a com.valletor.cardview.CardView, so getRoot
 * returns that type.
 */
public final class DialogLoginAgreementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView confirm2;

  @NonNull
  public final TextView confirmCancel;

  @NonNull
  public final ProgressBar loading;

  /**
   * Found only through com.umeng.R.id.webView. A WebView under any other id leaves bind throwing.
   */
  @NonNull
  public final WebView webView;

  private DialogLoginAgreementBinding(@NonNull CardView rootView, @NonNull TextView confirm2,
      @NonNull TextView confirmCancel, @NonNull ProgressBar loading, @NonNull WebView webView) {
    this.rootView = rootView;
    this.confirm2 = confirm2;
    this.confirmCancel = confirmCancel;
    this.loading = loading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must attach getRoot() and supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView itself comes back and can be cast in bind.
    View root = inflater.inflate(R.layout.dialog_login_agreement, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginAgreementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.confirm_2;
      TextView confirm2 = ViewBindings.findChildViewById(rootView, id);
      if (confirm2 == null) {
        break missingId;
      }

      id = R.id.confirm_cancel;
      TextView confirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (confirmCancel == null) {
        break missingId;
      }

      // loading resolves through com.valletor.media.R, not the app's R.
      id = com.valletor.media.R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Unlike the other ids here, this one comes from com.umeng.R. Renaming or removing it there
      // breaks this lookup, and a non-WebView under it throws ClassCastException.
      id = com.umeng.R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast expects com.valletor.cardview.CardView. A layout rooted in another CardView class
      // throws ClassCastException.
      return new DialogLoginAgreementBinding((CardView) rootView, confirm2, confirmCancel, loading,
          webView);
    }
    // For example, a tree missing only webView reaches here with id set to com.umeng.R.id.webView,
    // and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
