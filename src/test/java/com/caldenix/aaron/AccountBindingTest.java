/*
 * Drives the account-binding screens under Robolectric against the local API stub, signing a user
 * in before each test and out after it. Both tests reach the binding screen the way a user would:
 * open settings and tap the row labelled "账号与绑定". They then wait for the bindings from the stub to
 * render. The phone change goes through two screens, and each one needs a picture check and then
 * an SMS code that smsCode reads back from the stub. Assertions check both what the screens show
 * and which requests the stub logged, using received.
 */
package com.caldenix.aaron;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.ui.login.AccoutBindingAty;
import com.caldenix.aaron.ui.login.SwitchPhoneStep1Activity;
import com.caldenix.aaron.ui.login.SwitchPhoneStep2Activity;
import com.caldenix.aaron.ui.setting.SettingActivity;
import com.caldenix.apistub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.caldenix.aaron.Screens.next;
import static com.caldenix.aaron.Screens.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Account binding: settings open the binding screen with the bindings of user/get_binding;
 * a bound QQ is released; the phone is changed in two SMS-checked steps.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountBindingTest {

    /**
     * The signed-in user's number: the binding screen shows it masked as 138****8000, and step 2's
     * confirmation names it.
     */
    private static final String OLD_PHONE = "13800138000";
    /**
     * The number the user switches to; after the change it must be the phone of the stored user.
     */
    private static final String NEW_PHONE = "13700137000";

    @Before
    public void loggedIn() throws Exception {
        ApiServer.start();
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
        Screens.logIn();
    }

    @After
    public void logOut() {
        // the user signed in here is not left signed in for the tests that follow
        Screens.logOut();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text exactly,
     * or null when none does; a partial match never counts.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A logged request matches only when it starts with path followed by "?", so "user/change"
     * would not match "user/change_phone?...". Each param is a plain substring test, so "type=qq"
     * would also match "subtype=qq". With no params, allMatch is true and any request to the path
     * counts.
     */
    private static boolean received(String path, String... params) {
        return ApiServer.get().received().stream().anyMatch(r -> r.startsWith(path + "?")
                && java.util.Arrays.stream(params).allMatch(r::contains));
    }

    /** The picture check, then the SMS code to the phone in the screen's number field. */
    private static String smsCode(Activity screen, String phone) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.phone_num)).setText(phone);
        // The send button does not send the SMS at once; it first opens the picture-check dialog,
        // which settleUntil waits to see showing.
        screen.findViewById(R.id.login_send_verifi).performClick();
        assertTrue("no picture check", settleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog picture = ShadowDialog.getLatestDialog();
        ((EditText) picture.findViewById(R.id.input_code)).setText("k7w2");
        picture.findViewById(R.id.bt_ok).performClick();
        // The dialog closes only after its OK is handled, so the code is read from the stub only
        // once the send has gone through.
        assertTrue(settleUntil(() -> !picture.isShowing()));
        // The stub records the code it generated per phone number; the caller types it into
        // code_num.
        return ApiServer.get().sentCode(phone);
    }

    private static AccoutBindingAty bindingScreen() throws InterruptedException {
        // setup() runs create, start and resume, so the settings rows exist before they are
        // searched.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView row = find(settings.getWindow().getDecorView(), "账号与绑定");
        assertNotNull(row);
        ((View) row.getParent()).performClick();
        AccoutBindingAty binding = next(AccoutBindingAty.class);
        // Waits until the stub's bindings have rendered, recognised by the QQ nickname.
        assertTrue(settleUntil(() -> find(binding.getWindow().getDecorView(), "QQ小林") != null));
        return binding;
    }

    @Test
    public void bindingsShowAndABoundQQIsReleased() throws Exception {
        AccoutBindingAty binding = bindingScreen();
        // The stored phone is shown masked, and at least one account type shows as not bound.
        assertNotNull(find(binding.getWindow().getDecorView(), "138****8000"));
        assertNotNull(find(binding.getWindow().getDecorView(), "未绑定"));

        // Tapping a bound QQ asks for confirmation before anything is sent.
        binding.findViewById(R.id.is_qq).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否解除绑定?", dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(settleUntil(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast())));
        // The release request carries the account type and the signed-in user's token.
        assertTrue(received("user/release_binding", "type=qq", "apptoken=token-10086"));
    }

    @Test
    public void thePhoneIsChangedAfterBothNumbersAreChecked() throws Exception {
        bindingScreen().findViewById(R.id.is_phone).performClick();
        SwitchPhoneStep1Activity step1 = next(SwitchPhoneStep1Activity.class);
        String oldCode = smsCode(step1, OLD_PHONE);
        ((EditText) step1.findViewById(R.id.code_num)).setText(oldCode);
        step1.findViewById(R.id.tvNext).performClick();
        // Step 1 finishes only when the old number's code is accepted, and only then starts step
        // 2.
        assertTrue(settleUntil(step1::isFinishing));

        SwitchPhoneStep2Activity step2 = next(SwitchPhoneStep2Activity.class);
        String newCode = smsCode(step2, NEW_PHONE);
        ((EditText) step2.findViewById(R.id.code_num)).setText(newCode);
        step2.findViewById(R.id.tvNext).performClick();
        // Confirming the new number opens a dialog whose text contains the old number.
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.getContentView().getText().toString().contains(OLD_PHONE));
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(settleUntil(step2::isFinishing));
        // The stub must have been asked whether the new number is already taken before the change
        // request.
        assertTrue(received("user/check_phone_exits", "phone_number=" + NEW_PHONE));
        assertTrue(received("user/change_phone", "phone=" + NEW_PHONE, "code=" + newCode));
        // The change is also written to the locally stored user, not only sent to the server.
        assertEquals(NEW_PHONE, UserStorage.getInstance().getUser().getPhone());
    }
}
