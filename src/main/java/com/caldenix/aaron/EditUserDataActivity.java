/*
 * Lets the user edit one text value and returns it to the calling activity as the "user_data"
 * result extra with RESULT_OK, or RESULT_CANCELED on back. The caller supplies the title, initial
 * text and maximum length; when the title equals the literal checked in viewInit, the field
 * switches to single-line mode with a clear button and stricter character validation on save.
 */
package com.caldenix.aaron;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.caldenix.aaron.utils.StringUtils;

public class EditUserDataActivity extends BaseActivity implements View.OnClickListener {

    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String TEXT_LENTH = "length";
    private View clearBtn;

    /**
     * Starts for a result, so the caller receives the edited text in onActivityResult under
     * request.
     */
    public static void startActivity(Activity activity, String title, String content, int leng, int request) {
        Intent intent = new Intent(activity, EditUserDataActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(CONTENT, content);
        intent.putExtra(TEXT_LENTH, leng);
        activity.startActivityForResult(intent, request);
    }

    private TextView tipsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_data);
        Intent intent = getIntent();
        title = intent.getStringExtra(TITLE);
        content = intent.getStringExtra(CONTENT);
        // Falls back to a maximum of 10 characters when the caller passes no length.
        leng = intent.getIntExtra(TEXT_LENTH, 10);
        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);
        viewInit();
    }

    private EditText inputView;

    private void viewInit() {
        inputView = (EditText) findViewById(R.id.user_data_edit);
        clearBtn=findViewById(R.id.edit_bar_cancel);
        tipsView = (TextView) findViewById(R.id.edit_tips);
        inputView.setText(content);
        // This title literal selects single-line mode; any other title gets a multi-line field of
        // at least 8 lines and a tip showing the limit.
        if (title.equals("编辑昵称")) {
            clearBtn.setVisibility(View.VISIBLE);
            inputView.setSingleLine();
            inputView.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            inputView.setMinLines(8);
            tipsView.setText("最多可以输入" + leng + "个字");
        }
        // The LengthFilter stops typing or pasting beyond leng characters, so the saved text never
        // exceeds it.
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(leng)};
        inputView.setFilters(filters);
    }

    private String title;
    private String content;
    private int leng;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topBack:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_save:
                String content = inputView.getText().toString();
                // Empty input is refused and the screen stays open; for the single-line title the
                // text must also pass StringUtils.isUserNiCheng.
                if (StringUtils.isNull(content)) {
                    Toast.makeText(context, "内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (title.equals("编辑昵称") && !StringUtils.isUserNiCheng(content)) {
                    Toast.makeText(context, "仅支持中文、字母、数字和下划线", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("user_data", content);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.edit_bar_cancel:
                inputView.getText().clear();
                break;

        }
    }
}
