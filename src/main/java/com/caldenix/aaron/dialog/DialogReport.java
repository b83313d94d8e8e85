/*
 * Shows a full-width dialog anchored to the bottom of the given Activity. Only its edit and cancel
 * views get the click listener in the constructor. Edit opens UserDataActivity and cancel closes
 * the dialog, and both dismiss it.
 */
package com.caldenix.aaron.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.caldenix.aaron.R;
import com.caldenix.aaron.activity.UserDataActivity;
import com.caldenix.aaron.tools.Tools;

public class DialogReport extends Dialog implements View.OnClickListener{

	/**
	 * Kept as an Activity because the photo helpers and startActivity in onClick need it.
	 */
	private Activity context;
	private CardView photo_layout;
	private CardView edit_layout;


	@SuppressLint("InlinedApi")
	public DialogReport(Activity context) {
		super(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
		this.context = context;
		// its own layout: dialog_report is the V3 report sheet (ReportDalog) with other views
		setContentView(R.layout.dialog_visiting);

		photo_layout = (CardView) findViewById(R.id.dialog_visiting_photo_layout);
		edit_layout = (CardView) findViewById(R.id.dialog_visiting_edit_layout);

		findViewById(R.id.dialog_visiting_edit).setOnClickListener(this);
		findViewById(R.id.dialog_visiting_cancle).setOnClickListener(this);

		// The width change in lp takes effect only once setAttributes writes it back, so that call
		// must stay last. The transparent background lets the layout's own cards show without the
		// theme's frame.
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		dialogWindow.setBackgroundDrawableResource(android.R.color.transparent); 
		dialogWindow.setAttributes(lp);
	}

	@Override
	public void onClick(View v) {
		// Each branch that leaves the dialog calls dismiss after starting its action.
		switch (v.getId()) {
		case R.id.dialog_visiting_backgroud:
			edit_layout.setVisibility(View.GONE);
			photo_layout.setVisibility(View.VISIBLE);
			break;

		case R.id.dialog_visiting_photo:
			Tools.getPhotoAlbumAndroid(context, 750, 750);
			dismiss();
			break;

		case R.id.dialog_visiting_camara:
			Tools.getPhotoAndroid(context, 750, 750);
			dismiss();
			break;

		case R.id.dialog_visiting_edit:
			context.startActivity(new Intent(context, UserDataActivity.class));
			dismiss();
			break;

		case R.id.dialog_visiting_cancle:
			dismiss();
			break;

		default:
			break;
		}
	}


}
