/*
 * Drives MainActivity under Robolectric and checks the chapter list it builds: the count and order
 * of the chapter groups, that tapping an exercise starts the PDF viewer with that exercise's asset
 * path and name, and that every exercise path lies in its chapter's folder. Both tests read the
 * data only through the adapter the list holds.
 */
package com.calratro.mathssolution10thstdrdsharma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void listsChaptersAndOpensTappedExercise() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertFalse(activity.getSupportActionBar().isShowing());
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        ExpandableListView list = activity.findViewById(R.id.expListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(16, adapter.getGroupCount());
        assertEquals("Chapter 1: Real No.", adapter.getGroup(0));
        // Index 10 holds chapter 12, so group positions are not chapter numbers minus one.
        assertEquals("Chapter 12: Some Applications of Trigonometry", adapter.getGroup(10));

        assertTrue(list.expandGroup(10));
        // performItemClick takes the flat position, which counts the group rows and expanded
        // children above this row, not the child index.
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(10, 0));
        TextView row = (TextView) adapter.getChildView(10, 0, true, null, list);
        assertEquals("Exercise 12.1", row.getText().toString());
        // For a child row the flat list's isEnabled follows isChildSelectable; a disabled row
        // would not start the viewer.
        assertTrue(list.getAdapter().isEnabled(position));
        list.performItemClick(row, position, adapter.getChildId(10, 0));

        // Robolectric records the started intent instead of launching the activity, so its target
        // and extras can be read here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFViwerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ch12/12_1.pdf", started.getStringExtra("filePath"));
        assertEquals("Exercise 12.1", started.getStringExtra("fileDisplayName"));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyExerciseLiesInItsChaptersFolder() {
        ExpandableListAdapter adapter = Robolectric.setupActivity(MainActivity.class).<ExpandableListView>findViewById(R.id.expListView).getExpandableListAdapter();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            // lookingAt anchors the match at the start of the title; for "Chapter 12: Some
            // Applications of Trigonometry" group(1) is "12", so every path in that group must
            // begin with "ch12/".
            Matcher chapter = Pattern.compile("Chapter (\\d+):").matcher((String) adapter.getGroup(group));
            assertTrue(chapter.lookingAt());
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                String filePath = ((ExerciseItem) adapter.getChild(group, child)).getFilePath();
                assertTrue(filePath, filePath.startsWith("ch" + chapter.group(1) + "/"));
            }
        }
    }
}
