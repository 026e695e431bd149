/*
 * Builds an alert dialog fragment with two buttons, whose title, message and button labels travel
 * in the fragment's arguments Bundle. newInstance packs the four strings, and onCreateDialog reads
 * them back, adding only the parts whose text is non-empty. A button click goes to the listener
 * given to setListener, or dismisses the dialog when no listener is set.
 */
package cn.ixlarel.commonandroidlibrary.views.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

@SuppressWarnings("unused")
public class InformWithChoiceDialog extends CustomDialog {

    /**
     * Callbacks for the two buttons; each can fire only when its button was added, which needs a
     * non-empty label.
     */
    public interface DialogButtonsClickListener {
        void positiveBtClick();

        void negativeBtClick();
    }

    private DialogButtonsClickListener mListener;

    /**
     * Any argument may be null or empty, and that part is then left out of the dialog. Keeping the
     * strings in the arguments Bundle, not in fields, lets onCreateDialog find them again when the
     * fragment is recreated.
     */
    public static InformWithChoiceDialog newInstance(String title, String message, String positiveBtText, String negativeText) {
        InformWithChoiceDialog frag = new InformWithChoiceDialog();
        final Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MESSAGE, message);
        args.putString(KEY_POSITIVE_BUTTON, positiveBtText);
        args.putString(KEY_NEGATIVE_BUTTON, negativeText);
        frag.setArguments(args);

        return frag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Relies on the Bundle that newInstance sets; a fragment built any other way has no
        // arguments to read here.
        final Bundle args = getArguments();
        String title = args.getString(KEY_TITLE);
        String message = args.getString(KEY_MESSAGE);
        String positiveBtText = args.getString(KEY_POSITIVE_BUTTON);
        String negativeBtText = args.getString(KEY_NEGATIVE_BUTTON);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        // TextUtils.isEmpty treats null and "" alike, so either value drops the button. For
        // example, newInstance("T", "M", "Yes", null) gives a dialog with only the positive
        // button.
        if (!TextUtils.isEmpty(positiveBtText)) {
            builder.setPositiveButton(positiveBtText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // mListener is read when the click happens, not when the dialog is built, so
                    // setListener can be called before or after the dialog is shown.
                    if (mListener != null) {
                        mListener.positiveBtClick();
                    } else {
                        dismiss();
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(negativeBtText)) {
            builder.setNegativeButton(negativeBtText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mListener != null) {
                        mListener.negativeBtClick();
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
