/*
 * Robolectric tests for the showSnackBar overloads, run against the content view of an
 * AppActivity. Each test shows a bar and lets the main looper run so the bar is added. It then
 * finds the bar's views by the design library's snackbar ids to check text, colours, the action
 * label and how long the bar stays. The shared listener counts action clicks.
 */
package cn.ixlarel.commonandroidlibrary.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.R;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import cn.ixlarel.commonandroidlibrary.AppActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SnackBarUtilsTest {

    private AppActivity activity;
    private View content;
    /**
     * JUnit makes a new test object for each test, so this counter starts at zero every time and
     * one click means exactly 1.
     */
    private final AtomicInteger clicks = new AtomicInteger();
    private final View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clicks.incrementAndGet();
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    /**
     * Idles the main looper first, because the snackbar is added to the view tree by posted work;
     * without the idle, findViewById returns null.
     */
    private TextView shown(int id) {
        shadowOf(getMainLooper()).idle();
        return (TextView) activity.findViewById(id);
    }

    private void assertColors(int textColor, int backgroundColor) {
        TextView text = shown(R.id.snackbar_text);
        assertEquals(textColor, text.getCurrentTextColor());
        // Goes two levels up from the message text to the view that carries the bar background.
        // The cast to ColorDrawable expects that background to have been set as a plain colour.
        View bar = (View) text.getParent().getParent();
        assertEquals(backgroundColor, ((ColorDrawable) bar.getBackground()).getColor());
    }

    private void assertActionCalls(String actionText) {
        Button action = (Button) shown(R.id.snackbar_action);
        assertEquals(actionText, action.getText().toString());
        action.performClick();
        assertEquals(1, clicks.get());
    }

    @Test
    public void messageShowsForItsDuration() {
        SnackBarUtils.showSnackBar(content, "saved", 2000);
        assertEquals("saved", shown(R.id.snackbar_text).getText().toString());
        // The bar was shown for 2000 ms. At 1500 ms it must still be there, and after another 1500
        // ms (3000 ms in all, enough for the hide to finish) it must be gone.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNotNull(activity.findViewById(R.id.snackbar_text));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(activity.findViewById(R.id.snackbar_text));
    }

    @Test
    public void colouredFormRecolours() {
        SnackBarUtils.showSnackBar(content, "saved", 2000, Color.RED, Color.BLUE);
        assertColors(Color.RED, Color.BLUE);
    }

    @Test
    public void actionFormCallsListener() {
        SnackBarUtils.showSnackBar(content, "deleted", "Undo", listener, 2000);
        assertActionCalls("Undo");
    }

    @Test
    public void colouredActionFormRecoloursAndCallsListener() {
        // The assertions fix the argument order: message colour red, action text, action colour
        // green, listener, background colour blue, then the duration.
        SnackBarUtils.showSnackBar(content, "deleted", Color.RED, "Undo", Color.GREEN, listener, Color.BLUE, 2000);
        assertColors(Color.RED, Color.BLUE);
        assertEquals(Color.GREEN, ((TextView) activity.findViewById(R.id.snackbar_action)).getCurrentTextColor());
        assertActionCalls("Undo");
    }
}
