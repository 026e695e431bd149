/*
 * Shows a list of strings in an alert dialog fragment with no buttons, and reports the index of
 * the tapped row to a listener. newInstance stores the title and items in the arguments Bundle,
 * and onCreateDialog reads them back and builds the list.
 */
package cn.ixlarel.commonandroidlibrary.views.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

@SuppressWarnings("unused")
public class SingleChoiceWithoutConfirmDialog extends CustomDialog {

    public interface DialogButtonsClickListener {
        /**
         * position is the zero-based index into the items array given to newInstance; for items
         * {"a","b","c"}, a tap on "b" gives 1.
         */
        void onItemClicked(int position);
    }

    private DialogButtonsClickListener mListener;

    public static SingleChoiceWithoutConfirmDialog newInstance(String title, String[] items) {
        SingleChoiceWithoutConfirmDialog frag = new SingleChoiceWithoutConfirmDialog();
        final Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putStringArray(KEY_ITEMS, items);
        frag.setArguments(args);

        return frag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        String title = args.getString(KEY_TITLE);
        String[] items = args.getStringArray(KEY_ITEMS);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // With a null or empty array no list is set, and the dialog shows only its title.
        if (items != null && items.length > 0) {
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // When no listener is set, the tap is not reported anywhere.
                    if (mListener != null) {
                        mListener.onItemClicked(which);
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
