/*
 * Shows a vertical RecyclerView in a 120 dp wide popup whose height wraps its content. The
 * constructor inflates the layout and binds the list field before configuring the window. The
 * caller must set an adapter on list before calling show, because show refreshes that adapter
 * first and would fail with none set.
 */
package com.caldenix.aaron.ui.multiblock;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldenix.aaron.R;
import com.caldenix.aaron.utils.DisplayUtils;

/**
 * Drop-down popup menu showing a list.
 */
public class SpinnerPopView extends PopupWindow {

    @BindView(R.id.spinner_menu_list)
    RecyclerView list;

    public SpinnerPopView(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_spinner, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // Without a layout manager the RecyclerView would lay out nothing, so one is attached
        // right after binding.
        list.setLayoutManager(new LinearLayoutManager(context));
        setWidth(DisplayUtils.dip2px(context, 120));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context,R.color.transparent)));//让popupWindow显示在不规则形状的View包括半透明色彩的View
        // Being focusable lets the popup take key events such as back while it is open.
        setFocusable(true);
        setAnimationStyle(R.style.AnimationHit);
    }

    public void show(View view) {
        // 显示在下面，向上偏移 15dp
        list.getAdapter().notifyDataSetChanged();
        // The negative y offset moves the popup up over the anchor's bottom edge, and
        // Gravity.BOTTOM is passed as the alignment gravity.
        PopupWindowCompat.showAsDropDown(this, view, 0, -DisplayUtils.dip2px(view.getContext(), 15), Gravity.BOTTOM);
    }
}
