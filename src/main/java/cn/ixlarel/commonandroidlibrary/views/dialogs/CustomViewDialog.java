/*
 * Shows an AlertDialog whose whole content is a layout inflated from the resource id stored in its
 * arguments. A listener set before the dialog is created receives the inflated view so it can wire
 * up its own controls. getView returns that view, or null before creation.
 */
package cn.ixlarel.commonandroidlibrary.views.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;

@SuppressWarnings("unused")
public class CustomViewDialog extends CustomDialog {

	public interface DialogButtonsClickListener {
		void setListener(View view);
	}

	private View        mView;
	private DialogButtonsClickListener mListener;

	public static CustomViewDialog newInstance(int layoutId) {
		CustomViewDialog frag = new CustomViewDialog();
		final Bundle args = new Bundle();
		args.putInt(KEY_LAYOUT_ID, layoutId);
		frag.setArguments(args);

		return frag;
	}

	@Override
	@NonNull
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Bundle args = getArguments();
		int layoutId = args.getInt(KEY_LAYOUT_ID);
		// The layout is inflated with no parent, so the layout params declared on the root element
		// are not applied.
		mView = getActivity().getLayoutInflater().inflate(layoutId, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setView(mView);
		if (mListener != null) mListener.setListener(mView);
		return builder.create();
	}

	public View getView() {
		return mView;
	}

	public void setListener(DialogButtonsClickListener listener) {
		mListener = listener;
	}
}
