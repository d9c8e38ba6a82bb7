/*
 * Drives MainActivity under Robolectric from setup through flash init, torch on, restore, release
 * and the quit dialog, printing the toast, flash modes, dialog message and first Unity log line
 * instead of asserting anything. Each step that posts work is followed by idling the main looper
 * so the printed state is current.
 */
package com.elvevex.partyflash;

import android.app.AlertDialog;
import android.hardware.Camera;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class FlashLightExample {
    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Camera.Parameters parameters = Camera.open().getParameters();
        // This is set before setFlashInit so that the activity's check finds torch among the
        // supported modes. MainActivityTest expects the "Support Flashlight." toast in this case.
        parameters.set("flash-mode-values", "torch");
        activity.setFlashInit();
        ShadowLooper.idleMainLooper();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        activity.setFlashMode();
        System.out.println("flash: " + parameters.getFlashMode());
        activity.rtnFlashMode();
        activity.destoryFlash();
        System.out.println("flash: " + parameters.getFlashMode());
        activity.QuitApplication();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("dialog: " + Shadows.shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // get(0) throws if the Yes click sent nothing through UnityPlayer.
        System.out.println("Unity: " + ShadowLog.getLogsForTag("Unity").get(0).msg);
    }
}
