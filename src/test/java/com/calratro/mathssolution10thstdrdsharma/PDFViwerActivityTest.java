/*
 * Runs the PDF viewer activity under Robolectric with the PDFView and ad stubs. It checks that the
 * title follows the 1-based page as vertical swipes move through a two-page asset. It also checks
 * that the interstitial dialog appears only after setup and a looper run and closes on destroy.
 * Finally, it checks that each exercise MainActivity lists opens an asset whose first text line is
 * its display name.
 */
package com.calratro.mathssolution10thstdrdsharma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.facebook.ads.AdView;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class PDFViwerActivityTest {
    @Test
    public void showsPageInTitleAndPagesOnSwipeUp() {
        Intent intent = new Intent().putExtra("filePath", "ch8/8_10.pdf").putExtra("fileDisplayName", "Exercise 8.10");
        PDFViwerActivity activity = Robolectric.buildActivity(PDFViwerActivity.class, intent).setup().get();
        // The PDFView stub reports its page count and first page through View.post, and the ad
        // stub reports its load the same way, so the title and the dialog appear only after the
        // main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Exercise 8.10, Page 1/2", activity.getTitle().toString());
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        View pdfView = activity.findViewById(R.id.pdfView);
        swipe(pdfView, 400, 100);
        assertEquals("Exercise 8.10, Page 2/2", activity.getTitle().toString());
        // Already on the last page, a further upward swipe is clamped to page 2, so the title does
        // not change.
        swipe(pdfView, 400, 100);
        assertEquals("Exercise 8.10, Page 2/2", activity.getTitle().toString());
        swipe(pdfView, 100, 400);
        assertEquals("Exercise 8.10, Page 1/2", activity.getTitle().toString());
    }

    @Test
    public void interstitialShowsOnlyWhileTheViewerIsOpen() {
        Intent intent = new Intent().putExtra("filePath", "ch1/1_1.pdf").putExtra("fileDisplayName", "Exercise 1.1");
        // Destroyed before the looper runs, so the ad stub's posted load is expected to be dropped
        // and no dialog ever shown.
        Robolectric.buildActivity(PDFViwerActivity.class, intent).create().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        ActivityController<PDFViwerActivity> controller = Robolectric.buildActivity(PDFViwerActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        controller.pause().stop().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void everyListedExerciseOpensItsOwnPdf() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ExpandableListAdapter adapter = activity.<ExpandableListView>findViewById(R.id.expListView).getExpandableListAdapter();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                ExerciseItem item = (ExerciseItem) adapter.getChild(group, child);
                try (InputStream in = activity.getAssets().open(item.getFilePath());
                     PDDocument document = Loader.loadPDF(in.readAllBytes())) {
                    // The first text line of the PDF must equal the list name, as "Exercise 12.1"
                    // for ch12/12_1.pdf, which catches a path that points at another exercise's
                    // file.
                    assertEquals(item.getDisplayName(), new PDFTextStripper().getText(document).lines().findFirst().get());
                }
            }
        }
    }

    /**
     * Sends down, move and up at the same x, 10 ms apart; only y changes, so 400 to 100 is a
     * 300-pixel upward swipe, which the stub turns into the next page once it reaches the touch
     * slop.
     */
    private static void swipe(View view, float fromY, float toY) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 100, toY, 0));
    }
}
