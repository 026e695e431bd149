package cn.ixlarel.commonandroidlibrary.utils;

import android.support.design.R;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

@SuppressWarnings("unused,WeakerAccess")
public class SnackBarUtils {

    /**
     * Very Short Snackbar
     *
     * @param view Parent view to find a suitable parent from.
     * @param msg  Text to display.{@link android.support.annotation.StringRes}
     * @param time {@link BaseTransientBottomBar#LENGTH_INDEFINITE}
     *             {@link BaseTransientBottomBar#LENGTH_LONG}
     *             {@link BaseTransientBottomBar#LENGTH_SHORT}
     *             or Custom Duration in milliseconds
     */
    public static void showSnackBar(View view, String msg, int time) {
        // The duration passed to make is replaced at once by setDuration, so time alone decides
        // how long the bar stays.
        Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE)
                .setDuration(time)
                .show();
    }


    /**
     * Very Short Snackbar With Color
     *
     * @param view     Parent view to find a suitable parent from.
     * @param msg      Text to display.{@link android.support.annotation.StringRes}
     * @param time     {@link BaseTransientBottomBar#LENGTH_INDEFINITE}
     *                 {@link BaseTransientBottomBar#LENGTH_LONG}
     *                 {@link BaseTransientBottomBar#LENGTH_SHORT}
     *                 or Custom Duration in milliseconds
     * @param msgColor Message Text color {@link android.support.annotation.ColorInt}
     * @param bgColor  Background color {@link android.support.annotation.ColorInt}
     */
    public static void showSnackBar(View view, String msg, int time, int msgColor, int bgColor) {
        // The bar is built first and shown only after recoloring, so the colors are already
        // applied when it appears.
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE)
                .setDuration(time);
        setSnackbarColor(snackbar, msgColor, bgColor);
        snackbar.show();
    }

    /**
     * Very Short Snackbar With Click Func
     *
     * @param view      Parent view to find a suitable parent from.
     * @param msg       Text to display.{@link android.support.annotation.StringRes}
     * @param actionMsg Text to display on action button
     * @param listener  Callback to be invoked when the action is clicked.
     * @param time      {@link BaseTransientBottomBar#LENGTH_INDEFINITE}
     *                  {@link BaseTransientBottomBar#LENGTH_LONG}
     *                  {@link BaseTransientBottomBar#LENGTH_SHORT}
     *                  or Custom Duration in milliseconds
     */
    public static void showSnackBar(View view, String msg, String actionMsg, View.OnClickListener listener, int time) {
        Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE)
                .setDuration(time)
                .setAction(actionMsg, listener)
                .show();
    }

    /**
     * Very Short Snackbar With Color and Click Func
     *
     * @param view          Parent view to find a suitable parent from.
     * @param msg           Text to display.{@link android.support.annotation.StringRes}
     * @param msgColor      Message Text color {@link android.support.annotation.ColorInt}
     * @param actionMsg     Text to display on action button
     * @param actionMsgColor Action button color {@link android.support.annotation.ColorInt}
     * @param listener      Callback to be invoked when the action is clicked.
     * @param bgColor       Background color {@link android.support.annotation.ColorInt}
     * @param time          {@link BaseTransientBottomBar#LENGTH_INDEFINITE}
     *                      {@link BaseTransientBottomBar#LENGTH_LONG}
     *                      {@link BaseTransientBottomBar#LENGTH_SHORT}
     *                      or Custom Duration in milliseconds
     */
    public static void showSnackBar(View view, String msg, int msgColor, String actionMsg, int actionMsgColor, View.OnClickListener listener, int bgColor, int time) {
        // The action text color is set through the Snackbar API, while message and background
        // colors go through setSnackbarColor because the Snackbar API here offers no setter for
        // them.
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE)
                .setDuration(time)
                .setAction(actionMsg, listener)
                .setActionTextColor(actionMsgColor);
        setSnackbarColor(snackbar, msgColor, bgColor);
        snackbar.show();
    }

    /**
     * Colors are applied directly to the Snackbar's own view and its message TextView, looked up
     * by the design library's snackbar_text id.
     */
    private static void setSnackbarColor(Snackbar snackbar, int messageColor, int backgroundColor) {
        View view = snackbar.getView();
        if (view != null) {
            view.setBackgroundColor(backgroundColor); //修改view的背景色
            ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(messageColor);//修改文本的颜色
        }
    }
}
