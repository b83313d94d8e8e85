/*
 * Binds the activity_search layout, whose RelativeLayout root holds a search bar (a cancel
 * TextView, a search ImageView and an EditText), a RecyclerView, a title LinearLayout and two
 * FrameLayouts. inflate creates the view tree and passes it to bind. bind resolves every required
 * child in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names its id. The object only stores the references it was given and
 * does not inflate again, so its fields point into whichever tree bind received.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, obtained by casting in bind.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView searchBarCancel;

  @NonNull
  public final ImageView searchBarSearch;

  @NonNull
  public final EditText searchBarText;

  @NonNull
  public final FrameLayout searchDetailLayout;

  @NonNull
  public final FrameLayout searchHomeLayout;

  @NonNull
  public final RecyclerView searchSuggest;

  @NonNull
  public final LinearLayout searchTitleLayout;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull TextView searchBarCancel, @NonNull ImageView searchBarSearch,
      @NonNull EditText searchBarText, @NonNull FrameLayout searchDetailLayout,
      @NonNull FrameLayout searchHomeLayout, @NonNull RecyclerView searchSuggest,
      @NonNull LinearLayout searchTitleLayout) {
    this.rootView = rootView;
    this.root = root;
    this.searchBarCancel = searchBarCancel;
    this.searchBarSearch = searchBarSearch;
    this.searchBarText = searchBarText;
    this.searchDetailLayout = searchDetailLayout;
    this.searchHomeLayout = searchHomeLayout;
    this.searchSuggest = searchSuggest;
    this.searchTitleLayout = searchTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately gives the root its layout parameters from
    // a non-null parent without attaching it during inflation. A null parent with attachToParent
    // true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id local is set before each lookup, so a break leaves it holding the id of the view that
    // was not found.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with a
      // ClassCastException before any missing-view check is made. findChildViewById searches only
      // below rootView, which is why the root is not looked up by id.
      RelativeLayout root = (RelativeLayout) rootView;

      // The lookup order decides which id is reported when several are missing: with both
      // search_bar_text and search_suggest absent, only search_bar_text appears in the exception.
      id = R.id.search_bar_cancel;
      TextView searchBarCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchBarCancel == null) {
        break missingId;
      }

      id = R.id.search_bar_search;
      ImageView searchBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchBarSearch == null) {
        break missingId;
      }

      id = R.id.search_bar_text;
      EditText searchBarText = ViewBindings.findChildViewById(rootView, id);
      if (searchBarText == null) {
        break missingId;
      }

      id = R.id.search_detail_layout;
      FrameLayout searchDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchDetailLayout == null) {
        break missingId;
      }

      id = R.id.search_home_layout;
      FrameLayout searchHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHomeLayout == null) {
        break missingId;
      }

      id = R.id.search_suggest;
      RecyclerView searchSuggest = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggest == null) {
        break missingId;
      }

      id = R.id.search_title_layout;
      LinearLayout searchTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleLayout == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as root, so the private rootView field and
      // the public root field hold one reference.
      return new ActivitySearchBinding((RelativeLayout) rootView, root, searchBarCancel,
          searchBarSearch, searchBarText, searchDetailLayout, searchHomeLayout, searchSuggest,
          searchTitleLayout);
    }
    // Only reached by a break. The numeric id is turned into its package-qualified resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
