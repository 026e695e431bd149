/*
 * Builds an alert dialog fragment that shows an optional title and message above a spinning
 * progress bar, with no buttons and no listener. newInstance stores the two strings in the
 * arguments Bundle, and onCreateDialog reads them back.
 */
package cn.ixlarel.commonandroidlibrary.views.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.ProgressBar;

@SuppressWarnings("unused")
public class ProgressDialog extends CustomDialog {

    public static ProgressDialog newInstance(String title, String message) {
        ProgressDialog frag = new ProgressDialog();
        final Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MESSAGE, message);
        frag.setArguments(args);

        return frag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        String title = args.getString(KEY_TITLE);
        String message = args.getString(KEY_MESSAGE);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        // The bar is made in code and set as the dialog's custom view. Because it is
        // indeterminate, it animates without a progress value, and nothing here updates it later.
        ProgressBar progressBar = new ProgressBar(getActivity());
        progressBar.setIndeterminate(true);
        builder.setView(progressBar);
        return builder.create();
    }
}
