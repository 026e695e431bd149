/*
 * Robolectric tests for each CustomDialogBuilder factory. Each test builds a dialog fragment
 * through the builder and shows it in AppActivity with show. It then reads the resulting dialog's
 * title, message, buttons and list by their AppCompat or platform ids. Callbacks are recorded as
 * strings in calls, so one assertion on calls.toString checks both which callbacks fired and in
 * what order.
 */
package cn.ixlarel.commonandroidlibrary.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.ixlarel.commonandroidlibrary.AppActivity;
import cn.ixlarel.commonandroidlibrary.views.dialogs.CustomViewDialog;
import cn.ixlarel.commonandroidlibrary.views.dialogs.FullScreenDialog;
import cn.ixlarel.commonandroidlibrary.views.dialogs.InformWithChoiceDialog;
import cn.ixlarel.commonandroidlibrary.views.dialogs.InformWithConfirmDialog;
import cn.ixlarel.commonandroidlibrary.views.dialogs.MultipleChoiceDialog;
import cn.ixlarel.commonandroidlibrary.views.dialogs.ProgressDialog;
import cn.ixlarel.commonandroidlibrary.views.dialogs.SingleChoiceDialog;
import cn.ixlarel.commonandroidlibrary.views.dialogs.SingleChoiceWithoutConfirmDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogBuilderTest {

    /**
     * Three items make positions 0 to 2 valid, so the checked index 5 used below is out of range.
     */
    private static final String[] ITEMS = {"a", "b", "c"};

    private final AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    /**
     * JUnit makes a new test object for each test, so every test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * fragment.show only queues a transaction. executePendingTransactions commits it so
     * onCreateDialog has run, and idling the looper lets the dialog finish showing before
     * getDialog is read.
     */
    private Dialog show(DialogFragment fragment) {
        fragment.show(activity.getSupportFragmentManager(), "dialog");
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(getMainLooper()).idle();
        return fragment.getDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String title(Dialog dialog) {
        return text(dialog, android.support.v7.appcompat.R.id.alertTitle);
    }

    /**
     * AlertDialog keeps its button views even when no label was given and only hides them, so
     * visibility, not null, tells whether a button was set.
     */
    private static boolean hasButton(AlertDialog dialog, int which) {
        return dialog.getButton(which).getVisibility() == View.VISIBLE;
    }

    private void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Clicks the row at the given position and passes the position as the id too; the idle lets
     * the click listener's work finish before the checks.
     */
    private void clickItem(AlertDialog dialog, int position) {
        ListView list = dialog.getListView();
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * One class serves the three listener interfaces. The two onItemClicked overloads write
     * different strings, so single-choice and multiple-choice reports can be told apart in calls.
     */
    private class ButtonsListener implements SingleChoiceDialog.DialogButtonsClickListener,
            MultipleChoiceDialog.DialogButtonsClickListener, InformWithChoiceDialog.DialogButtonsClickListener {
        @Override
        public void onItemClicked(int position) {
            calls.add("item " + position);
        }

        @Override
        public void onItemClicked(int position, boolean isSelected) {
            calls.add("item " + position + " " + isSelected);
        }

        @Override
        public void positiveBtClick() {
            calls.add("positive");
        }

        @Override
        public void negativeBtClick() {
            calls.add("negative");
        }
    }

    @Test
    public void informWithConfirmShowsAndReportsClick() {
        InformWithConfirmDialog fragment = CustomDialogBuilder.createInformWithConfirmDialog("Title", "Message", "OK");
        fragment.setListener(new InformWithConfirmDialog.DialogButtonsClickListener() {
            @Override
            public void positiveBtClick() {
                calls.add("positive");
            }
        });
        AlertDialog dialog = (AlertDialog) show(fragment);
        assertEquals("Title", title(dialog));
        assertEquals("Message", text(dialog, android.R.id.message));
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("[positive]", calls.toString());
    }

    @Test
    public void informWithConfirmWithoutButtonText() {
        // An empty confirm label means the builder adds no positive button, so it stays hidden.
        AlertDialog dialog = (AlertDialog) show(CustomDialogBuilder.createInformWithConfirmDialog("Title", "Message", ""));
        assertFalse(hasButton(dialog, DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void informWithChoiceShowsAndReportsClicks() {
        InformWithChoiceDialog fragment = CustomDialogBuilder.createInformWithChoiceDialog("Title", "Message", "Yes", "No");
        fragment.setListener(new ButtonsListener());
        AlertDialog dialog = (AlertDialog) show(fragment);
        assertEquals("Title", title(dialog));
        assertEquals("Message", text(dialog, android.R.id.message));
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Only the negative button is clicked, so calls holding just "negative" also shows that
        // the positive callback did not fire.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("[negative]", calls.toString());
    }

    @Test
    public void informWithChoiceWithoutNegativeText() {
        // A null negative label leaves that button out, while the positive one still reports to
        // the listener.
        InformWithChoiceDialog fragment = CustomDialogBuilder.createInformWithChoiceDialog("Title", "Message", "Yes", null);
        fragment.setListener(new ButtonsListener());
        AlertDialog dialog = (AlertDialog) show(fragment);
        assertFalse(hasButton(dialog, DialogInterface.BUTTON_NEGATIVE));
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("[positive]", calls.toString());
    }

    @Test
    public void singleChoiceWithoutConfirmReportsItemClick() {
        SingleChoiceWithoutConfirmDialog fragment = CustomDialogBuilder.createSingleChoiceWithoutConfirmDialog("Pick", ITEMS);
        fragment.setListener(new SingleChoiceWithoutConfirmDialog.DialogButtonsClickListener() {
            @Override
            public void onItemClicked(int position) {
                calls.add("item " + position);
            }
        });
        AlertDialog dialog = (AlertDialog) show(fragment);
        assertEquals("Pick", title(dialog));
        assertEquals(3, dialog.getListView().getCount());
        assertFalse(hasButton(dialog, DialogInterface.BUTTON_POSITIVE));
        clickItem(dialog, 1);
        assertEquals("[item 1]", calls.toString());
    }

    @Test
    public void singleChoiceShowsCheckedItemAndReportsClicks() {
        // Arguments: title, items, checked index 2, positive label "OK", and an empty negative
        // label, so no negative button is shown.
        SingleChoiceDialog fragment = CustomDialogBuilder.createSingleChoiceDialog("Pick", ITEMS, 2, "OK", "");
        fragment.setListener(new ButtonsListener());
        AlertDialog dialog = (AlertDialog) show(fragment);
        assertEquals("Pick", title(dialog));
        assertEquals(3, dialog.getListView().getCount());
        assertEquals(2, dialog.getListView().getCheckedItemPosition());
        assertFalse(hasButton(dialog, DialogInterface.BUTTON_NEGATIVE));
        clickItem(dialog, 1);
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // The row click is reported before the positive click, so the single-choice dialog reports
        // each tap as it happens, not only on confirm.
        assertEquals("[item 1, positive]", calls.toString());
    }

    @Test
    public void singleChoiceOutOfRangeChecksFirstItem() {
        // Checked index 5 is past the three items, and the dialog falls back to checking row 0.
        AlertDialog dialog = (AlertDialog) show(CustomDialogBuilder.createSingleChoiceDialog("Pick", ITEMS, 5, "OK", "Cancel"));
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
    }

    @Test
    public void multipleChoiceShowsCheckedItemsAndReportsClicks() {
        // The checked array holds one flag per item. The empty positive label leaves only the
        // Cancel button.
        MultipleChoiceDialog fragment = CustomDialogBuilder.createMultipleChoiceDialog("Pick", ITEMS,
                new boolean[]{true, false, true}, "", "Cancel");
        fragment.setListener(new ButtonsListener());
        AlertDialog dialog = (AlertDialog) show(fragment);
        assertEquals("Pick", title(dialog));
        ListView list = dialog.getListView();
        assertEquals(3, list.getCount());
        assertTrue(list.isItemChecked(0));
        assertFalse(list.isItemChecked(1));
        assertFalse(hasButton(dialog, DialogInterface.BUTTON_POSITIVE));
        clickItem(dialog, 1);
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        // Row 1 starts unchecked, so clicking it reports true, the row's new state, followed by
        // the negative click.
        assertEquals("[item 1 true, negative]", calls.toString());
    }

    @Test
    public void progressShowsTitleMessageAndIndicator() {
        AlertDialog dialog = (AlertDialog) show(CustomDialogBuilder.createProgressDialog("Wait", "Loading"));
        assertEquals("Wait", title(dialog));
        assertEquals("Loading", text(dialog, android.R.id.message));
        // setView puts the progress bar inside AppCompat's custom frame, so the bar is that
        // frame's first child.
        ProgressBar progressBar = (ProgressBar) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0);
        assertTrue(progressBar.isIndeterminate());
        assertFalse(hasButton(dialog, DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void customViewListenerGetsInflatedLayout() {
        final List<View> views = new ArrayList<>();
        // simple_list_item_1 has a TextView with id text1 as its root, so the inflated view handed
        // to the listener can be matched against the dialog's text1.
        CustomViewDialog fragment = CustomDialogBuilder.createCustomViewDialog(android.R.layout.simple_list_item_1);
        fragment.setListener(new CustomViewDialog.DialogButtonsClickListener() {
            @Override
            public void setListener(View view) {
                views.add(view);
            }
        });
        Dialog dialog = show(fragment);
        assertEquals(1, views.size());
        // assertSame shows that the listener got the very view the dialog displays, not a separate
        // inflation, and the size check shows it was called once.
        assertSame(views.get(0), dialog.findViewById(android.R.id.text1));
    }

    @Test
    public void fullScreenShowsLayoutWithoutTitleAndWiresIt() {
        FullScreenDialog fragment = CustomDialogBuilder.createFullScreenDialog(android.R.layout.simple_list_item_1);
        fragment.setListener(new FullScreenDialog.DialogButtonsClickListener() {
            @Override
            public void setListener(View view) {
                ((TextView) view.findViewById(android.R.id.text1)).setText("wired");
            }
        });
        Dialog dialog = show(fragment);
        // The window must carry FEATURE_NO_TITLE, so no title area is shown.
        assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // The text set inside the listener appears in the shown dialog, so the listener runs on
        // the displayed layout.
        assertEquals("wired", text(dialog, android.R.id.text1));
    }
}
