/*
 * Robolectric tests for CustomAnimationToast. show places the given view in a window at the set x
 * and y and removes it once its time is up, and cancel removes it at once. The first test waits in
 * real time while idling the main looper, because the removal is handed to the main thread.
 */
package cn.ixlarel.commonandroidlibrary.views;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ixlarel.commonandroidlibrary.AppActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomAnimationToastTest {

    private final AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    private final View view = new TextView(activity);

    @Test
    public void showAddsViewAtPositionUntilTimeIsUp() throws InterruptedException {
        // The 100 here, against 60000 in the next test, is the value that lets this toast run out
        // during the wait below.
        CustomAnimationToast toast = CustomAnimationToast.makeToast(activity, view, 0, 100);
        toast.setPosition(10, 20);
        toast.show();
        // setPosition's values end up in the window layout params that show attaches to the view.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
        assertEquals(10, params.x);
        assertEquals(20, params.y);
        assertNotNull(view.getParent());

        Thread.sleep(500);
        assertNotNull(view.getParent()); // the window is left to the main thread
        // Polls for up to 5 s, idling the main looper each round so that posted removal can run,
        // and stops as soon as the view is detached.
        long deadline = System.currentTimeMillis() + 5000;
        while (view.getParent() != null && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(view.getParent());
    }

    @Test
    public void cancelRemovesViewEarly() {
        CustomAnimationToast toast = CustomAnimationToast.makeToast(activity, view, 0, 60000);
        toast.show();
        assertNotNull(view.getParent());
        // cancel detaches the view right away; no looper idle is needed before the check.
        toast.cancel();
        assertNull(view.getParent());
    }
}
