/*
 * Lets callers switch the camera's torch on and off and show a quit prompt. setFlashInit must run
 * first: it opens the camera, keeps its parameters, checks for torch mode and sets bFlagLed.
 * setFlashMode and rtnFlashMode then reuse the shared camera and param fields, and destoryFlash
 * turns the torch off and releases the camera. Toasts and the dialog go through the handler, so
 * they run on the handler's thread rather than the caller's.
 */
package com.elvevex.partyflash;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.List;

public class MainActivity extends UnityPlayerActivity {

    private Camera camera = null;
    /**
     * One parameter object, read at init, is edited and written back by both torch calls.
     */
    private Camera.Parameters param = null;
    private List<String> list = null;

    boolean bFlagLed = false;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    // 0: no flash support, 1: flash supported, 2: show the quit dialog
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Toast.makeText(getApplicationContext(), "Not Support Flashlight.", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    Toast.makeText(getApplicationContext(), "Support Flashlight.", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    finishMessage();
                    break;
                default:
                    break;
            }
        }
    };

    public void setFlashInit()
    {
        camera = Camera.open();
        param = camera.getParameters();

        list = param.getSupportedFlashModes();
        camera.startPreview();

        // A null list, or one without torch, means no torch. The camera is released and bFlagLed
        // stays false, so the torch calls below do nothing.
        if (list == null || !list.contains(Camera.Parameters.FLASH_MODE_TORCH))
        {
            // Posting message 0 lets the toast run on the handler's thread.
            handler.sendEmptyMessage(0);
            camera.release();
            bFlagLed = false;
        }
        else
        {
            handler.sendEmptyMessage(1);
            bFlagLed = true;
        }
    }

    public void setFlashMode()
    {
        // Acts only while bFlagLed is true, set once setFlashInit found torch mode.
        if (bFlagLed == true)
        {
            // Writing the mode back with setParameters is what turns the torch on.
            param.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(param);
        }
    }

    public void rtnFlashMode()
    {
        if (bFlagLed == true)
        {
            param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(param);
        }

    }

    public void destoryFlash()
    {
        // The torch is turned off while the camera is still open; the flag is cleared after that
        // so later torch calls do nothing.
        rtnFlashMode();
        bFlagLed = false;
        camera.release();
        camera = null;
    }

    public void QuitApplication()
    {
        // Message 2 makes the handler build the dialog on its own thread.
        handler.sendEmptyMessage(2);
    }

    public void finishMessage()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Turn off");
        // With cancel off, the dialog closes only through one of its buttons.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Yes sends "FinishApp" with an empty argument to the Unity object "FlashLight",
                // which handles the exit.
                UnityPlayer.UnitySendMessage("FlashLight", "FinishApp", "");
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }
}
