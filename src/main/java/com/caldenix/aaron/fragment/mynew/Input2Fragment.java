/*
 * Builds a comment input bar with an expression (emoji) panel, a send button, and heart and share
 * buttons bound to a CourseDetail. Tapping a grid cell inserts a "[/tag]" string at the cursor,
 * and handleText turns it into an image span; the delete cell removes a whole tag or one
 * character. The isShowExpression flag, the switch icon, the panel's visibility and the soft
 * keyboard are kept in step by showExpressionContainer, hideExpression and hideKeyBoard. initTop
 * records the bar's resting screen position 500 ms after creation, and isKeyboardIsShow compares
 * against it. setCourseDetail touches the heart button, so it only works after onCreateView.
 */
package com.caldenix.aaron.fragment.mynew;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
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
import android.widget.Toast;

import com.caldenix.aaron.LoginActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.fragment.BaseFragment;
import com.caldenix.aaron.library.viewpagerindicator.CirclePageIndicator;
import com.caldenix.aaron.model.CourseDetail;
import com.caldenix.aaron.model.Expression;
import com.caldenix.aaron.model.ItemChange;
import com.caldenix.aaron.service.ExpressionInterface;
import com.caldenix.aaron.service.ExpressionInterfaceAdapter;
import com.caldenix.aaron.service.LocalExpressionManager;
import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.aaron.tools.UserRequest;
import com.caldenix.aaron.utils.AndroidUtils;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.aaron.view.ExpressionEditTextView;
import com.caldenix.aaron.view.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Input2Fragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener, View.OnKeyListener {

    /**
     * Columns per expression grid page: 23 expressions plus the delete cell give 24 cells per
     * page, which is three rows of eight.
     */
    public static final int EXPRESSION_COLUMN = 8;
    public static final int EXPRESSION_ROW = 3;
    private View layout;
    private ExpressionEditTextView inputContent;
    private ImageButton expressionAndKeyBoardSwitch;
    private Button sendText;
    private ViewPager expressionContainer;
    private CirclePageIndicator expressionIndicator;
    private LocalExpressionManager localExpressionManager;
    private OnSendClickListener onSendClickListener;
    private ImageButton heart, share;
    private CourseDetail item;
    private View inputBar;
    private View expressionView;
    /**
     * True while the expression panel is meant to be open; it is set before the delayed visibility
     * change actually shows the panel.
     */
    private boolean isShowExpression = false;
    /**
     * Created with the fragment, so delayed runnables run on that thread's looper; used to show
     * the panel after the keyboard has had time to close.
     */
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_input2, container, false);
        viewInit();
        return layout;
    }

    private void viewInit() {
        // Must exist before the edit view's expression interface and the grid pages are built,
        // since both read expressions from it.
        localExpressionManager = new LocalExpressionManager(context);

        inputBar = layout.findViewById(R.id.input_bar);
        expressionAndKeyBoardSwitch = (ImageButton) layout.findViewById(R.id.expression_or_keyborad);
        expressionAndKeyBoardSwitch.setOnClickListener(this);
        sendText = (Button) layout.findViewById(R.id.input_commit);
        sendText.setOnClickListener(this);
        inputContent = (ExpressionEditTextView) layout.findViewById(R.id.input_edit);
        heart = (ImageButton) layout.findViewById(R.id.input2_heart);
        share = (ImageButton) layout.findViewById(R.id.input2_share);
        inputContent.setOnKeyListener(this);
        inputContent.setExpressionInterface(new ExpressionInterfaceAdapter(localExpressionManager));
        inputContent.setOnClickListener(this);
        heart.setOnClickListener(this);
        share.setOnClickListener(this);
        inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the whole field rather than the changed range, so the send button hides
                // whenever the field becomes empty by any edit, including clearInputContent.
                String content = inputContent.getText().toString();
                if (StringUtils.isNull(content)) {
                    sendText.setVisibility(View.GONE);
                } else {
                    sendText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        expressionView = layout.findViewById(R.id.expression);
        expressionContainerInit();
        // The delay lets the bar be laid out before its resting top is recorded; a measurement
        // taken before layout would not reflect the bar's real position.
        inputBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                initTop();
            }
        },500);

    }

    private void expressionContainerInit() {
        expressionContainer = (ViewPager) layout.findViewById(R.id.expression_container);
        expressionIndicator = (CirclePageIndicator) layout.findViewById(R.id.expression_indicator);
        List<Expression> expressions = localExpressionManager.getAllExpression();
        List<MyGridView> expressionPages = new ArrayList<MyGridView>();
        // Each page holds 23 expressions, and the 24th cell is reserved for delete. Example: 50
        // expressions give 50 % 23 = 4, so page = 2 + 1 = 3; 46 give exactly 2 pages; 0 give no
        // pages.
        int num = 23;
        int page;
        if (expressions.size() % num == 0) {
            page = expressions.size() / num;
        } else {
            page = expressions.size() / num + 1;
        }
        for (int i = 0; i < page; i++) {
            MyGridView expressionPage = new MyGridView(getActivity());
            expressionPage.setVerticalSpacing((int) AndroidUtils.dip2px(getActivity(), 25));
            expressionPage.setNumColumns(EXPRESSION_COLUMN);
            expressionPage.setSelector(android.R.color.transparent);
            expressionPage.setOnItemClickListener(this);
            // The end index is clamped to the list size so the last page takes only what remains
            // (items 46 to 49 for 50 expressions). The copy lets padding be added without touching
            // the manager's list.
            List<Expression> temp = new ArrayList<Expression>(expressions.subList(i * num, (i + 1) * num > expressions.size() ? expressions.size() : (i + 1) * num));
            if (temp.size() < 23) {
                int size = temp.size();
                for (int j = size; j < 23; j++) {
                    // Blank entries with an empty tag keep every page at 23 cells so delete always
                    // sits in the last cell. getView draws them as empty 28dp squares, and
                    // onItemClick ignores them.
                    temp.add(new Expression("", ""));
                }
            }
            // onItemClick recognises this cell by its tag "delete".
            temp.add(new Expression("delete", "expression_delete"));
            expressionPage.setAdapter(new ExpressionPageAdapter(getActivity(), temp));
            expressionPages.add(expressionPage);
        }

        expressionContainer.setAdapter(new ExpressionContainerAdapter(expressionPages));
        expressionIndicator.setViewPager(expressionContainer, 0);
        expressionIndicator.setPageColor(Color.parseColor("#e6e6e6"));
        expressionIndicator.setFillColor(Color.parseColor("#959595"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the tapped page's ExpressionPageAdapter, so it may be a real
        // expression, a blank or the delete cell.
        Expression expression = (Expression) parent.getItemAtPosition(position);
        String content = inputContent.getText().toString();
        if (expression.getExpressionTag().equals("delete")) {
            if (!content.isEmpty()) {
                // Remove a whole expression tag if it ends at the cursor, otherwise a single character
                Pattern pattern = Pattern.compile(localExpressionManager.getExpressRuler());
                Matcher matcher = pattern.matcher(content);
                // Every match of the expression rule in the text is scanned. If one ends exactly
                // at the cursor, its whole range goes; for example, a match spanning 2 to 10 with
                // the cursor at 10 removes those 8 characters in one tap.
                int i = inputContent.getSelectionStart();
                while (matcher.find()) {
                    int s = matcher.start();
                    int e = matcher.end();
                    if (e == i) {
                        inputContent.getText().delete(s, e);
                        return;
                    }
                }
                // When no tag ends at the cursor, only the character before it is removed; with
                // the cursor at 0 nothing changes.
                if (i - 1 >= 0)
                    inputContent.getText().delete(i - 1, i);
            }
        } else {
            if (!expression.getExpressionTag().isEmpty()) {
                // The tag is wrapped as "[/tag]" and passed through handleText, so it appears as
                // an image at the cursor while the field's text still holds the tag string.
                inputContent.getText().insert(inputContent.getSelectionStart(), handleText("[/" + expression.getExpressionTag() + "]", localExpressionManager));
            }
        }
    }

    /**
     * Runs the interface's rule over text, looks each matched string up as an expression tag, and
     * spans it with a 16-size bitmap. Matches with no bitmap stay plain text. It uses getActivity,
     * so the fragment must be attached.
     */
    public SpannableString handleText(String text, ExpressionInterface expressionInterface) {
        SpannableString spannableString = new SpannableString(text);
        Pattern pattern = Pattern.compile(expressionInterface.getExpressRuler());
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            Expression expression = expressionInterface.getExpressionByTag(matcher.group());
            Bitmap bitmap = expressionInterface.getBitmapFromExpression(16, expression);
            if (bitmap != null) {
                ImageSpan imageSpan = new ImageSpan(getActivity(), bitmap);
                // The span covers exactly the matched range (start plus length equals the match
                // end). EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the image.
                spannableString.setSpan(imageSpan, matcher.start(), matcher.start() + matcher.group().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping into the text field always closes the panel and brings the keyboard back.
            case R.id.input_edit:
                LogUtils.i("videoSmallFragment", "input_edit:::::::::");
                showExpressionContainer(false);
                break;
            case R.id.expression_or_keyborad:
                showExpressionContainer(!isShowExpression);
                break;
            case R.id.input2_heart:
                // Network is checked first, so the login screen opens only when a connection
                // exists.
                if (checkNetWorkOrToast() && checkOrLogin()) {
                    updateLikeView();
                }
                break;
            case R.id.input2_share:
                // Sharing does nothing until setCourseDetail has supplied an item.
                if (checkNetWorkOrToast() && item != null) {
                    ToolsEventTrack.onEvent(context, "课程详情_分享按钮点击");
                    UserRequest.shareRecommentInfo(context, item);
                }
                break;
            case R.id.input_commit:
                if (onSendClickListener != null)
                    onSendClickListener.onSendClick();
                // The panel is closed after the send callback; the text is not cleared here.
                if (isShowExpression) {
                    hideExpression();
                }
                break;
        }
    }

    /**
     * When logged out, this opens LoginActivity and returns false so the caller stops; it does not
     * wait for the login result.
     */
    public boolean checkOrLogin() {
        if (TiaoBaApplication.isLogin()) {
            return true;
        } else {
            startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
    }

    /**
     * The heart toggles and the toast shows before any request is made, and the request is posted
     * only when an item is set. The tracking event fires only when the heart becomes selected.
     */
    public void updateLikeView() {
        heart.setSelected(!heart.isSelected());
        if (!heart.isSelected()) {
            Toast.makeText(context, "取消收藏", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "已收藏", Toast.LENGTH_SHORT).show();
            ToolsEventTrack.onEvent(context, "练习室_收藏点击");
        }
        if (item != null) {
            UserRequest.postLikeChange(context, ItemChange.getCurseChange(item));
        }
    }

    /**
     * Needs the view created (heart) and a non-null courseDetail with a teach object; the heart
     * starts selected only when islike is exactly "1".
     */
    public void setCourseDetail(CourseDetail courseDetail) {
        item = courseDetail;
        heart.setSelected("1".equals(item.getTeach().getIslike()));
    }

    public boolean checkNetWorkOrToast() {
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            return true;
        }
        Toast.makeText(context, "请检查网络是否正常", Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Showing the panel hides the keyboard first and reveals the panel 300 ms later, so the two do
     * not overlap. Hiding it is immediate and then asks for the keyboard.
     */
    public void showExpressionContainer(boolean isShow) {
        isShowExpression = isShow;
        if (isShow) {
            hideKeyBoard();
            // Needed because hideKeyBoard ends in hideExpression, which resets the flag to false.
            isShowExpression = true;
            expressionAndKeyBoardSwitch.setImageResource(R.drawable.selector_btn_keyboard);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    expressionView.setVisibility(View.VISIBLE);
                }
            }, 300);
        } else {
            expressionAndKeyBoardSwitch.setImageResource(R.drawable.selector_btn_expression);
            expressionView.setVisibility(View.GONE);
            showKeyBoard();
        }
    }

    public void hideExpression() {
        isShowExpression = false;
        expressionAndKeyBoardSwitch.setImageResource(R.drawable.selector_btn_expression);
        expressionView.setVisibility(View.GONE);
    }

    public void showKeyBoard() {
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(inputContent, 0);
    }

    /**
     * Closes the keyboard only when the activity has a focused view, but always closes the
     * expression panel as well.
     */
    public void hideKeyBoard() {
        //隐藏软键盘
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
        hideExpression();
    }

    public void setOnSendClickListener(OnSendClickListener onSendClickListener) {
        this.onSendClickListener = onSendClickListener;
    }

    public interface OnSendClickListener {
        public void onSendClick();
    }

    /**
     * Replaces the view the fragment drives from then on; a call before onCreateView is
     * overwritten by viewInit.
     */
    public void setInputContent(ExpressionEditTextView editText) {
        inputContent = editText;
    }

    public void setSwitchIcon(ImageButton imageButton) {
        expressionAndKeyBoardSwitch = imageButton;
    }

    public String getInputContent() {
        return inputContent.getText().toString();
    }

    public void clearInputContent() {
        inputContent.getText().clear();
    }

    public ExpressionEditTextView getEditView() {
        return inputContent;
    }

    public boolean isShowExpression() {
        return isShowExpression;
    }

    /**
     * Serves one grid page. It builds a new ImageView on each call without reusing convertView;
     * tagged items get a 28-size bitmap, and blanks get a 28dp placeholder so rows keep their
     * height.
     */
    private class ExpressionPageAdapter extends BaseAdapter {
        private Context context;
        private List<Expression> expressions;


        public ExpressionPageAdapter(Context context, List<Expression> expressions) {
            this.context = context;
            this.expressions = expressions;
        }

        @Override
        public int getCount() {
            return expressions.size();
        }

        @Override
        public Object getItem(int position) {
            return expressions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ImageView imageView = new ImageView(context);
            Expression expression = expressions.get(position);
            if (!expression.getExpressionTag().isEmpty()) {
                Bitmap bitmap = localExpressionManager.getBitmapFromExpression(28, expression);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            } else {
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams((int) AndroidUtils.dip2px(context, 28), (int) AndroidUtils.dip2px(context, 28));
                imageView.setLayoutParams(layoutParams);
            }
            return imageView;
        }
    }

    /**
     * The pages are built up front and kept in the list; each page view is its own key object, so
     * isViewFromObject compares by identity and destroyItem only detaches the view.
     */
    private class ExpressionContainerAdapter extends PagerAdapter {
        private List<MyGridView> expressionPages;


        public ExpressionContainerAdapter(List<MyGridView> expressionPages) {
            this.expressionPages = expressionPages;
        }

        @Override
        public int getCount() {
            return expressionPages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(expressionPages.get(position));
            return expressionPages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(expressionPages.get(position));
        }
    }

    public void hideInputBar(){
        inputBar.setVisibility(View.GONE);
    }

    public void showInputBar(){
        inputBar.setVisibility(View.VISIBLE);
    }

    /**
     * The input bar's resting top in screen pixels; 0 means it has not been measured yet.
     */
    int top = 0;

    /**
     * Measures only once, so later calls while the keyboard is up keep the resting value.
     */
    public void initTop() {
        if(top == 0) {
            Rect rBottomButton = new Rect();
            inputBar.getGlobalVisibleRect(rBottomButton);
            top = rBottomButton.top;
        }
    }

    /**
     * Reports the keyboard as shown when the bar has risen more than 20 px. With a top of 1800, a
     * current top of 1000 gives true and 1790 gives false; before initTop runs, the comparison is
     * against -20.
     */
    public boolean isKeyboardIsShow() {
        Rect rBottomButton = new Rect();
        inputBar.getGlobalVisibleRect(rBottomButton);
        return  rBottomButton.top < top - 20;
    }

    public int getInputBarTop() {
        Rect rBottomButton = new Rect();
        inputBar.getGlobalVisibleRect(rBottomButton);
        return  rBottomButton.top;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
           hideKeyBoard();
            handled = true;
        }
        return handled;
    }
}
