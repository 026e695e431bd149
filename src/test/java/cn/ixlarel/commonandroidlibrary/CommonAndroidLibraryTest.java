/*
 * Robolectric tests of the library's entry points. init must start Fresco. The permission request
 * must finish silently when READ_PHONE_STATE is already granted, and show a toast after a denial.
 * The denial test plays the system's part: it answers the recorded permission-request intent
 * itself.
 */
package cn.ixlarel.commonandroidlibrary;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonAndroidLibraryTest {

    @Test
    public void initInitializesFresco() {
        Application application = RuntimeEnvironment.getApplication();
        // A device always sets it; SoLoader reads it.
        application.getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        CommonAndroidLibrary.init(application, "tag", "buglyId");
        assertTrue(Fresco.hasBeenInitialized());
    }

    @Test
    public void grantedPermissionShowsNoToast() {
        // Granting the permission first means no request activity should be started and no toast
        // shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        CommonAndroidLibrary.requestLibraryNeededPermissions(activity);
        // Runs queued main-thread work, so that a toast posted later would already exist when the
        // assertions check for it.
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void deniedPermissionShowsToast() {
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        CommonAndroidLibrary.requestLibraryNeededPermissions(activity);
        // Under Robolectric, asking for permissions shows up as a started activity with the
        // request-permissions action. No toast is expected yet, because no answer has come back.
        Intent request = shadowOf(activity).peekNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        assertNull(ShadowToast.getLatestToast());

        // Builds the reply the system would send: the BUGLY_PERMISSIONS names with one
        // PERMISSION_DENIED result.
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, CommonAndroidLibrary.BUGLY_PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED});
        // Delivering the result makes the activity pass the answer back to the code that asked for
        // the permissions.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
        shadowOf(getMainLooper()).idle();
        // Expects exactly the library's denial toast text.
        assertEquals("您可能无法使用Bugly异常信息统计", ShadowToast.getTextOfLatestToast());
    }
}
