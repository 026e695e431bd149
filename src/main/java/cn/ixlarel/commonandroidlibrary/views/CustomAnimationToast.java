/*
 * Shows a caller-supplied view as a floating window through the WindowManager and removes it after
 * a fixed delay, like a toast whose enter and exit animation comes from a style resource. The
 * constructor builds the layout params once, and setPosition may adjust them before show adds the
 * view and schedules its removal on the Timer. cancel removes the view early if it is visible and
 * stops the Timer. A cancelled Timer cannot schedule again, so show must not be called on this
 * instance after cancel.
 */
package cn.ixlarel.commonandroidlibrary.views;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("unused")
public class CustomAnimationToast {

    private Timer mTimer;

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    private int mStyleResId;
    private View mView;

    private long mTime;

    public CustomAnimationToast(Context context, View view, int styleResId, long time) {
        mTime = time;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mView = view;
        // Passing true runs the timer on a daemon thread.
        mTimer = new Timer(true);
        mStyleResId = styleResId;
        setParams();
    }

    public static CustomAnimationToast makeToast(Context context, View view, int styleResId, long time) {
        return new CustomAnimationToast(context, view, styleResId, time);
    }

    private void setParams() {
        mParams = new WindowManager.LayoutParams();

        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.format = PixelFormat.TRANSLUCENT;
        // The window animations in this style play when the view is added and when it is removed.
        mParams.windowAnimations = mStyleResId;
        mParams.type = WindowManager.LayoutParams.TYPE_TOAST; // 系统提示类型,重要
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE    // 不能抢占聚焦点
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON         // 保持屏幕常亮
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;         // 不可触摸
        // Only horizontal gravity is set, so x is an offset from the horizontal centre.
        mParams.gravity = Gravity.CENTER_HORIZONTAL;
    }

    /**
     * This takes effect only if called before show, because the params are read when the view is
     * added.
     */
    public void setPosition(int x, int y){
        mParams.x = x;
        mParams.y = y;
    }

    public void show(){
        mWindowManager.addView(mView, mParams);
        // The Timer's thread waits mTime milliseconds, then hands the removal to the main thread,
        // which owns the window.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // This runs mTime milliseconds after show; for example, 2000 keeps the
                        // view up for two seconds.
                        mWindowManager.removeView(mView);
                    }
                });
            }
        }, mTime);
    }

    /**
     * isShown keeps this from removing a view that the timer has already removed, and cancelling
     * the Timer drops any removal that is still pending.
     */
    public void cancel(){
        if(mView.isShown()){
            mWindowManager.removeView(mView);
        }
        mTimer.cancel();
    }
}
