/*
 * Sets up the shared third-party libraries from one static entry point: init configures logging,
 * crash reporting and the image pipeline at application start. A separate call, made later from an
 * Activity, asks for the phone-state permission the crash reporter is given and shows a long toast
 * if the user refuses. Nothing is stored between calls.
 */
package cn.ixlarel.commonandroidlibrary;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;

import rx.functions.Action1;

@SuppressWarnings("unused")
public class CommonAndroidLibrary {

    /**
     * Every permission in this array is asked for in the same single request; RxPermissions then
     * emits one Boolean that is true only when all of them are granted.
     */
    public static final String[] BUGLY_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * 在自定义 Application 的 onCreate 方法中调用此方法
     *
     * @param application Application 对象
     * @param loggerTag   Logger Tag
     * @param buglyId     bugly appid
     */
    public static void init(Application application, String loggerTag, String buglyId) {
        // LogLevel.NONE turns off all Logger output, so the tag set here has no visible effect
        // until the level is changed.
        Logger.init(loggerTag).logLevel(LogLevel.NONE);
        CrashReport.initCrashReport(application, buglyId, true);
        Fresco.initialize(application, buildImagePipelineConfig(application));
    }

    /**
     * 在主 Activity 中调用此方法
     *
     * @param activity 调用此方法的Activity对象
     */
    public static void requestLibraryNeededPermissions(Activity activity) {
        requestBuglyPermissions(activity);
    }

    public static void requestBuglyPermissions(final Activity activity) {
        // The callback runs only after the user answers the system prompt, which is why the toast
        // uses the captured final activity.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(BUGLY_PERMISSIONS)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (!granted) {
                            Toast.makeText(activity, "您可能无法使用Bugly异常信息统计", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Build ImagePipelineConfig
     *
     * @param context Application Context
     * @return ImagePipelineConfig
     */
    private static ImagePipelineConfig buildImagePipelineConfig(Context context) {
        // Adds resizing and rotating of images fetched from the network on top of Fresco's
        // defaults.
        return ImagePipelineConfig.newBuilder(context)
                .setResizeAndRotateEnabledForNetwork(true)
                .build();
    }
}
