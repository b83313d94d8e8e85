/*
 * Binds the navigation bar, message list, text input and send view of a FeedbackActivity2 from its
 * window, and nulls them on unbind. No click listeners are attached here. Unbind may run only
 * once.
 */
package com.caldenix.aaron.ui.feedback;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.tiao.R;
import com.caldenix.aaron.widget.Navbar;

public class FeedbackActivity2_ViewBinding implements Unbinder {
  private FeedbackActivity2 target;

  public FeedbackActivity2_ViewBinding(FeedbackActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity2_ViewBinding(FeedbackActivity2 target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", Navbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This id and tv_send come from a different R class than nav_bar and recyclerView. All four
    // must still be views in the same inflated layout.
    target.input = Utils.findRequiredViewAsType(source, com.caldenix.aaron.R.id.et_input, "field 'input'", EditText.class);
    // send is bound as a plain View, so a widget of any type with this id is accepted.
    target.send = Utils.findRequiredView(source, com.caldenix.aaron.R.id.tv_send, "field 'send'");
  }

  @Override
  public void unbind() {
    FeedbackActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.recyclerView = null;
    target.input = null;
    target.send = null;
  }
}
