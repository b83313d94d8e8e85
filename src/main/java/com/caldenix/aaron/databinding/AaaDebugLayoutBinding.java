/*
 * Binds the aaa_debug_layout layout: a FrameLayout root that must contain a RecyclerView, a Button
 * and an EditText with fixed IDs. Either inflate overload produces the root view and hands it to
 * bind. bind finds each child, stops at the first one absent, and otherwise builds the binding
 * through the private constructor, so all four fields are set together or no binding exists.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class AaaDebugLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button startTest;

  @NonNull
  public final EditText testEdit;

  private AaaDebugLayoutBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recycler,
      @NonNull Button startTest, @NonNull EditText testEdit) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.startTest = startTest;
    this.testEdit = testEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AaaDebugLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AaaDebugLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attachment happens only once, through
    // the addView below; a null parent with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.aaa_debug_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AaaDebugLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // Lookup order decides which ID the error reports. If both startTest and testEdit are absent,
    // the message names startTest, because the block is left before testEdit is searched.
    missingId: {
      id = R.id.recycler;
      // findChildViewById returns whatever type the variable declares, so a view with this ID but
      // another class fails with ClassCastException at the assignment.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.startTest;
      Button startTest = ViewBindings.findChildViewById(rootView, id);
      if (startTest == null) {
        break missingId;
      }

      id = R.id.testEdit;
      EditText testEdit = ViewBindings.findChildViewById(rootView, id);
      if (testEdit == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout; the cast throws ClassCastException otherwise.
      return new AaaDebugLayoutBinding((FrameLayout) rootView, recycler, startTest, testEdit);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
