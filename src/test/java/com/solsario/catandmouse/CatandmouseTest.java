/*
 * Launches the game activity from the package's launcher intent under Robolectric and checks what
 * its Java side does: the engine view, the two-button dialog, the billing callbacks and the
 * back-key exit prompt. Each test gets a fresh activity from start. Calls into the engine are read
 * back from a captured stderr. Work posted to the main thread runs only when runMainLooper idles
 * it.
 */
package com.solsario.catandmouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CatandmouseTest {
    /**
     * Kept so restoreStderr can put it back; otherwise later tests in the same JVM would print
     * into this test's buffer.
     */
    private final PrintStream stderr = System.err;
    /** What the engine's native library printed: its stand-in writes each call to stderr. */
    private final ByteArrayOutputStream engine = new ByteArrayOutputStream();
    private Intent launch;
    private catandmouse activity;

    @Before
    public void start() {
        // Resolved through the package manager, so the first test also checks that the launcher
        // entry points at catandmouse.
        launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.solsario.catandmouse");
        activity = Robolectric.buildActivity(catandmouse.class, launch).setup().get();
        // Redirected only after setup, so whatever launching prints stays out of the buffer and
        // the exact-string checks start from empty.
        System.setErr(new PrintStream(engine, true));
    }

    @After
    public void restoreStderr() {
        System.setErr(stderr);
    }

    /**
     * Posted work stays queued until the main looper is idled here, which runs everything due on
     * it.
     */
    private static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherStartsTheGameActivity() {
        assertEquals(catandmouse.class.getName(), launch.getComponent().getClassName());
        assertSame(CmgameApplication.class, activity.getApplication().getClass());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(Cocos2dxGLSurfaceView.class, content.getChildAt(0).getClass());
        assertSame(activity, catandmouse.getMainActivity());
        assertSame(activity, catandmouse.getObject());
    }

    @Test
    public void openDialogFromTheEngineThreadReportsEachButton() throws InterruptedException {
        // Called off the main thread and joined, so the dialog only appears once runMainLooper
        // runs what openDialog posted.
        Thread engineThread = new Thread(() -> activity.openDialog("Title", "Tip", "Left", "Right", 5));
        engineThread.start();
        engineThread.join();
        runMainLooper();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Title", shadowOf(dialog).getTitle());
        assertEquals("Tip", shadowOf(dialog).getMessage());
        assertEquals("Left", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        assertEquals("Right", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        runMainLooper();
        // Each click reports its button (1 for the positive button, 2 for the negative one)
        // followed by the dialog's last argument, 5.
        assertEquals("DialogOkClick 1 5\nDialogOkClick 2 5\n", engine.toString());
    }

    @Test
    public void bothPayFormsComeBackThroughThePayCallback() {
        // The billing stub posts result code 2, so nothing reaches the engine until the looper
        // runs; code 2 then gives PayBack and the failure toast.
        CMPay.payNormal("12");
        runMainLooper();
        assertEquals("PayBack\n", engine.toString());
        assertEquals("购买失败！", ShadowToast.getTextOfLatestToast());

        CMPay.payRight("13");
        runMainLooper();
        assertEquals("PayBack\nPayBack\n", engine.toString());
        // Two toasts, one for each failed purchase.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void payResultPaysOnSuccessAndCancelsOnOtherCodes() {
        // Called directly on the test thread, so no looper run is needed; code 1 reports PayBack
        // and then PaySuccess with the billing index.
        activity.payCallback.onResult(1, "12", null);
        assertEquals("PayBack\nPaySuccess 12\n", engine.toString());
        assertEquals("购买成功！", ShadowToast.getTextOfLatestToast());

        // Code 3 reports only PayBack, with the cancel toast.
        activity.payCallback.onResult(3, "12", null);
        assertEquals("PayBack\nPaySuccess 12\nPayBack\n", engine.toString());
        assertEquals("购买取消！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void musicAndActivateFlagAreTheBillingSdks() {
        // The billing stub fixes these at true and false, so this checks that CMPay passes them
        // through unchanged.
        assertTrue(CMPay.isMusicEnable());
        assertFalse(CMPay.getActivateFlag("12"));
    }

    @Test
    public void backKeyAsksBeforeExitingAndOtherKeysGoOn() {
        // Back is consumed and opens the exit prompt; its negative button cancels, which toasts
        // and leaves the activity running.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        runMainLooper();
        assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Other keys return false, so the system goes on handling them.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }
}
