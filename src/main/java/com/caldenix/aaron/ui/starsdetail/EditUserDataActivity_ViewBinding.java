/*
 * Binds an edit screen's text input, clear button, tips text and navigation bar, and makes the
 * clear button empty the input. The button is both an activity field and kept privately here, so
 * unbind can remove its listener after nulling the fields. Unbind may run once.
 */
package com.caldenix.aaron.ui.starsdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenix.aaron.R;
import com.caldenix.aaron.widget.Navbar;

public class EditUserDataActivity_ViewBinding implements Unbinder {
  private EditUserDataActivity target;

  /**
   * The clear button, held so unbind can detach its click listener after the activity's clearBtn
   * field is nulled.
   */
  private View view2131296530;

  public EditUserDataActivity_ViewBinding(EditUserDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditUserDataActivity_ViewBinding(final EditUserDataActivity target, View source) {
    this.target = target;

    View view;
    target.inputView = Utils.findRequiredViewAsType(source, R.id.user_data_edit, "field 'inputView'", EditText.class);
    // One lookup fills both the clearBtn field and the listener target, as the quoted description
    // says.
    view = Utils.findRequiredView(source, R.id.edit_bar_cancel, "field 'clearBtn' and method 'onClick'");
    target.clearBtn = view;
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clears the existing Editable in place; inputView is read at click time, and unbind
        // removes this listener as well as nulling the field.
        target.inputView.getText().clear();
      }
    });
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.edit_tips, "field 'tipsView'", TextView.class);
    target.navbar = Utils.findRequiredViewAsType(source, com.live.tiao.R.id.nav_bar, "field 'navbar'", Navbar.class);
  }

  @Override
  public void unbind() {
    EditUserDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputView = null;
    target.clearBtn = null;
    target.tipsView = null;
    target.navbar = null;

    // Removing the listener drops the inner class's reference to the activity.
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
  }
}
