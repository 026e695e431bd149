/*
 * Shared base for the dialog fragments that defines the Bundle keys newInstance writes and the
 * create methods read back. KEY_CHECKED_ITEM holds an int or a boolean array, depending on the
 * subclass.
 */
package cn.ixlarel.commonandroidlibrary.views.dialogs;

import android.support.v4.app.DialogFragment;

@SuppressWarnings("unused")
public abstract class CustomDialog extends DialogFragment {

	protected static final String KEY_TITLE = "title";
	protected static final String KEY_MESSAGE = "message";
	protected static final String KEY_POSITIVE_BUTTON = "positive_button";
	protected static final String KEY_NEGATIVE_BUTTON = "negative_button";
	protected static final String KEY_ITEMS = "items";
	protected static final String KEY_CHECKED_ITEM = "checked_item";
	protected static final String KEY_LAYOUT_ID = "layout_id";
}
