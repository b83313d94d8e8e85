/*
 * Lists users in a fan or follow list, or in search results, with paging, mData and the activity
 * coming from BaseHeardAdapter2. Each row shows the portrait, a badge when isauth is 1, the
 * nickname with a sex icon, and either a follow button or an arrow. Which of the two appears
 * depends on the list type and on whether the user is already followed. Tapping the row opens
 * VisitingActivity for that uid. Tapping the follow button sends a follow command through
 * TiaoBaService and switches the row to the arrow at once.
 */
package com.caldenix.aaron.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.activity.VisitingActivity;
import com.caldenix.aaron.adapter.mynew.BaseHeardAdapter2;
import com.caldenix.aaron.library.circularimageview.CircularImageView;
import com.caldenix.aaron.model.FanOrAttention;
import com.caldenix.aaron.service.ServiceCommand;
import com.caldenix.aaron.service.TiaoBaService;
import com.caldenix.aaron.tools.HttpTools;

/**
 * 
 * 查看（粉丝or关注）列表
 * 
 */
public class FansOrAttentionsAdapter extends BaseHeardAdapter2<FanOrAttention> {
	/**
	 * Holds one of the Type_ constants below, and getOtherOnBindViewHolder uses it to decide
	 * whether the follow button can appear.
	 */
	private int type = 0;
	/**
	 * 查看自己 的粉丝
	 */
	public static final int Type_Fans_Self = 1;
	/**
	 * 查看别人 的粉丝
	 */
	public static final int Type_Fans_Other = 2;
	/**
	 * 搜索结果
	 */
	public static final int Type_Search = 3;
	/**
	 * 查看自己的关注
	 */
	public static final int Type_Attention_Self = 4;
	/**
	 * 查看别人的关注
	 */
	public static final int Type_Attention_Other = 5;
	String myUid = "";
	boolean isSearch = false;

	/**
	 * 
	 * @param activity
	 * @param type
	 *            <br/>
	 *            1、查看我的粉丝<br/>
	 *            2、查看他人的粉丝<br/>
	 *            3、搜索<br/>
	 *            4、查看我的关注<br/>
	 *            5、查看他人的关注<br/>
	 */
	public FansOrAttentionsAdapter(FragmentActivity activity, RecyclerView actualListView, SwipeRefreshLayout swipe, int type,
			String myUid) {
		super(activity, null, swipe);
		this.type = type;
		this.myUid = myUid;
	}
	@Override
	protected String getUrl(String page) {
		return onBackstageListUrl.getUrl(page);
	}

	@Override
	protected Class<? extends FanOrAttention> getT() {
		return FanOrAttention.class;
	}
	@Override
	protected void getOtherOnBindViewHolder(ViewHolder holders, int position) {

		final FanOrAttention fanOrAttention = mData.get(position);
		final MyHold hold = (MyHold) holders;

		HttpTools.setBitmap(activity, fanOrAttention.face, R.drawable.rc_default_portrait, hold.iconIV);
		hold.userIconV.setVisibility(fanOrAttention.isauth == 1 ? View.VISIBLE : View.GONE);
		hold.nameTV.setText(fanOrAttention.nicheng);
		// Only a sex value containing 男 gets the boy icon; every other value, including an empty
		// one, gets the girl icon.
		if (!fanOrAttention.sex.contains("男")) {
			hold.nameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_girl, 0);
		} else {
			hold.nameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_boy, 0);
		}
		// In a list of the user's own follows, the button is always hidden. A type outside 1 to 5,
		// such as the default 0, matches no case, so the button and arrow keep whatever visibility
		// the recycled row last had.
		switch (type) {
		case Type_Fans_Self:
		case Type_Fans_Other:
		case Type_Search:
		case Type_Attention_Other:
			if (fanOrAttention.isattention == 1)
				hideAttentionBtn(hold);
			else
				showAttentionBtn(fanOrAttention, hold);
			break;
		case Type_Attention_Self:
			hideAttentionBtn(hold);
			break;
		}
		// A new listener is created on each bind, so a recycled row keeps pointing at the user it
		// currently shows.
		hold.itemView.setOnClickListener(new Myclick(fanOrAttention));

	}
	private class Myclick implements OnClickListener {
		FanOrAttention fanOrAttention;
		public Myclick(FanOrAttention fanOrAttention) {
			super();
			this.fanOrAttention = fanOrAttention;
		}

		@Override
		public void onClick(View v) {
			VisitingActivity.startActivity(activity, fanOrAttention.uid);

		}
	}
	private void hideAttentionBtn(MyHold myHold) {
		myHold.attentionBtn.setVisibility(View.GONE);
		myHold.arrowIV.setVisibility(View.VISIBLE);
	}

	/**
	 * The listener is attached again on every bind that shows the button, so it always targets the
	 * row's current model.
	 */
	private void showAttentionBtn(final FanOrAttention fanOrAttention, final MyHold myHold) {
		myHold.attentionBtn.setVisibility(View.VISIBLE);
		myHold.arrowIV.setVisibility(View.GONE);
		myHold.attentionBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 发送关注请求
				ServiceCommand getAttentionServiceCommand = new ServiceCommand(ServiceCommand.CMD_ATTENTION_USER,
						fanOrAttention.uid);
				TiaoBaService.sendCommand(activity, getAttentionServiceCommand);
				// Setting isattention on the model right after sending the command, without
				// waiting for any reply, makes later rebinds of this row take the hidden-button
				// branch.
				fanOrAttention.isattention = 1;
				hideAttentionBtn(myHold);
			}
		});
	}

	
	@Override
	protected ViewHolder getOtherOnCreateViewHolder(ViewGroup parent, int viewType) {
			View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fan_or_attention, parent,
					false);
			MyHold hold = new MyHold(convertView);
			return hold;

	}

	private class MyHold extends RecyclerView.ViewHolder {
		CircularImageView iconIV;
		TextView nameTV;
		ImageButton attentionBtn;
		ImageView arrowIV;
		ImageView userIconV;

		public MyHold(View v) {
			super(v);
			this.iconIV = (CircularImageView) v.findViewById(R.id.user_icon);
			this.nameTV = (TextView) v.findViewById(R.id.tv_user_name);
			this.attentionBtn = (ImageButton) v.findViewById(R.id.btn_attention);
			this.arrowIV = (ImageView) v.findViewById(R.id.iv_arrow);
			this.userIconV = (ImageView) v.findViewById(R.id.user_icon_v);
		}
	}

}
