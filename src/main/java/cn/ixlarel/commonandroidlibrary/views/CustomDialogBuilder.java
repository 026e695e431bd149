/*
 * Collects a static factory for each dialog type in one place. Each factory passes its arguments
 * unchanged to that dialog's newInstance, which stores them in the fragment's argument Bundle,
 * where they are read when the dialog is built. The fragments are returned unshown, so the caller
 * attaches any listener and then shows them through a FragmentManager.
 */
package cn.ixlarel.commonandroidlibrary.views;

import cn.ixlarel.commonandroidlibrary.views.dialogs.CustomViewDialog;
import cn.ixlarel.commonandroidlibrary.views.dialogs.FullScreenDialog;
import cn.ixlarel.commonandroidlibrary.views.dialogs.InformWithChoiceDialog;
import cn.ixlarel.commonandroidlibrary.views.dialogs.InformWithConfirmDialog;
import cn.ixlarel.commonandroidlibrary.views.dialogs.MultipleChoiceDialog;
import cn.ixlarel.commonandroidlibrary.views.dialogs.ProgressDialog;
import cn.ixlarel.commonandroidlibrary.views.dialogs.SingleChoiceDialog;
import cn.ixlarel.commonandroidlibrary.views.dialogs.SingleChoiceWithoutConfirmDialog;

@SuppressWarnings("unused")
public class CustomDialogBuilder {

    public static InformWithConfirmDialog createInformWithConfirmDialog(String title, String message, String confirmBtText) {
        return InformWithConfirmDialog.newInstance(title, message, confirmBtText);
    }

    public static InformWithChoiceDialog createInformWithChoiceDialog(String title, String message, String positiveBtText, String negativeText) {
        return InformWithChoiceDialog.newInstance(title, message, positiveBtText, negativeText);
    }

    public static SingleChoiceWithoutConfirmDialog createSingleChoiceWithoutConfirmDialog(String title, String[] items) {
        return SingleChoiceWithoutConfirmDialog.newInstance(title, items);
    }

    /**
     * A checkedPos outside the range of items is replaced with 0 when the dialog is built; for
     * example, -1 with three items preselects the first item.
     */
    public static SingleChoiceDialog createSingleChoiceDialog(String title, String[] items, int checkedPos, String positiveBtText, String negativeBtText) {
        return SingleChoiceDialog.newInstance(title, items, checkedPos, positiveBtText, negativeBtText);
    }

    /**
     * checkedPos holds one flag per item and is passed as is to the multi-choice list; null leaves
     * every item unchecked.
     */
    public static MultipleChoiceDialog createMultipleChoiceDialog(String title, String[] items, boolean[] checkedPos, String positiveBtText, String negativeBtText) {
        return MultipleChoiceDialog.newInstance(title, items, checkedPos, positiveBtText, negativeBtText);
    }

    public static ProgressDialog createProgressDialog(String title, String message) {
        return ProgressDialog.newInstance(title, message);
    }

	/**
	 * The layout is inflated only when the dialog is created, so an invalid id fails when the
	 * dialog is shown rather than here.
	 */
	public static CustomViewDialog createCustomViewDialog(int layoutRes) {
		return CustomViewDialog.newInstance(layoutRes);
	}

    public static FullScreenDialog createFullScreenDialog(int layoutRes) {
        return FullScreenDialog.newInstance(layoutRes);
    }
}
