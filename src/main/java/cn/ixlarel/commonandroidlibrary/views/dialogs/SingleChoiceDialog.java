/*
 * Builds a single-choice AlertDialog from the title, item labels, preselected index and button
 * labels stored in the fragment's arguments. A null or empty text leaves out its title, list or
 * button. Item clicks and button presses go to the listener when one is set; with no listener, the
 * buttons dismiss the dialog. Unlike the multi-choice dialog, this one does not block closing by a
 * tap outside.
 */
package cn.ixlarel.commonandroidlibrary.views.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

@SuppressWarnings("unused")
public class SingleChoiceDialog extends CustomDialog {

    public interface DialogButtonsClickListener {
        void onItemClicked(int position);

        void positiveBtClick();

        void negativeBtClick();
    }

    private DialogButtonsClickListener mListener;

    public static SingleChoiceDialog newInstance(String title, String[] items, int checkedPos, String positiveBtText, String negativeBtText) {
        SingleChoiceDialog frag = new SingleChoiceDialog();
        final Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putStringArray(KEY_ITEMS, items);
        // This is stored as an int under the same key the multi-choice dialog uses for a boolean
        // array.
        args.putInt(KEY_CHECKED_ITEM, checkedPos);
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
        String positiveBtText = args.getString(KEY_POSITIVE_BUTTON);
        String negativeBtText = args.getString(KEY_NEGATIVE_BUTTON);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (items != null && items.length > 0) {
            // An index outside the items is reset to 0, so one item is always preselected here;
            // for example, checkedPos 5 with three items marks the first item.
            int checkedItem = args.getInt(KEY_CHECKED_ITEM);
            if (checkedItem < 0 || checkedItem >= items.length) {
                checkedItem = 0;
            }
            builder.setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mListener != null) {
                        // which is the index just tapped. This callback is the only way the chosen
                        // item reaches the caller, because positiveBtClick carries no position.
                        mListener.onItemClicked(which);
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(positiveBtText)) {
            builder.setPositiveButton(positiveBtText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mListener != null) {
                        // The listener decides what a confirm means and must rely on the index it
                        // last received through onItemClicked.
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
