/*
 * Builds a chat-style input bar with a text field, a send button and a switch that toggles between
 * the soft keyboard and a paged grid of expression icons. onCreateView inflates the layout and
 * creates a LocalExpressionManager, then viewInit wires the listeners and builds the pager pages
 * from the manager's expression list. Tapping an icon inserts a "[/tag]" token, which handleText
 * renders as an ImageSpan; the delete cell removes either a whole token or one character.
 * isShowExpression records which panel is active, and top holds the baseline position of the bar
 * that isKeyboardIsShow compares against.
 */
package com.caldenix.aaron.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.library.viewpagerindicator.CirclePageIndicator;
import com.caldenix.aaron.model.Expression;
import com.caldenix.aaron.service.ExpressionInterface;
import com.caldenix.aaron.service.ExpressionInterfaceAdapter;
import com.caldenix.aaron.service.LocalExpressionManager;
import com.caldenix.aaron.utils.AndroidUtils;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.view.ExpressionEditTextView;
import com.caldenix.aaron.view.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener, View.OnKeyListener
{
	String tag = "InputFragment";
	/**
	 * Each grid page has EXPRESSION_ROW * EXPRESSION_COLUMN = 24 cells, and its last cell is
	 * always the delete key.
	 */
	public static final int EXPRESSION_ROW = 3;
	public static final int EXPRESSION_COLUMN = 8;

	private View inputBar;
	private ImageButton expressionAndKeyBoardSwitch;
	private Button sendText;
	private ExpressionEditTextView inputContent;
	private ViewPager expressionContainer;
	private CirclePageIndicator expressionIndicator;
	private View expressionView;
	private View layout;
	private LocalExpressionManager localExpressionManager;

	private OnSendClickListener onSendClickListener;

	private boolean isShowExpression = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		layout = inflater.inflate(R.layout.fragment_input_bar, container, false);
		// The manager must exist before viewInit, because both the grid pages and the edit view's
		// ExpressionInterfaceAdapter read from it.
		localExpressionManager = new LocalExpressionManager(context);
		viewInit();
		return layout;
	}

	private void viewInit()
	{
		inputBar = layout.findViewById(R.id.input_bar);
		expressionAndKeyBoardSwitch = (ImageButton) layout.findViewById(R.id.expression_or_keyborad);
		expressionAndKeyBoardSwitch.setOnClickListener(this);
		sendText = (Button) layout.findViewById(R.id.input_commit);
		sendText.setOnClickListener(this);
		inputContent = (ExpressionEditTextView) layout.findViewById(R.id.input_edit);
		inputContent.setOnKeyListener(this);
		inputContent.setExpressionInterface(new ExpressionInterfaceAdapter(localExpressionManager));
		inputContent.setOnClickListener(this);
		expressionView = layout.findViewById(R.id.expression);
		expressionContainerInit();
		// The 500 ms delay lets the bar be laid out before its on-screen top is recorded as the
		// baseline for keyboard detection.
		inputBar.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				initTop();
			}
		}, 500);
	}

	private void expressionContainerInit()
	{
		this.expressionContainer = (ViewPager) layout.findViewById(R.id.expression_container);
		this.expressionIndicator = (CirclePageIndicator) layout.findViewById(R.id.expression_indicator);

		//填充数据
		List<Expression> expressions = localExpressionManager.getAllExpression();

		//分页
		ArrayList<MyGridView> expressionPages = new ArrayList<MyGridView>();
		MyGridView expressionPage = null;
		// One cell per page is reserved for delete, which leaves 23 expressions per page.
		int pageSize = EXPRESSION_ROW * EXPRESSION_COLUMN - 1;
		int totalPage;
		// This is ceiling division: 50 expressions give 50/23 = 2 with remainder 4, so 3 pages. An
		// empty list gives 0 pages and an empty pager.
		if(expressions.size() % pageSize == 0) totalPage = expressions.size() / pageSize;
		else totalPage = expressions.size() / pageSize + 1;
		for( int pageIndex = 0; pageIndex < totalPage; pageIndex ++)
		{
			expressionPage = new MyGridView(getActivity());
			expressionPage.setVerticalSpacing((int)AndroidUtils.dip2px(getActivity(), 25));
			expressionPage.setNumColumns(EXPRESSION_COLUMN);
			expressionPage.setSelector(android.R.color.transparent);
			expressionPage.setOnItemClickListener(this);
			// The end of the slice is clamped to the list size, so the third page of 50 takes
			// indexes 46 to 49.
			List<Expression> temp = new ArrayList<Expression>(expressions.subList(pageIndex * pageSize, (pageIndex + 1) * pageSize > expressions.size() ? expressions.size() : (pageIndex + 1) * pageSize));
			// Blank expressions pad a short page up to 23 entries (19 for that 4-item page), so
			// delete always lands in the bottom-right cell.
			if( temp.size() < pageSize)
			{
				int size = temp.size();
				for(int i = size; i < pageSize; i ++)
				{
					temp.add(new Expression("", ""));
				}
			}
			temp.add(new Expression("delete", "expression_delete"));
			expressionPage.setAdapter(new ExpressionPageAdapter(getActivity(), temp));
			expressionPages.add(expressionPage);
		}

		expressionContainer.setAdapter(new ExpressionContainerAdapter(expressionPages));
		expressionIndicator.setViewPager(expressionContainer, 0);
		expressionIndicator.setPageColor(Color.parseColor("#e6e6e6"));
		expressionIndicator.setFillColor(Color.parseColor("#959595"));
	}

	//GirdView监听
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Expression expression = (Expression)parent.getItemAtPosition(position);

		String content = inputContent.getText().toString();
		//删除键删除规则
		if(expression.getExpressionTag().equals("delete"))
		{
			if( !content.isEmpty())
			{
				// If a token matching the manager's rule ends exactly at the cursor, the whole
				// token is removed, so an icon disappears in one tap.
				Pattern pattern = Pattern.compile(localExpressionManager.getExpressRuler());
				Matcher matcher = pattern.matcher(content);
				int selectIndex = inputContent.getSelectionStart();
				while(matcher.find())
				{
					int start = matcher.start();
					int end = matcher.end();
					if( end == selectIndex)
					{
						inputContent.getText().delete(start, end);
						return;
					}
				}
				// Otherwise the single character before the cursor is deleted. At position 0
				// nothing happens.
				if( selectIndex - 1 >= 0)
				{
					inputContent.getText().delete(selectIndex - 1, selectIndex);
				}
			}
		}
		//表情Item
		else
		{
			// Padding cells have an empty tag and are ignored.
			if( !expression.getExpressionTag().isEmpty())
			{
				// The token is turned into an image span before it is inserted at the cursor.
				inputContent.getText().insert(inputContent.getSelectionStart(),
						handleText("[/" + expression.getExpressionTag() + "]", localExpressionManager));
			}
		}

	}

	//将文本中的表情标签转成对应的Bitmap
	public SpannableString handleText(String source, ExpressionInterface expressionInterface)
	{
		// Each substring that matches the manager's rule is looked up by its full matched text
		// and, when a size-16 bitmap exists, covered by an ImageSpan. The underlying text stays
		// the tag token, so getInputContent returns tags rather than images.
		SpannableString spannableString = new SpannableString(source);

		String regex = expressionInterface.getExpressRuler();
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(source);

		while(matcher.find())
		{
			Expression expression = expressionInterface.getExpressionByTag(matcher.group());
			Bitmap bitmap = expressionInterface.getBitmapFromExpression(16, expression);
			if( bitmap != null)
			{
				// 使用Bitmap生成ImageSpan
				ImageSpan span = new ImageSpan(getActivity(), bitmap);
				// The span ends at start plus the match length, which equals matcher.end().
				// EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the image span.
				spannableString.setSpan(span, matcher.start(), matcher.start() + matcher.group().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}

		return spannableString;
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.expression_or_keyborad:
				showExpressionContainer(!isShowExpression);
				break;
			// Tapping the text field always switches back to the keyboard.
			case R.id.input_edit:
				showExpressionContainer(false);
				break;
			case R.id.input_commit:
				// With no listener set, the send button does nothing.
				if( onSendClickListener != null)
				{
					onSendClickListener.onSendClick();
				}
				break;
		}
	}

	/**
	 * Used to delay showing the expression panel.
	 */
	private Handler handler = new Handler();

	public void showExpressionContainer(boolean isShow)
	{
		// hideKeyBoard calls hideExpression, which resets isShowExpression to false, so the flag
		// is set to true again after it.
		isShowExpression = isShow;
		if(isShow)
		{
			hideKeyBoard();
			isShowExpression = true;
			expressionAndKeyBoardSwitch.setImageResource(R.drawable.selector_btn_keyboard);
			// The panel becomes visible 300 ms after the keyboard is dismissed rather than at the
			// same moment.
			handler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					expressionView.setVisibility(View.VISIBLE);
				}
			}, 300);

		}
		else
		{
			expressionAndKeyBoardSwitch.setImageResource(R.drawable.selector_btn_expression);
			expressionView.setVisibility(View.GONE);
			showKeyBoard();
		}
	}


	/**
	 * Hides the panel and restores the expression icon without touching the keyboard.
	 */
	public void hideExpression()
	{
		isShowExpression = false;
		expressionAndKeyBoardSwitch.setImageResource(R.drawable.selector_btn_expression);
		expressionView.setVisibility(View.GONE);
	}

	public void showKeyBoard()
	{
		InputMethodManager inputManager =(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(inputContent, 0);
	}

	public void hideKeyBoard()
	{
		// The keyboard is hidden only when some view has focus, but the expression panel is hidden
		// in either case.
		if(getActivity().getCurrentFocus() != null)
		{
			InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0); //隐藏键盘
		}
		hideExpression();
	}

	public void setOnSendClickListener(OnSendClickListener onSendClickListener)
	{
		this.onSendClickListener = onSendClickListener;
	}

	/**
	 * Replaces the view the other methods act on. The key, click and expression listeners from
	 * viewInit are not attached to the replacement.
	 */
	public void setInputContent(ExpressionEditTextView editText)
	{
		this.inputContent = editText;
	}

	/**
	 * Replaces the button whose icon showExpressionContainer and hideExpression swap. No click
	 * listener is attached to it here.
	 */
	public void setSwitchIcon(ImageButton imageButton)
	{
		this.expressionAndKeyBoardSwitch = imageButton;
	}

	public String getInputContent()
	{
		return inputContent.getText().toString();
	}

	public void clearInputContent()
	{
		inputContent.getText().clear();
	}

	public ExpressionEditTextView getEditView()
	{
		return inputContent;
	}


	public boolean isShowExpression()
	{
		return isShowExpression;
	}

	public void hideInputBar()
	{
		inputBar.setVisibility(View.GONE);
		LogUtils.i(tag, "hideInputBar");
	}
	/**
	 * A value of 0 means no baseline yet. If the measured top is 0, a later initTop call can still
	 * record it.
	 */
	int top = 0;
	public void initTop(){
		if(top == 0){
			Rect rect = new Rect();
			inputBar.getGlobalVisibleRect(rect);
			top = rect.top;
		}
	}
	public boolean isKeyboardIsShow(){
		Rect rect = new Rect();
		inputBar.getGlobalVisibleRect(rect);
		// The keyboard counts as shown when the bar has moved more than 20 px above its baseline.
		// With a baseline of 1800, a top of 1000 gives true and 1790 gives false.
		return (rect.top < (top - 20));

	}
	public int getInputBarTop(){
		Rect rect = new Rect();
		inputBar.getGlobalVisibleRect(rect);
		return rect.top;
	}

	public interface OnSendClickListener
	{
		public void onSendClick();
	}

	/**
	 * Backs one grid page. Blank cells get a fixed 28 dp size so they take the same space as icon
	 * cells.
	 */
	private class ExpressionPageAdapter extends BaseAdapter
	{
		private Context context;
		private List<Expression> expressions;

		public ExpressionPageAdapter(Context context, List<Expression> expressions)
		{
			this.context = context;
			this.expressions = expressions;
		}

		@Override
		public int getCount()
		{
			return expressions.size();
		}

		@Override
		public Object getItem(int position)
		{
			return expressions.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			// Every item reports id 0.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// A new ImageView is built on each call, and convertView is not reused.
			ImageView imageView = new ImageView(context);
			Expression expression = expressions.get(position);
			if( !expression.getExpressionTag().isEmpty())
			{
				// Grid icons are requested at size 28, while icons in the text use size 16.
				Bitmap bitmap = localExpressionManager.getBitmapFromExpression(28, expression);
				if( bitmap != null)
					imageView.setImageBitmap(bitmap);
			}
			else
			{
				AbsListView.LayoutParams eachParams = new AbsListView.LayoutParams(
						(int)AndroidUtils.dip2px(context, 28),
						(int)AndroidUtils.dip2px(context, 28));
				imageView.setLayoutParams(eachParams);
			}
			return imageView;
		}
	}

	/**
	 * Serves the prebuilt grids. The same grid instance is attached and detached as pages scroll,
	 * and views are matched to items by identity.
	 */
	private class ExpressionContainerAdapter extends PagerAdapter
	{
		private List<MyGridView> expressionPages;
		public ExpressionContainerAdapter(List<MyGridView> expressionPages)
		{
			this.expressionPages = expressionPages;
		}

		@Override
		public int getCount()
		{
			return expressionPages.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			container.addView(expressionPages.get(position));
			return expressionPages.get(position);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1)
		{
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			container.removeView(expressionPages.get(position));
		}
	}
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean result = false;
		switch(keyCode)
		{
			case KeyEvent.KEYCODE_ENTER:
				hideKeyBoard();
				result = true;
				break;

			default:
				break;
		}
		return result;
	}
}
