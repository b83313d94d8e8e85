/*
 * Wraps the inflated dialog_withdraw_account layout and holds references to its three EditText
 * fields and one TextView, all resolved once in bind. Both inflate overloads lead into bind. bind
 * looks the views up in a fixed order and either builds the instance or throws for the first ID it
 * cannot find. The fields are final and the class has no other state, so an instance describes
 * exactly one inflated view tree.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

@SuppressWarnings("unused")
public final class DialogWithdrawAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvSave;

  private DialogWithdrawAccountBinding(@NonNull FrameLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etName = etName;
    this.etPhone = etPhone;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by the explicit addView below, so attachToParent true with a null parent throws on that
    // call.
    View root = inflater.inflate(R.layout.dialog_withdraw_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawAccountBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a break leaves the block it still holds the ID
    // that failed. For example, if et_account and et_phone were both absent, the message names
    // et_account because it is checked first.
    int id;
    missingId: {
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // This ID comes from the com.valletor.media resource class, so the layout must use that shared
      // name for the lookup to succeed.
      id = com.valletor.media.R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new DialogWithdrawAccountBinding((FrameLayout) rootView, etAccount, etName, etPhone,
          tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
