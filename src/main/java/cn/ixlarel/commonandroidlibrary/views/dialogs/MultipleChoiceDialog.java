/*
 * Builds a multi-choice AlertDialog from the title, item labels, initial check flags and button
 * labels kept in the fragment's arguments. A null or empty text leaves out its part: the title,
 * the list or a button. Item toggles and button presses go to the listener when one is set; with
 * no listener, either button dismisses the dialog.
 */
package cn.ixlarel.commonandroidlibrary.views.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

@SuppressWarnings("unused")
public class MultipleChoiceDialog extends CustomDialog {

    public interface DialogButtonsClickListener {
        void onItemClicked(int position, boolean isSelected);

        void positiveBtClick();

        void negativeBtClick();
    }

    private DialogButtonsClickListener mListener;

    public static MultipleChoiceDialog newInstance(String title, String[] items, boolean[] checkedPos, String positiveBtText, String negativeBtText) {
        MultipleChoiceDialog frag = new MultipleChoiceDialog();
        final Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putStringArray(KEY_ITEMS, items);
        args.putBooleanArray(KEY_CHECKED_ITEM, checkedPos);
        args.putString(KEY_POSITIVE_BUTTON, positiveBtText);
        args.putString(KEY_NEGATIVE_BUTTON, negativeBtText);
        frag.setArguments(args);

        return frag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        String title = args.getString(KEY_TITLE);
        String[] items = args.getStringArray(KEY_ITEMS);
        // This should be null or as long as items; each entry sets the starting state of the item
        // at the same index.
        boolean[] checkedItems = args.getBooleanArray(KEY_CHECKED_ITEM);
        String positiveBtText = args.getString(KEY_POSITIVE_BUTTON);
        String negativeBtText = args.getString(KEY_NEGATIVE_BUTTON);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // A null or empty items array adds no list, leaving only the title and the buttons.
        if (items != null && items.length > 0) {
            builder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    if (mListener != null) {
                        // which is the item index and isChecked is its new state; for example,
                        // ticking the third item gives (2, true).
                        mListener.onItemClicked(which, isChecked);
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(positiveBtText)) {
            builder.setPositiveButton(positiveBtText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mListener != null) {
                        // The listener receives no selection state here, so it must have tracked
                        // the choices through onItemClicked.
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
        AlertDialog dialog = builder.create();
        // Taps outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void setListener(DialogButtonsClickListener listener) {
        mListener = listener;
    }
}
