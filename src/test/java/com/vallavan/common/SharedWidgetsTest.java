/*
 * Checks the shared widgets and utilities other screens build on: CustomDialog, the popup helper,
 * SharedPreferencesUtils and FileUtils, each through a plain Robolectric activity.
 */
package com.vallavan.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vallavan.common.utils.FileUtils;
import com.vallavan.common.utils.SharedPreferencesUtils;
import com.vallavan.common.weight.CommonFunction;
import com.vallavan.common.weight.CustomDialog;
import com.vallavan.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SharedWidgetsTest {
    /**
     * A new activity per test, since JUnit makes a fresh instance for each test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void customDialogWithoutCancelWordClosesOnlyThroughConfirm() {
        boolean[] confirmed = new boolean[1];
        CustomDialog dialog = new CustomDialog(activity);
        // A null cancel text hides the cancel button and makes the dialog close only through
        // confirm, not through back.
        dialog.showCustomDialog(activity, "msg", "OK", null, v -> confirmed[0] = true, null);

        assertEquals(View.GONE, dialog.findViewById(R.id.but_cancel).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.but_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(confirmed[0]);
    }

    @Test
    public void popupDimsTheActivityUntilDismissed() {
        TextView content = new TextView(activity);
        PopupWindow popup = CommonFunction.getInstance().initPopupWindow(activity, content, null, 3, 0, 1, 0.5f, true, true);
        assertFalse(popup.isShowing());
        // Creating the popup already dims the window to the given alpha before it is shown;
        // dismissal brings it back to 1.
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0f);

        popup.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);
        popup.dismiss();
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void preferencesFileNameIsSharedByAllHolders() {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(activity);
        // A missing key reads as the empty string, not null.
        assertEquals("", prefs.get("missing"));
        prefs.put("key", "a");
        SharedPreferencesUtils.getInstance(activity, "other");
        // The file name is shared, not kept per instance: asking for "other" makes the earlier
        // prefs read from that file, where "key" is unset.
        assertEquals("", prefs.get("key"));
        SharedPreferencesUtils.getInstance(activity, null);
        prefs.put("key", "b");
        SharedPreferencesUtils.getInstance(activity, "sp_data");
        // Returning to "sp_data" finds "a" again, so the "b" written after the null name did not
        // go into that file.
        assertEquals("a", prefs.get("key"));
    }

    @Test
    public void fileUtilsKeepsOnlyTheLastRead() throws Exception {
        try (FileOutputStream out = activity.openFileOutput("saved.ini", Activity.MODE_PRIVATE)) {
            out.write("NAME=saved\n".getBytes());
        }
        FileUtils fileUtils = new FileUtils().with(activity);
        assertEquals("saved", fileUtils.readFrom("saved.ini").getProperty("NAME"));
        assertNull(fileUtils.readFromAssets("missing.ini"));
        // A failed asset read replaces the kept properties with nothing, so the earlier value is
        // gone.
        assertNull(fileUtils.getProperty("NAME"));
    }
}
