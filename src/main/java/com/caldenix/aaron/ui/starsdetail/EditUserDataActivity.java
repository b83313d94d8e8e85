/*
 * Edits one text value and returns it to the caller. startActivity packs a title, the current
 * content and a length limit; initUiAndListener sets up the editor; save hands the text back under
 * "content" with RESULT_OK. Whether the title equals the edit_nicheng string picks the mode: a
 * single-line field with a clear button and a nickname check on save, or a multi-line field with a
 * tip showing the limit. The left nav button finishes without setting a result.
 */
package com.caldenix.aaron.ui.starsdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.ui.base.BaseActivity;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.aaron.widget.Navbar;

public class EditUserDataActivity extends BaseActivity{
    private static final String TITLE =  "title";
    private static final String CONTENT = "content";
    private static final String LENGTH = "length";
     EditText inputView;
     View clearBtn;
     TextView tipsView;
     Navbar navbar;

    private String title;
    private String content;
    private int leng;
    private String edit_nicheng ;
    private String tips_edit_start;
    private String tips_edit_end;

    @Override
    public int initContentView() {
        return R.layout.activity_edit_user_data;
    }

    @Override
    public void loadData() {

    }

    /**
     * Results come back to activity's onActivityResult with this requestCode.
     */
    public static void startActivity(Activity activity, String title,String content,int length,int requestCode) {
        Intent intent = new Intent(activity,EditUserDataActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE,title);
        bundle.putString(CONTENT,content);
        bundle.putInt(LENGTH,length);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent,requestCode);

    }

    @Override
    public void initUiAndListener(Bundle savedInstanceState) {
        inputView = findViewById(R.id.user_data_edit);
        clearBtn = findViewById(R.id.edit_bar_cancel);
        tipsView = findViewById(R.id.edit_tips);
        navbar = findViewById(R.id.nav_bar);
        findViewById(R.id.edit_bar_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputView.getText().clear();
            }
        });
        //获取bundle
        title = savedInstanceState.getString(TITLE);
        content = savedInstanceState.getString(CONTENT);
        // A missing length falls back to 10, and the same value feeds both the tip text and the
        // LengthFilter below.
        leng = savedInstanceState.getInt(LENGTH,10);
        edit_nicheng = getResources().getString(R.string.edit_nicheng);
        tips_edit_start = getResources().getString(R.string.tips_edit_start);
        tips_edit_end = getResources().getString(R.string.tips_edit_end);
        navbar.setConterTitleTxt(title);
        inputView.setText(content);
        // title must be non-null here, since equals is called on it; this comparison is repeated
        // in save to pick the same mode.
        if (title.equals(edit_nicheng)){
            clearBtn.setVisibility(View.VISIBLE);
            inputView.setSingleLine();
            inputView.setGravity(Gravity.CENTER_VERTICAL);
        }else{
            inputView.setMinLines(8);
            // Builds the tip from two resource strings around the limit; for example, a limit of
            // 200 gives the start text, then "200", then the end text.
            tipsView.setText(tips_edit_start+leng+tips_edit_end);
        }

        // The filter caps the field at leng characters, so with the default of 10 an eleventh
        // typed character is dropped.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(leng)});

        navbar.setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                  save();
            }
        });
        navbar.setLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Rejects empty input, then applies the nickname rule only in nickname mode; on either failure
     * a toast is shown and the screen stays open.
     */
    private void save(){
        String input = inputView.getText().toString();
        if (StringUtils.isNull(input)){
            toast(inputView,R.string.toast_content_empty);
            return;
        }
        if (title.equals(edit_nicheng)&&!StringUtils.isUserNiCheng(input))
        {
            toast(inputView,R.string.toast_input_support);
            return;
        }
        Intent intent = new Intent();
        // The caller reads the edited text from this key, which is the same string as the CONTENT
        // constant.
        intent.putExtra("content",input);
        setResult(RESULT_OK,intent);
        finish();
    }

}
