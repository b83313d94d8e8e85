/*
 * Lets the user add a new course or edit an existing one, then posts it to the server and mirrors
 * the result into the shared UserDataActivity.teach list. Callers open it through starActivity,
 * which decides between add and edit mode; in edit mode initView calls initEditView to fill the
 * form from the passed TeachEntity. On save, isNull reads and checks the fields, isChange skips
 * the request when nothing differs, and saveChecked turns the checked radio button into a degree
 * string. changeCourse or postAdd then sends the request, and its callback updates the shared
 * list, sets RESULT_OK and closes the screen.
 */
package com.caldenix.aaron.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.caldenix.aaron.BaseActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.model.level.VisitingVinfo.TeachEntity;
import com.caldenix.aaron.protocol.Protocol;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.MyRequestParams;
import com.caldenix.aaron.tools.OnResult;
import com.caldenix.aaron.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseDetailEditActivity extends BaseActivity {
    private static final String TAG = "CourseDetailEditActivity";

    //是否是编辑
    private boolean isEdit;
    /**
     * In edit mode this holds the course passed in the intent; in add mode postAdd replaces it
     * with a newly built entity before appending it to the shared list.
     */
    private TeachEntity teachEntity;
    private Protocol protocol;
    private View layout_progress;

    @ViewInject(R.id.tv_tab_top)
    private TextView tv_tab_top;

    @ViewInject(R.id.et_course_name)
    private EditText et_course_name;

    @ViewInject(R.id.et_course_time)
    private EditText et_course_time;
    @ViewInject(R.id.et_course_address)
    private EditText et_course_address;

    @ViewInject(R.id.tv_name_num)
    private TextView tv_name_num;

    @ViewInject(R.id.tv_time_num)
    private TextView tv_time_num;

    @ViewInject(R.id.tv_address_num)
    private TextView tv_address_num;
    @ViewInject(R.id.rg_course_difficulty)
    private RadioGroup rg_course_difficulty;

    /**
     * Index of the edited course in UserDataActivity.teach; it stays -1 if the intent carries no
     * position.
     */
    private int position;
    int curentId;//RadioButtonID
    /**
     * Holds the button checked right after the form is filled, so isChange can tell whether the
     * user picked a different difficulty.
     */
    private int checkedRadioButtonId;
    private RadioButton rb_1, rb_2, rb_3;
    /**
     * Server id of the edited course, which changeCourse places in the update URL.
     */
    private int id;

    /**
     * These hold trimmed field values that isNull fills; isChange, the request builders and their
     * callbacks read them later.
     */
    String cname, ctime, caddress;
    String cdegree;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail_edit);
        ViewUtils.inject(this);

        protocol = new Protocol();
        initView();
    }

    /**
     * The entity and position are only added in edit mode, and the result reaches the caller's
     * onActivityResult under the request code req.
     */
    public static void starActivity(BaseActivity context, boolean isEdit, TeachEntity teachEntity, int position, int req) {
        LogUtils.i(TAG, "CourseDetailEditActivity starActivity");
        Intent intent = new Intent(context, CourseDetailEditActivity.class);
        intent.putExtra("isEdit", isEdit);
        if (isEdit) {
            intent.putExtra("teachEntity", teachEntity);
            intent.putExtra("position", position);
        }
        context.startActivityForResult(intent, req);
    }

    private void initView() {


        // The casts need children 0, 2 and 4 of the group to be RadioButtons; children at other
        // indexes are never read as options.
        rb_1 = (RadioButton) rg_course_difficulty.getChildAt(0);
        rb_2 = (RadioButton) rg_course_difficulty.getChildAt(2);
        rb_3 = (RadioButton) rg_course_difficulty.getChildAt(4);
        layout_progress = findViewById(R.id.layout_progress);
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("isEdit", false);
        if (isEdit) {
            initEditView(intent);
        } else {
            tv_tab_top.setText("添加课程");
        }

        et_course_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows how many of 20 characters remain, so a 4-character name shows "16";
                // appending "" makes a String, so setText does not take the int as a resource id.
                tv_name_num.setText(20 - editable.toString().length() + "");
            }
        });
        et_course_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tv_time_num.setText(20 - editable.toString().length() + "");

            }

        });
        et_course_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The address counter counts down from 60 rather than 20, so a 10-character
                // address shows "50".
                tv_address_num.setText(60 - editable.toString().length() + "");

            }
        });
    }

    private void initEditView(Intent intent) {
        position = intent.getIntExtra("position", -1);
        teachEntity = (TeachEntity) intent.getSerializableExtra("teachEntity");
        id = teachEntity.getId();
        tv_tab_top.setText("编辑课程");
        et_course_name.setText(teachEntity.getName());
        et_course_time.setText(teachEntity.getTime());
        et_course_address.setText(teachEntity.getAddress());
        // getName, getTime and getAddress must be non-null here, because their lengths are read
        // directly.
        tv_name_num.setText(20 - teachEntity.getName().length() + "");
        tv_time_num.setText(20 - teachEntity.getTime().length() + "");
        tv_address_num.setText(60 - teachEntity.getAddress().length() + "");

        // Each of the three degree strings checks one button; any other value leaves no button
        // checked, and the snapshot below is then -1.
        String degree = teachEntity.getDegree();
        if (degree.equals("入门班")) {
            rb_1.setChecked(true);
        }
        if (degree.equals("提高班")) {
            rb_2.setChecked(true);
        }
        if (degree.equals("高阶班")) {
            rb_3.setChecked(true);
        }
        // This must run after the buttons are checked, so the snapshot matches the degree the
        // course came with.
        checkedRadioButtonId = rg_course_difficulty.getCheckedRadioButtonId();
    }

    @OnClick({R.id.tv_dismiss, R.id.tv_course_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dismiss:
                finish();
                break;

            case R.id.tv_course_save:
                // isNull must run first, because it fills cname, ctime and caddress, which every
                // later step reads; it returns true after showing a toast when a field is empty.
                if (!isNull()) {
                    if (isEdit) {
                        // An unchanged edit closes without a request and without setResult, so the
                        // caller receives the default RESULT_CANCELED.
                        if (!isChange()) {
                            finish();
                            return;
                        }
                        // saveChecked runs before the request, so cdegree matches the current
                        // selection and not an earlier one.
                        saveChecked();
                        changeCourse();
                    } else {
                        saveChecked();
                        postAdd();
                    }
                }
                break;
        }
    }

    private boolean isChange() {
        curentId = rg_course_difficulty.getCheckedRadioButtonId();
        // The form values are trimmed before this check, so changing "Math" to " Math " still
        // counts as unchanged.
        if (cname.equals(teachEntity.getName()) && ctime.equals(teachEntity.getTime())
                && caddress.equals(teachEntity.getAddress()) && curentId == checkedRadioButtonId) {
            return false;
        }
        return true;
    }

    private void saveChecked() {
        curentId = rg_course_difficulty.getCheckedRadioButtonId();
        // When no button is checked the id is -1, none of the cases match, and cdegree keeps its
        // previous value.
        switch (curentId) {
            case R.id.rb_1:
                cdegree = "入门班";
                break;

            case R.id.rb_2:
                cdegree = "提高班";
                break;
            case R.id.rb_3:
                cdegree = "高阶班";
                break;
        }
    }

    private boolean isNull() {
        cname = et_course_name.getText().toString().trim();
        ctime = et_course_time.getText().toString().trim();
        caddress = et_course_address.getText().toString().trim();

        // Fields are checked in the order name, time, address, and only the first empty one gets a
        // toast.
        if (cname.equals("")) {
            Toast.makeText(this, "课程名不能为空", Toast.LENGTH_SHORT).show();
        } else if (ctime.equals("")) {
            Toast.makeText(this, "时间不能为空", Toast.LENGTH_SHORT).show();
        } else if (caddress.equals("")) {
            Toast.makeText(this, "地址不能为空", Toast.LENGTH_SHORT).show();
        } else {
            return false;
        }
        return true;
    }


    private void changeCourse() {
        MyRequestParams myRequestParams = new MyRequestParams();
        myRequestParams.put("name", cname);
        myRequestParams.put("time", ctime);
        myRequestParams.put("address", caddress);
        myRequestParams.put("degree", cdegree);
        // The callback uses this copy, so the degree stored in the list is the one that was sent.
        final String finalDegree = cdegree;
        layout_progress.setVisibility(View.VISIBLE);
        HttpTools.onPost(protocol.getUpdateVisitingCourse(id + ""), myRequestParams, new OnResult() {
            @Override
            public void onSuccess2(String result) {
                // The entry is changed in place at position, so the caller sees the new values as
                // soon as it handles RESULT_OK.
                TeachEntity teachEntity = UserDataActivity.teach.get(position);
                teachEntity.setName(cname);
                teachEntity.setTime(ctime);
                teachEntity.setAddress(caddress);
                teachEntity.setDegree(finalDegree);
                setResult(RESULT_OK);
                layout_progress.setVisibility(View.GONE);
                finish();
            }

            @Override
            public void onFailure1(String msg) {
                layout_progress.setVisibility(View.GONE);
                Toast.makeText(CourseDetailEditActivity.this, "修改失败", Toast.LENGTH_SHORT).show();

            }
        });

    }

    private void postAdd() {
        MyRequestParams params = new MyRequestParams();
        params.put("name", cname);
        params.put("time", ctime);
        params.put("address", caddress);
        params.put("degree", cdegree);
        layout_progress.setVisibility(View.VISIBLE);
        HttpTools.onPost(protocol.getInsertVisitingCourse(), params, new OnResult() {
            @Override
            public void onSuccess2(String result) {
                LogUtils.i(TAG, "result::" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The server's "data" field is read as the new course id; a parsing error is
                    // only printed, and the screen stays open.
                    int cid = jsonObject.getInt("data");
                    layout_progress.setVisibility(View.GONE);
                    LogUtils.i(TAG, "cid:" + cid);
                    // This must come before the add, because saveNewTeachEntity is what replaces
                    // the teachEntity field with the new course.
                    saveNewTeachEntity(cid);
                    UserDataActivity.teach.add(teachEntity);
                    setResult(RESULT_OK);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure1(String msg) {
                LogUtils.i(TAG, "msg::" + msg);
                layout_progress.setVisibility(View.GONE);
                Toast.makeText(CourseDetailEditActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void saveNewTeachEntity(int cid) {
        teachEntity = new TeachEntity();
        teachEntity.setId(cid);
        teachEntity.setName(cname);
        teachEntity.setTime(ctime);
        teachEntity.setAddress(caddress);
        teachEntity.setDegree(cdegree);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
