/*
 * Builds an alert dialog fragment with a title, a message and a single confirm button, all stored
 * in the arguments Bundle by newInstance and read back in onCreateDialog. Any part whose text is
 * null or empty is left out. A click on the button is reported to the listener from setListener,
 * or dismisses the dialog when none is set.
 */
package cn.ixlarel.commonandroidlibrary.views.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

@SuppressWarnings("unused")
public class InformWithConfirmDialog extends CustomDialog {

    /**
     * Single callback; it can fire only when the confirm button was added.
     */
    public interface DialogButtonsClickListener {
        void positiveBtClick();
    }

    private DialogButtonsClickListener mListener;

    /**
     * confirmBtText is stored under the positive-button key, so it becomes the dialog's positive
     * button. A null or empty value gives a dialog with no button at all.
     */
    public static InformWithConfirmDialog newInstance(String title, String message, String confirmBtText) {
        InformWithConfirmDialog frag = new InformWithConfirmDialog();
        final Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MESSAGE, message);
        args.putString(KEY_POSITIVE_BUTTON, confirmBtText);
        frag.setArguments(args);

        return frag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        String title = args.getString(KEY_TITLE);
        String message = args.getString(KEY_MESSAGE);
        String confirmBtText = args.getString(KEY_POSITIVE_BUTTON);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        if (!TextUtils.isEmpty(confirmBtText)) {
            builder.setPositiveButton(confirmBtText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // mListener is read at click time, so the order of setListener and showing
                    // does not matter.
                    if (mListener != null) {
                        mListener.positiveBtClick();
                    } else {
                        dismiss();
                    }
                }
            });
        }
        return builder.create();
    }

    public void setListener(DialogButtonsClickListener listener) {
        mListener = listener;
    }
}
