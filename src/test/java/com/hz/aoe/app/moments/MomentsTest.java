/*
 * Drives the moments posting flow with Robolectric: choosing pictures through a picker result,
 * removing them in the image viewer, checking the send form, and seeing a post appear in the
 * moments list. The pick helper writes a real PNG into a temporary folder, taps the grid's last
 * cell and feeds the picker's result straight back into SendRevenueActivity, then waits for the
 * grid to grow. Robolectric only records activities started for result, so each test finds the
 * recorded intent, starts the target itself and passes that activity's result code and intent back
 * with receiveResult.
 */
package com.hz.aoe.app.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hz.aoe.AppTestSupport;
import com.hz.aoe.R;
import com.hz.aoe.app.moments.dialog.SendMomentsDialog;
import com.hz.aoe.app.moments.ui.GameMomentsActivity;
import com.hz.aoe.app.moments.ui.PlusImageActivity;
import com.hz.aoe.app.moments.ui.SendRevenueActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class MomentsTest extends AppTestSupport {

    /**
     * Each test gets a fresh directory that is deleted afterwards, so file names like a.png can
     * repeat across tests but not within one.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Taps the last grid cell (the add cell) and answers the picker with a new picture file. */
    private void pick(SendRevenueActivity send, String name) throws Exception {
        // newFile throws if the name already exists in this test's folder, so every pick in one
        // test needs a distinct name.
        File file = tmp.newFile(name);
        // A 16x16 RGB image written as PNG makes the file a decodable picture rather than an empty
        // file.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", file);
        GridView grid = send.findViewById(R.id.gv_add_pic);
        // The count is read before the tap: with n pictures below the limit the grid holds n
        // pictures plus the add cell, so index cells - 1 is the add cell.
        int cells = grid.getAdapter().getCount();
        // performItemClick needs the child view, which exists only after layout, so this waits for
        // every cell to be drawn.
        waitFor("grid laid out", () -> grid.getChildCount() == cells);
        Field guard = DoubleUtils.class.getDeclaredField("lastClickTime"); // the picker's double-tap guard
        guard.setAccessible(true);
        // Setting the static lastClickTime to 0 makes the next tap look long after the previous
        // one, so back-to-back picks in one test are not swallowed by the guard.
        guard.setLong(null, 0);
        grid.performItemClick(grid.getChildAt(cells - 1), cells - 1, cells - 1);
        // The picker is never really launched; its recorded intent is what the fake result below
        // is matched against.
        ShadowActivity.IntentForResult picker = startedForResult(send, PictureSelectorActivity.class);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        shadowOf(send).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Worked case: from no pictures, cells is 1, so after the pick the count must be min(3, 2)
        // = 2 with item 0 set; from two pictures, cells is 3 and the count stays min(3, 4) = 3,
        // because the third picture takes the add cell's place and item 2 must now be non-null.
        waitFor("picture uploaded", () -> grid.getAdapter().getCount() == Math.min(3, cells + 1)
                && grid.getAdapter().getItem(cells - 1) != null);
    }

    @Test
    public void postWithPicturesShowsFirstInMoments() throws Exception {
        loggedInMain();
        // The controller is kept so the moments screen can be stopped while the send screen runs
        // and then brought back to show the new post.
        ActivityController<GameMomentsActivity> momentsCtl = start(GameMomentsActivity.class, null);
        GameMomentsActivity moments = momentsCtl.get();
        click(moments.findViewById(R.id.tv_moments_send));
        Intent sendIntent = waitForStarted(moments);
        momentsCtl.pause().stop();
        SendRevenueActivity send = start(SendRevenueActivity.class, sendIntent).get();
        pick(send, "a.png");
        pick(send, "b.png");
        pick(send, "c.png");

        // three chosen: the last cell is a picture, it opens the viewer; one is removed there
        GridView grid = send.findViewById(R.id.gv_add_pic);
        // With three pictures there is no add cell, so the grid must have exactly three children
        // before cell 2 is tapped.
        waitFor("grid laid out", () -> grid.getChildCount() == 3);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        ShadowActivity.IntentForResult viewerIntent = startedForResult(send, PlusImageActivity.class);
        PlusImageActivity viewer = start(PlusImageActivity.class, viewerIntent.intent).get();
        click(viewer.findViewById(R.id.tv_plus_image_delete));
        // The test pins the exact result code the viewer reports after a delete, then passes that
        // code and intent back to the send screen unchanged.
        assertEquals(11, shadowOf(viewer).getResultCode());
        shadowOf(send).receiveResult(viewerIntent.intent, shadowOf(viewer).getResultCode(),
                shadowOf(viewer).getResultIntent());
        assertEquals(3, grid.getAdapter().getCount()); // two pictures and the add cell
        // Index 2 is the add cell again, whose adapter item is null.
        assertNull(grid.getAdapter().getItem(2));

        ((EditText) send.findViewById(R.id.et_send_revenue_context)).setText("My first payout");
        click(send.findViewById(R.id.tv_send_revenue));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SendMomentsDialog && dialog.isShowing());
        // Tapping the dialog button before the listener is set would find nothing to run, so the
        // test waits for the post to be accepted first.
        waitFor("post accepted", () -> listenerOf(dialog) != null);
        click(dialog.findViewById(R.id.tv_send_moments_btn));
        assertTrue(send.isFinishing());

        // back on the moments list: the post is on top, with its two pictures
        momentsCtl.restart().resume();
        RecyclerView list = moments.findViewById(R.id.rv_moments);
        waitFor("post listed", () -> list.getChildCount() > 0 && "My first payout".equals(
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_moments_content)).getText().toString()));
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_moments_pic2).getVisibility());
        // INVISIBLE rather than GONE: the third slot keeps its space when a post has only two
        // pictures.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.iv_moments_pic3).getVisibility());
    }

    @Test
    public void viewerShowsAndDeletesTheTappedPicture() throws Exception {
        loggedIn();
        SendRevenueActivity send = start(SendRevenueActivity.class, null).get();
        // picked in the reverse of a HashMap's order of their paths, so the two orders differ
        Map<String, String> byPath = new HashMap<>();
        // The map is keyed by each file's full path in the temporary folder, the same path pick
        // gives the picker.
        for (String name : new String[]{"red.png", "green.png", "blue.png"}) {
            byPath.put(new File(tmp.getRoot(), name).getPath(), name);
        }
        // A HashMap's values come out in the order of its keys' hashes; reversing that list makes
        // the pick order, and so the grid order, differ from the path-hash order.
        List<String> names = new ArrayList<>(new HashMap<>(byPath).values());
        Collections.reverse(names);
        for (String name : names) {
            pick(send, name);
        }
        GridView grid = send.findViewById(R.id.gv_add_pic);
        // The taps go to cell 0 of 3, cell 1 of 2, then cell 0 of 1, so the viewer label must read
        // 1/3, then 2/2, then 1/1.
        int[] cells = {0, 1, 0};
        for (int left = 3; left > 0; left--) {
            int cell = cells[3 - left];
            // The item is captured before the tap so it can be looked for after the deletion.
            Object tapped = grid.getAdapter().getItem(cell);
            // After a deletion the grid holds left pictures plus the add cell, so the children
            // must match the adapter count before tapping.
            waitFor("grid laid out", () -> grid.getChildCount() == grid.getAdapter().getCount());
            grid.performItemClick(grid.getChildAt(cell), cell, cell);
            ShadowActivity.IntentForResult viewerIntent = startedForResult(send, PlusImageActivity.class);
            PlusImageActivity viewer = start(PlusImageActivity.class, viewerIntent.intent).get();
            assertEquals((cell + 1) + "/" + left,
                    ((TextView) viewer.findViewById(R.id.tv_plus_image_position)).getText().toString());
            click(viewer.findViewById(R.id.tv_plus_image_delete));
            shadowOf(send).receiveResult(viewerIntent.intent, shadowOf(viewer).getResultCode(),
                    shadowOf(viewer).getResultIntent());
            List<Object> shown = new ArrayList<>();
            // Only the first left - 1 items are pictures after one is deleted; the next index is
            // the add cell, whose null item must not be counted.
            for (int i = 0; i < left - 1; i++) {
                shown.add(grid.getAdapter().getItem(i));
            }
            // This fails if the tapped picture survives, for example when a different one was
            // deleted, or if a null gap appears among the pictures.
            assertFalse(tapped + " left in " + shown, shown.contains(tapped) || shown.contains(null));
        }
    }

    @Test
    public void checksStopPostWithoutTextOrPicture() throws Exception {
        startApp();
        SendRevenueActivity send = start(SendRevenueActivity.class, null).get();
        EditText text = send.findViewById(R.id.et_send_revenue_context);
        TextView hint = send.findViewById(R.id.tv_error_hint);

        // Whitespace-only text counts as no content, so the content hint is the first check to
        // fire.
        text.setText("   ");
        click(send.findViewById(R.id.tv_send_revenue));
        assertEquals(send.getString(R.string.not_share_content), hint.getText().toString());

        // With real text but no picture, the picture check fires instead.
        text.setText("No picture");
        click(send.findViewById(R.id.tv_send_revenue));
        assertEquals(send.getString(R.string.upload_pictures), hint.getText().toString());
        // Neither attempt passed the checks, so no confirm dialog was ever shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Discards recorded for-result starts until one targets the given class. If none matches,
     * getNextStartedActivityForResult returns null and r.intent throws a NullPointerException.
     */
    private static ShadowActivity.IntentForResult startedForResult(Activity activity, Class<?> type) {
        ShadowActivity.IntentForResult r;
        do {
            r = shadowOf(activity).getNextStartedActivityForResult();
        } while (!r.intent.getComponent().getClassName().equals(type.getName()));
        return r;
    }

    /** Set once the post is accepted. */
    private static Object listenerOf(Dialog dialog) {
        // The field is private, so it is read by reflection; any reflection failure becomes an
        // AssertionError carrying the cause, which fails the test.
        try {
            Field f = SendMomentsDialog.class.getDeclaredField("sendDismissListener");
            f.setAccessible(true);
            return f.get(dialog);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
