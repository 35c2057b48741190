/*
 * Lock overlay service with a lifecycle in three stages. onCreate builds the scene, the Drawer and
 * the overlay window. Each time the Drawer's surface appears, fresh update and draw threads start,
 * and they are stopped and joined when it goes. finishLock, which FinishAction posts on the main
 * handler, either shows a PIN box inside the overlay or unlocks; unlocking removes the window,
 * releases the scene and stops the service. The static instance lets other code reach the running
 * service.
 */
package livewallpaper.aod.screenlock.zipper.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R;

import app.wallpaper.ClickHandler;
import app.wallpaper.TouchHandler;
import app.wallpaper.UpdateLoop;
import livewallpaper.aod.screenlock.lib.UgameLib.GameAdapters.Drawer;
import lockscreen.LockScene;
import state.GameState;

/**
 * Shows the zipper lock in a full-screen overlay window while it runs. The draw and update loops
 * run on their own threads while the Drawer's surface exists.
 */
public final class LockScreenService extends Service implements SurfaceHolder.Callback {
    /**
     * Set in onCreate and cleared in onDestroy only if it still points to this service, so a newer
     * instance is not erased.
     */
    public static LockScreenService instance;

    public Handler handler;
    public FrameLayout lockView;
    public Drawer drawer;
    public UpdateLoop updateLoop;
    public EditText pinInput;
    public TextView pinMessage;
    private WindowManager windowManager;
    private Thread drawThread;
    private Thread updateThread;

    public static void startService(Context context) {
        context.startService(new Intent(context, LockScreenService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Main-looper handler, so that work posted from other threads, such as finishLock, runs on
        // the thread where the overlay's views were created.
        handler = new Handler(Looper.getMainLooper());
        LockScene.build(this);
        drawer = new Drawer(this, null);
        drawer.drawables.add(new cb.TouchHandler());
        // Places the drawer's surface above the window's other content; showPin hides the drawer
        // so the PIN box can be seen.
        drawer.setZOrderOnTop(true);
        drawer.setOnTouchListener(new TouchHandler());
        // A click is the touch-up of the drag.
        drawer.setOnClickListener(new ClickHandler(0));
        drawer.getHolder().addCallback(this);
        lockView = new FrameLayout(this);
        lockView.addView(drawer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, type,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN, PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        try {
            windowManager.addView(lockView, params);
        } catch (RuntimeException e) {
            // No overlay permission: nothing can show.
            Log.e("LockScreenService", "overlay refused: " + e.getMessage());
            // A null lockView makes later finishLock and close calls do nothing.
            lockView = null;
            stopSelf();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Flags are reset before the threads start, so neither loop sees the stop state left by an
        // earlier surface.
        GameState.stopped = false;
        updateLoop = new UpdateLoop();
        updateThread = new Thread(updateLoop, "UpdateLoop");
        updateThread.start();
        drawer.running = true;
        drawer.frameReady = false;
        drawThread = new Thread(drawer, "Drawer");
        drawThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        stopLoops();
    }

    private void stopLoops() {
        GameState.stopped = true;
        if (updateLoop != null) {
            updateLoop.running = false;
        }
        drawer.running = false;
        // Also ends the draw loop when no frame was ever posted.
        drawer.frameReady = true;
        // Each join waits at most 500 ms, so this returns within about a second even if a loop
        // keeps running.
        try {
            if (drawThread != null) {
                drawThread.join(500);
            }
            if (updateThread != null) {
                updateThread.join(500);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
        }
        drawThread = null;
        updateThread = null;
    }

    /**
     * The closing fade is over: asks for the PIN when the password lock is on, else unlocks.
     */
    public void finishLock() {
        if (lockView == null) {
            return;
        }
        // Only the stored value "1" asks for the PIN; any other value, or none, unlocks at once.
        if ("1".equals(GameState.getString(this, "PasswordSet "))) {
            showPin();
        } else {
            unlock();
        }
    }

    private void showPin() {
        // A PIN box that is already shown is not added twice.
        if (pinInput != null) {
            return;
        }
        // Hiding the drawer destroys its surface, which stops the loops through surfaceDestroyed
        // and keeps the on-top surface from covering the box.
        drawer.setVisibility(View.GONE);
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(0xEE202020);
        pinMessage = new TextView(this);
        pinMessage.setText(R.string.lock_pin_prompt);
        pinMessage.setTextColor(Color.WHITE);
        pinMessage.setTextSize(20f);
        pinInput = new EditText(this);
        pinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // At most four digits can be typed, and the number-password type masks them.
        pinInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        pinInput.setTextColor(Color.WHITE);
        pinInput.setGravity(Gravity.CENTER);
        pinInput.setEms(4);
        Button ok = new Button(this);
        ok.setText(R.string.lock_pin_ok);
        ok.setOnClickListener(view -> checkPin());
        box.addView(pinMessage);
        box.addView(pinInput);
        box.addView(ok);
        lockView.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pinInput.requestFocus();
    }

    /**
     * The PIN stored in "pass" unlocks; any other is refused and cleared.
     */
    private void checkPin() {
        // Exact text match, e.g. stored "1234" needs "1234"; a wrong entry leaves the box up with
        // a new message and an empty field.
        if (pinInput.getText().toString().equals(GameState.getString(this, "pass"))) {
            unlock();
        } else {
            pinMessage.setText(R.string.lock_pin_wrong);
            pinInput.setText("");
        }
    }

    private void unlock() {
        // close runs first; stopSelf then leads to onDestroy, whose own close returns early
        // because lockView is already null.
        close();
        stopSelf();
    }

    private void close() {
        if (lockView == null) {
            return;
        }
        stopLoops();
        windowManager.removeView(lockView);
        lockView = null;
        pinInput = null;
        pinMessage = null;
        LockScene.release();
    }

    @Override
    public void onDestroy() {
        // Tears down the overlay when the service stops without an unlock, and does nothing after
        // an unlock has already closed it.
        close();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
