/*
 * Asserts MainActivity's flashlight and quit behaviour under Robolectric. init() lists the
 * supported flash modes on the shadow camera, runs setFlashInit, checks the toast and pulls out
 * the activity's camera. quitAndPress() opens the quit dialog, checks it and clicks one button.
 * The Unity side is observed through the stub's "Unity" log tag.
 */
package com.elvevex.partyflash;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.hardware.Camera;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new instance for each test method, so every test starts with a freshly set-up
     * activity.
     */
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * parameters uses the flattened key=value;key=value form, so an empty string leaves
     * flash-mode-values unset.
     */
    Camera init(String parameters, String toast) {
        Camera.open().getParameters().unflatten(parameters);
        activity.setFlashInit();
        ShadowLooper.idleMainLooper();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Reads the private field by its name at runtime, so renaming it in MainActivity fails
        // here rather than at compile time.
        return ReflectionHelpers.getField(activity, "camera");
    }

    @Test
    public void torchTurnsOnThenOffAndCameraIsReleased() {
        Camera camera = init("flash-mode-values=torch", "Support Flashlight.");
        activity.setFlashMode();
        assertEquals("torch", camera.getParameters().getFlashMode());
        activity.destoryFlash();
        assertEquals("off", camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void withoutFlashCameraIsReleasedAndTorchDoesNothing() {
        for (String parameters : new String[] {"", "flash-mode-values=off"}) {
            Camera camera = init(parameters, "Not Support Flashlight.");
            assertTrue(shadowOf(camera).isReleased());
            activity.setFlashMode();
            // With no flash mode ever set, getFlashMode can be null, so only the absence of torch
            // is checked.
            assertNotEquals("torch", camera.getParameters().getFlashMode());
        }
    }

    AlertDialog quitAndPress(int button) {
        activity.QuitApplication();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Turn off", shadowOf(dialog).getMessage());
        // Not cancelable, so only the buttons can close it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void quitNoClosesAndYesSendsFinishApp() {
        assertFalse(quitAndPress(AlertDialog.BUTTON_NEGATIVE).isShowing());
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
        quitAndPress(AlertDialog.BUTTON_POSITIVE);
        // The stub formats gameObject.method(message), so this matches
        // UnitySendMessage("FlashLight", "FinishApp", "") with an empty message.
        assertEquals("FlashLight.FinishApp()", ShadowLog.getLogsForTag("Unity").get(0).msg);
    }
}
