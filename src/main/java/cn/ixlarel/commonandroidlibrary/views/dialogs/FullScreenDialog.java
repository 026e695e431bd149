/*
 * Shows a layout, named by the resource id in its arguments, as the dialog's content through
 * onCreateView instead of through an AlertDialog, and removes the window's title bar. A listener
 * set before the view is created gets the inflated view so it can attach its own handlers. getView
 * returns that view.
 */
package cn.ixlarel.commonandroidlibrary.views.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

@SuppressWarnings("unused")
public class FullScreenDialog extends CustomDialog{

    public interface DialogButtonsClickListener {
        void setListener(View view);
    }

    private View        mView;
    private DialogButtonsClickListener mListener;

    public static FullScreenDialog newInstance(int layoutId) {
        FullScreenDialog frag = new FullScreenDialog();
        final Bundle args = new Bundle();
        args.putInt(KEY_LAYOUT_ID, layoutId);
        frag.setArguments(args);

        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Bundle args = getArguments();
        int layoutId = args.getInt(KEY_LAYOUT_ID);
        // attachToRoot is false because the fragment itself places the returned view into the
        // dialog, while container still supplies the layout params.
        mView = inflater.inflate(layoutId, container, false);
        if (mListener != null) mListener.setListener(mView);
        return mView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The feature must be requested before content is set, and the fragment sets the content
        // only after this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public View getView() {
        return mView;
    }

    public void setListener(DialogButtonsClickListener listener) {
        mListener = listener;
    }
}
