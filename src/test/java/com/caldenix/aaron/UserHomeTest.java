/*
 * Checks the user home and profile editing screens against the ApiServer stub. Each test builds
 * UserHomeAty for a uid and waits for its texts. It then builds every screen that page starts from
 * the recorded intent, because Robolectric only records started activities. Picked images, crops
 * and edited names are handed back through receiveResult. The outcome is judged by the request
 * log, the stored user and the visible views.
 */
package com.caldenix.aaron;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.ui.starsdetail.EditUserAty;
import com.caldenix.aaron.ui.starsdetail.EditUserDataActivity;
import com.caldenix.aaron.ui.starsdetail.StarDesActivity;
import com.caldenix.aaron.ui.starsdetail.UserHomeAty;
import com.caldenix.aaron.widget.Navbar;
import com.caldenix.aaron.widget.TwoTextView;
import com.caldenix.apistub.ApiServer;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import static com.caldenix.aaron.Screens.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profile and user home: a user's page shows user/home and the works list; the owner edits
 * the nickname (user/update_info) and picks a new avatar (asks file/get_upload_token; Qiniu itself
 * can't be reached); a star's page opens the description screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHomeTest {

    @Before
    public void loggedIn() throws Exception {
        // Every test starts with the stub running, the agreement stored and the Screens user
        // signed in. The request checks expect that user's token, token-10086.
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
     * Takes the next intent the activity started, failing if none was started or if it targets
     * another class. The caller builds the activity from the returned intent.
     */
    private static Intent nextIntent(Activity from, Class<?> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return started;
    }

    /**
     * True when any logged request starts with the path followed by "?" and contains every param
     * as a substring. With no params, any request to the path matches.
     */
    private static boolean received(String path, String... params) {
        return ApiServer.get().received().stream().anyMatch(r -> r.startsWith(path + "?")
                && Arrays.stream(params).allMatch(r::contains));
    }

    private static UserHomeAty home(String uid) {
        // The uid extra selects whose page is shown. In these tests 10086 is the signed-in owner
        // and 20001 a star.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHomeAty.class).putExtra("uid", uid);
        return Robolectric.buildActivity(UserHomeAty.class, intent).setup().get();
    }

    /** The owner's page, then "more" -> edit profile. */
    private static EditUserAty editProfile() throws InterruptedException {
        UserHomeAty home = home("10086");
        // Waits for the two work titles, then checks them together with a third text from the
        // page.
        List<String> seen = settleUntil(home, "周末练习爵士舞", "第一次跳街舞");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("每天练舞一小时", "周末练习爵士舞", "第一次跳街舞")));
        // The fans count from the server's answer is shown in a TwoTextView.
        assertEquals("128", ((TwoTextView) home.findViewById(R.id.fans)).getOneText());
        home.findViewById(R.id.ib_more).performClick();
        // The more menu is a dialog. Its edit button starts the edit screen, which is built from
        // the started intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_editUserinfo).performClick();
        return Robolectric.buildActivity(EditUserAty.class, nextIntent(home, EditUserAty.class)).setup().get();
    }

    @Test
    public void theOwnerSeesTheirPageAndRenamesThemselves() throws Exception {
        EditUserAty edit = editProfile();
        edit.findViewById(R.id.fl_name).performClick();
        Intent editName = nextIntent(edit, EditUserDataActivity.class);
        EditUserDataActivity nameScreen = Robolectric.buildActivity(EditUserDataActivity.class, editName).setup().get();
        // The name editor opens with the current nickname already filled in.
        assertEquals("舞者小林", ((EditText) nameScreen.findViewById(R.id.user_data_edit)).getText().toString());
        ((EditText) nameScreen.findViewById(R.id.user_data_edit)).setText("林小舞");
        ((Navbar) nameScreen.findViewById(R.id.nav_bar)).getRightTitle().performClick();
        // Saving in the name editor sets RESULT_OK along with the new name, and the test hands
        // that result back to the edit screen itself.
        assertEquals(Activity.RESULT_OK, shadowOf(nameScreen).getResultCode());
        shadowOf(edit).receiveResult(editName, Activity.RESULT_OK, shadowOf(nameScreen).getResultIntent());
        assertEquals("林小舞", ((TextView) edit.findViewById(R.id.tv_name)).getText().toString());

        ((Navbar) edit.findViewById(R.id.nav_bar)).getRightBtn().performClick();
        // Saving the profile finishes the screen. The request must carry the new nickname and the
        // token, and the stored user takes the new name.
        assertTrue(settleUntil(edit::isFinishing));
        assertTrue(received("user/update_info", "nicheng=林小舞", "apptoken=token-10086"));
        assertEquals("林小舞", UserStorage.getInstance().getUser().getNicheng());
    }

    @Test
    public void aNewAvatarAsksForAnUploadToken() throws Exception {
        EditUserAty edit = editProfile();
        // Granted before the face button is clicked, so the image choice leads to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.findViewById(R.id.fl_face).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.btn_thumb).performClick();
        // The pick intent is only started once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick is answered with a media content uri, after which the screen starts the crop.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        File cropped = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        // The crop result names a file in the cache folder as UCrop's output; the test never
        // writes that file.
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));

        ((Navbar) edit.findViewById(R.id.nav_bar)).getRightBtn().performClick();
        // the token's answer would go on to Qiniu, which can't be reached here: wait for the request
        // without running the main looper, so its answer is never handled
        for (int i = 0; i < 100 && !received("file/get_upload_token", "apptoken=token-10086"); i++) {
            Thread.sleep(50);
        }
        // After about 5 s of polling without the request, this assertion fails.
        assertTrue(received("file/get_upload_token", "apptoken=token-10086"));
    }

    @Test
    public void aStarsPageOpensTheDescription() throws Exception {
        // A star's page shows both the description link and the follow button.
        UserHomeAty home = home("20001");
        List<String> seen = settleUntil(home, "课堂示范动作");
        assertTrue(seen.toString(), seen.contains("爵士舞老师"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.v_des).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ib_follow).getVisibility());
        home.findViewById(R.id.v_des).performClick();
        StarDesActivity des = Robolectric.buildActivity(StarDesActivity.class, nextIntent(home, StarDesActivity.class)).setup().get();
        // The description screen loads its text on its own, so it needs a second wait.
        seen = settleUntil(des, "十年爵士舞教学经验，多次参加全国比赛。");
        assertTrue(seen.toString(), seen.contains("十年爵士舞教学经验，多次参加全国比赛。"));
    }

    @Test
    public void savingANewAvatarOfflineLeavesTheEditorFree() throws Exception {
        EditUserAty edit = editProfile();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.findViewById(R.id.fl_face).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_thumb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        File cropped = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));

        // With no active network, the device reports itself offline before the save.
        shadowOf((ConnectivityManager) edit.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((Navbar) edit.findViewById(R.id.nav_bar)).getRightBtn().performClick();
        // One idle runs the save's response to the missing network. The progress overlay must be
        // hidden again and the editor must stay open.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, edit.findViewById(com.valletor.media.R.id.rlProgress).getVisibility());
        assertFalse(edit.isFinishing());
    }
}
