/*
 * Shows the logged-in user's profile and switches between a read-only view and an edit form, each
 * hosted as a fragment in R.id.container. The isEditing flag, set by showViewMode and
 * showEditMode, decides what the two title-bar buttons do in onClick. Results from other
 * activities feed back in. Name and description edits change the user object in place. A picked or
 * captured picture is saved to a file and uploaded through HttpUtils. On success,
 * PortraitUploadCallback calls onPortraitUploaded to store the new address and keep the bitmap for
 * display. Saving sends the user to TiaoBaService and stores it as the login user.
 */
package com.caldenix.aaron;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.caldenix.aaron.api.ApiRequestBuilder;
import com.caldenix.aaron.common.UserNavigator;
import com.caldenix.aaron.fragment.EditUserFragment;
import com.caldenix.aaron.fragment.UserInfoFragment;
import com.caldenix.aaron.model.TiaoBaUser;
import com.caldenix.aaron.service.DetailRequest;
import com.caldenix.aaron.service.TiaoBaService;
import com.caldenix.aaron.tools.BitmapUtils;
import com.caldenix.aaron.tools.HttpUtils;
import com.caldenix.aaron.tools.RequestParams;

import java.io.File;

public class UserDataActivity extends BaseActivity implements View.OnClickListener {

    /**
     * True while the edit form is shown; it flips the meaning of both buttons in onClick.
     */
    private boolean isEditing = false;
    private TextView leftButton;
    private TextView rightButton;
    private TextView titleText;
    private TiaoBaUser user;
    /**
     * Bitmap handed to both fragments under "user_icon"; it is set only after an upload succeeds
     * and is cleared on cancel, so it may be null.
     */
    private Bitmap userIcon;
    /**
     * Latest picked picture, held until the upload succeeds; onPortraitUploaded then copies it
     * into userIcon.
     */
    private Bitmap pickedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        // Edits are applied directly to this object, so the fragments always receive the current
        // state.
        user = TiaoBaApplication.getLoginUser();
        bindViews();
        showViewMode(user);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelled results leave the user and the form unchanged.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                // Codes 3 and 5 carry edited text under "user_data"; the value is written to the
                // user and the edit form is rebuilt so it shows the change.
                case 3:
                    String name = data.getStringExtra("user_data");
                    user.setName(name);
                    showEditMode(user);
                    break;
                case 5:
                    String description = data.getStringExtra("user_data");
                    user.setDescription(description);
                    showEditMode(user);
                    break;

                // Codes 1 and 2 handle pictures the same way: a bitmap in the "data" extra is used
                // if present, otherwise the bitmap is loaded from the returned Uri.
                case 1:
                    final Bundle extras1 = data.getExtras();
                    if (extras1 != null && extras1.containsKey("data")) {
                        pickedBitmap = (Bitmap) extras1.get("data");
                    } else {
                        pickedBitmap = BitmapUtils.loadBitmap(data.getData(), context);
                    }
                    // A null bitmap only shows an error toast, and nothing is uploaded.
                    if (null==pickedBitmap){
                        Toast.makeText(context,"图片获取错误",Toast.LENGTH_SHORT).show();
                    }else {
                        // The bitmap is written to a file and that path is uploaded; the displayed
                        // icon stays unchanged until the upload reports success.
                        uploadIcon(BitmapUtils.saveBitmap(pickedBitmap));
                    }
                    break;
                case 2:
                    final Bundle extras2 = data.getExtras();
                    if (extras2 != null && extras2.containsKey("data")) {
                        pickedBitmap = (Bitmap) extras2.get("data");
                    } else {
                        pickedBitmap = BitmapUtils.loadBitmap(data.getData(), context);
                    }
                    if (null==pickedBitmap){
                        Toast.makeText(context,"图片获取错误",Toast.LENGTH_SHORT).show();
                    }else {
                        uploadIcon(BitmapUtils.saveBitmap(pickedBitmap));
                    }
                    break;
            }
        }
    }

    /**
     * Posts the file as the multipart field "fileupload" to a URL built from the user's app token
     * and openid; the callback is told to read the reply as a String.
     */
    private void uploadIcon(String image) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("fileupload", new File(image));
        HttpUtils.post(new ApiRequestBuilder().uploadPortraitUrl(user.getApptoken(), user.getOpenid()),
                params,
                new PortraitUploadCallback(this, String.class));
    }

    private void bindViews() {
        leftButton = (TextView) findViewById(R.id.left_button);
        rightButton = (TextView) findViewById(R.id.right_button);
        titleText = (TextView) findViewById(R.id.title_text);
    }

    /**
     * Right button: saves and returns to view mode while editing, otherwise enters edit mode. Left
     * button: abandons editing while editing, otherwise closes the activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_button:
                if (isEditing) {
                    saveUser();
                    showViewMode(user);
                } else {
                    showEditMode(user);
                }
                break;
            case R.id.left_button:
                if (isEditing) {
                    // Reloads the user from TiaoBaApplication and drops the displayed icon before
                    // going back to view mode.
                    user = TiaoBaApplication.getLoginUser();
                    userIcon = null;
                    showViewMode(user);
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Builds a new EditUserFragment on every call, with the user serialized and userIcon (possibly
     * null) in its arguments.
     */
    private void showEditMode(TiaoBaUser user) {
        isEditing = true;
        leftButton.setText("取消");
        leftButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        rightButton.setText("保存");
        rightButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_baocun, 0, 0, 0);
        titleText.setText("编辑资料");

        EditUserFragment fragment = new EditUserFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        bundle.putParcelable("user_icon", userIcon);
        fragment.setArguments(bundle);
        switchFragment(fragment);
    }

    /**
     * The request, the login-user update and the persisted copy all use the same user object, one
     * call after the other.
     */
    private void saveUser() {
        TiaoBaService.startRequest(this, new DetailRequest((byte) 26, user));
        TiaoBaApplication.login(user);
        UserNavigator.save(this,user);
    }

    /**
     * Mirrors showEditMode with UserInfoFragment and the view-mode icons, and clears isEditing.
     */
    private void showViewMode(TiaoBaUser user) {
        isEditing = false;
        leftButton.setText("");
        leftButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_fanhui, 0, 0, 0);
        rightButton.setText("");
        rightButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_bianji, 0, 0, 0);
        titleText.setText("个人资料");

        UserInfoFragment fragment = new UserInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        bundle.putParcelable("user_icon", userIcon);
        fragment.setArguments(bundle);
        switchFragment(fragment);
    }

    /**
     * commitAllowingStateLoss lets the swap run even after the activity's state is saved, as can
     * happen when onActivityResult fires; the transaction may then be lost if the activity is
     * recreated.
     */
    private void switchFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    /**
     * Called by PortraitUploadCallback with the server's address; stores it on the user, promotes
     * pickedBitmap to userIcon and rebuilds the edit form so the new picture appears.
     */
    public void onPortraitUploaded(String address){
        user.setPortraitUrl(address);
        userIcon = pickedBitmap;
        showEditMode(user);
    }
}
