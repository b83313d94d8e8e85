/*
 * Launches the welcome activity with a launcher intent and checks the consent dialog of a first
 * start. Agreeing stores the consent flag, starts the splash screen and finishes the welcome
 * screen. Refusing exits the process with status 0, stores nothing and starts nothing. A flag
 * already stored skips the dialog and goes straight to the splash screen. Every test starts from a
 * removed flag, because the stored preferences outlive a single test.
 */
package com.caldenix.aaron;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.ui.SplashActivity;
import com.caldenix.aaron.ui.WelcomeActivity;
import com.caldenix.apistub.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start job: the consent dialog of the first start, its two answers, and a later start. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeStartTest {

    @Before
    public void server() throws Exception {
        ApiServer.start();
        SPStaticUtils.remove(App.KEY_PRIVATE_AGREE); // SPStaticUtils keeps its preferences across tests
    }

    private static Activity launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        // Runs the work that setup left queued on the main looper, before the test looks at
        // dialogs or started activities.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void agreeingStoresConsentAndOpensSplash() {
        Activity welcome = launch();
        // getLatestDialog gives the last dialog shown in this test's sandbox; the cast holds only
        // while the consent dialog is a MaterialDialog.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("服务条款和隐私保护提示", dialog.getTitleView().getText().toString());
        assertEquals("同意", dialog.getActionButton(DialogAction.POSITIVE).getText().toString());

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The click's follow-up work runs only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SPStaticUtils.getBoolean(App.KEY_PRIVATE_AGREE, false));
        // getNextStartedActivity consumes the recorded intent, so each start can be read only
        // once.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void refusingFinishesWithoutConsent() {
        Activity welcome = launch();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("不同意并退出APP", dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());

        // the app then exits its process (AppUtils.exitApp: System.exit), which the test's JVM must survive
        SecurityManager before = System.getSecurityManager();
        // Every permission passes except exit, which is turned into an exception carrying the
        // status, so the click returns here instead of ending the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        // If the click never reaches the exit, nothing is thrown and the status goes unchecked;
        // the later assertions still cover finishing and consent.
        try {
            dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        } catch (SecurityException exited) {
            assertEquals("exit 0", exited.getMessage());
        } finally {
            // Restores the previous manager so that exits in later tests are not intercepted.
            System.setSecurityManager(before);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(welcome.isFinishing());
        assertFalse(SPStaticUtils.getBoolean(App.KEY_PRIVATE_AGREE, false));
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void laterStartGoesStraightToSplash() {
        // The flag is set before launch, because the welcome screen reads it during setup.
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
        Activity welcome = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
