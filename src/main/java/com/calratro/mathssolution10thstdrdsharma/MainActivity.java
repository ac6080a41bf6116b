/*
 * Shows the book's chapters as an expandable list: each group is a chapter title, and each child
 * is an exercise entry that pairs a PDF asset path with a label. onCreate attaches a banner ad and
 * builds the data with loadChapters. It then hands both structures to ChapterAdapter and registers
 * the list listeners. The title list fixes the group order, while the map, keyed by the same title
 * strings, holds each group's children. A child tap resolves its positions to an entry through
 * both structures and starts PDFViwerActivity with the entry's path and label as extras.
 */
package com.calratro.mathssolution10thstdrdsharma;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    private ChapterAdapter adapter;
    /**
     * Maps each chapter title string to that chapter's exercises. The keys must equal the entries
     * of chapterTitles character for character, because every lookup goes through the title text
     * rather than the index.
     */
    private HashMap<String, List<ExerciseItem>> chapterExercises;
    /**
     * Group order for the list: index i is group position i, both for the adapter and for the
     * child-click lookup.
     */
    private List<String> chapterTitles;
    private ExpandableListView expandableListView;
    private AdView adView;

    /**
     * Creates both structures from scratch, so calling it again replaces the data instead of
     * appending to it. All titles are added first, and each exercise list is then registered under
     * chapterTitles.get(i), so the i-th put must match the i-th title added. Inserting a title in
     * the middle shifts every later index and pairs lists with the wrong chapters.
     */
    private void loadChapters()
    {
        chapterTitles = new ArrayList<String>();
        chapterExercises = new HashMap<String, List<ExerciseItem>>();

        chapterTitles.add("Chapter 1: Real No.");
        chapterTitles.add("Chapter 2: Polynomials");
        chapterTitles.add("Chapter 3: Pair of Linear Equations");
        chapterTitles.add("Chapter 4: Triangles");
        chapterTitles.add("Chapter 5: Trigonometric Ratios");
        chapterTitles.add("Chapter 6: Trigonometric Identities");
        chapterTitles.add("Chapter 7: Statistics");
        chapterTitles.add("Chapter 8: Quadratic Equations");
        chapterTitles.add("Chapter 9: Arithmetic Progressions");
        chapterTitles.add("Chapter 10: Circles");
        chapterTitles.add("Chapter 12: Some Applications of Trigonometry");
        chapterTitles.add("Chapter 13: Probability");
        chapterTitles.add("Chapter 14: Coordinate Geometry");
        chapterTitles.add("Chapter 15: Areas Related to Circles");
        chapterTitles.add("Chapter 16: Surface Areas and Volumes");
        chapterTitles.add("Chapter 17: Constructions");

        List<ExerciseItem> chapter1Exercises = new ArrayList<ExerciseItem>();
        // The first argument is a path relative to the app's assets, because the viewer opens it
        // with fromAsset. The second is the label shown in the list and used as the viewer's
        // title.
        chapter1Exercises.add(new ExerciseItem("ch1/1_1.pdf", "Exercise 1.1"));
        chapter1Exercises.add(new ExerciseItem("ch1/1_2.pdf", "Exercise 1.2"));

        List<ExerciseItem> chapter2Exercises = new ArrayList<ExerciseItem>();
        chapter2Exercises.add(new ExerciseItem("ch2/2_1.pdf", "Exercise 2.1"));
        chapter2Exercises.add(new ExerciseItem("ch2/2_2.pdf", "Exercise 2.2"));
        chapter2Exercises.add(new ExerciseItem("ch2/2_3.pdf", "Exercise 2.3"));

        List<ExerciseItem> chapter3Exercises = new ArrayList<ExerciseItem>();
        chapter3Exercises.add(new ExerciseItem("ch3/3_1.pdf", "Exercise 3.1"));
        chapter3Exercises.add(new ExerciseItem("ch3/3_2.pdf", "Exercise 3.2"));
        chapter3Exercises.add(new ExerciseItem("ch3/3_3.pdf", "Exercise 3.3"));
        chapter3Exercises.add(new ExerciseItem("ch3/3_4.pdf", "Exercise 3.4"));
        chapter3Exercises.add(new ExerciseItem("ch3/3_5.pdf", "Exercise 3.5"));
        chapter3Exercises.add(new ExerciseItem("ch3/3_6.pdf", "Exercise 3.6"));

        List<ExerciseItem> chapter4Exercises = new ArrayList<ExerciseItem>();
        chapter4Exercises.add(new ExerciseItem("ch4/4_1.pdf", "Exercise 4.1"));
        chapter4Exercises.add(new ExerciseItem("ch4/4_2.pdf", "Exercise 4.2"));
        chapter4Exercises.add(new ExerciseItem("ch4/4_3.pdf", "Exercise 4.3"));
        chapter4Exercises.add(new ExerciseItem("ch4/4_4.pdf", "Exercise 4.4"));
        chapter4Exercises.add(new ExerciseItem("ch4/4_5.pdf","Exercise 4.5"));
        chapter4Exercises.add(new ExerciseItem("ch4/4_6.pdf", "Exercise 4.6"));
        chapter4Exercises.add(new ExerciseItem("ch4/4_7.pdf", "Exercise 4.7"));

        List<ExerciseItem> chapter5Exercises = new ArrayList<ExerciseItem>();
        chapter5Exercises.add(new ExerciseItem("ch5/5_1.pdf", "Exercise 5.1"));
        chapter5Exercises.add(new ExerciseItem("ch5/5_2.pdf", "Exercise 5.2"));
        chapter5Exercises.add(new ExerciseItem("ch5/5_3.pdf", "Exercise 5.3"));

        List<ExerciseItem> chapter6Exercises = new ArrayList<ExerciseItem>();
        chapter6Exercises.add(new ExerciseItem("ch6/6_1.pdf", "Exercise 6.1"));
        chapter6Exercises.add(new ExerciseItem("ch6/6_2.pdf", "Exercise 6.2"));

        List<ExerciseItem> chapter7Exercises = new ArrayList<ExerciseItem>();
        chapter7Exercises.add(new ExerciseItem("ch7/7_1.pdf", "Exercise 7.1"));
        chapter7Exercises.add(new ExerciseItem("ch7/7_2.pdf", "Exercise 7.2"));
        chapter7Exercises.add(new ExerciseItem("ch7/7_3.pdf", "Exercise 7.3"));
        chapter7Exercises.add(new ExerciseItem("ch7/7_4.pdf", "Exercise 7.4"));
        chapter7Exercises.add(new ExerciseItem("ch7/7_5.pdf", "Exercise 7.5"));
        chapter7Exercises.add(new ExerciseItem("ch7/7_6.pdf", "Exercise 7.6"));

        List<ExerciseItem> chapter8Exercises = new ArrayList<ExerciseItem>();
        chapter8Exercises.add(new ExerciseItem("ch8/8_1.pdf", "Exercise 8.1"));
        chapter8Exercises.add(new ExerciseItem("ch8/8_2.pdf", "Exercise 8.2"));
        chapter8Exercises.add(new ExerciseItem("ch8/8_3.pdf", "Exercise 8.3"));
        chapter8Exercises.add(new ExerciseItem("ch8/8_4.pdf", "Exercise 8.4"));
        chapter8Exercises.add(new ExerciseItem("ch8/8_5.pdf", "Exercise 8.5"));
        chapter8Exercises.add(new ExerciseItem("ch8/8_6.pdf", "Exercise 8.6"));
        chapter8Exercises.add(new ExerciseItem("ch8/8_7.pdf", "Exercise 8.7"));
        chapter8Exercises.add(new ExerciseItem("ch8/8_8.pdf", "Exercise 8.8"));
        chapter8Exercises.add(new ExerciseItem("ch8/8_9.pdf", "Exercise 8.9"));
        chapter8Exercises.add(new ExerciseItem("ch8/8_10.pdf", "Exercise 8.10"));
        chapter8Exercises.add(new ExerciseItem("ch8/8_11.pdf", "Exercise 8.11"));
        chapter8Exercises.add(new ExerciseItem("ch8/8_12.pdf", "Exercise 8.12"));
        chapter8Exercises.add(new ExerciseItem("ch8/8_13.pdf", "Exercise 8.13"));

        List<ExerciseItem> chapter9Exercises = new ArrayList<ExerciseItem>();
        chapter9Exercises.add(new ExerciseItem("ch9/9_1.pdf", "Exercise 9.1"));
        chapter9Exercises.add(new ExerciseItem("ch9/9_2.pdf", "Exercise 9.2"));
        chapter9Exercises.add(new ExerciseItem("ch9/9_3.pdf", "Exercise 9.3"));
        chapter9Exercises.add(new ExerciseItem("ch9/9_4.pdf", "Exercise 9.4"));
        chapter9Exercises.add(new ExerciseItem("ch9/9_5.pdf", "Exercise 9.5"));

        List<ExerciseItem> chapter10Exercises = new ArrayList<ExerciseItem>();
        chapter10Exercises.add(new ExerciseItem("ch10/10_1.pdf", "Exercise 10.1"));
        chapter10Exercises.add(new ExerciseItem("ch10/10_2.pdf", "Exercise 10.2"));

        List<ExerciseItem> chapter12Exercises = new ArrayList<ExerciseItem>();
        chapter12Exercises.add(new ExerciseItem("ch12/12_1.pdf", "Exercise 12.1"));

        List<ExerciseItem> chapter13Exercises = new ArrayList<ExerciseItem>();
        chapter13Exercises.add(new ExerciseItem("ch13/13_1.pdf", "Exercise 13.1"));
        chapter13Exercises.add(new ExerciseItem("ch13/13_2.pdf", "Exercise 13.2"));

        List<ExerciseItem> chapter14Exercises = new ArrayList<ExerciseItem>();
        chapter14Exercises.add(new ExerciseItem("ch14/14_1.pdf", "Exercise 14.1"));
        chapter14Exercises.add(new ExerciseItem("ch14/14_2.pdf", "Exercise 14.2"));
        chapter14Exercises.add(new ExerciseItem("ch14/14_3.pdf", "Exercise 14.3"));
        chapter14Exercises.add(new ExerciseItem("ch14/14_4.pdf", "Exercise 14.4"));
        chapter14Exercises.add(new ExerciseItem("ch14/14_5.pdf", "Exercise 14.5"));

        List<ExerciseItem> chapter15Exercises = new ArrayList<ExerciseItem>();
        chapter15Exercises.add(new ExerciseItem("ch15/15_1.pdf", "Exercise 15.1"));
        chapter15Exercises.add(new ExerciseItem("ch15/15_2.pdf", "Exercise 15.2"));
        chapter15Exercises.add(new ExerciseItem("ch15/15_3.pdf", "Exercise 15.3"));
        chapter15Exercises.add(new ExerciseItem("ch15/15_4.pdf", "Exercise 15.4"));

        List<ExerciseItem> chapter16Exercises = new ArrayList<ExerciseItem>();
        chapter16Exercises.add(new ExerciseItem("ch16/16_1.pdf", "Exercise 16.1"));
        chapter16Exercises.add(new ExerciseItem("ch16/16_2.pdf", "Exercise 16.2"));
        chapter16Exercises.add(new ExerciseItem("ch16/16_3.pdf", "Exercise 16.3"));

        List<ExerciseItem> chapter17Exercises = new ArrayList<ExerciseItem>();
        chapter17Exercises.add(new ExerciseItem("ch17/17_1.pdf", "Exercise 17.1"));
        chapter17Exercises.add(new ExerciseItem("ch17/17_2.pdf", "Exercise 17.2"));
        chapter17Exercises.add(new ExerciseItem("ch17/17_3.pdf", "Exercise 17.3"));

        // Keyed by title text, so if two titles were identical they would share one key and the
        // later put would replace the earlier list.
        chapterExercises.put(chapterTitles.get(0), chapter1Exercises);
        chapterExercises.put(chapterTitles.get(1), chapter2Exercises);
        chapterExercises.put(chapterTitles.get(2), chapter3Exercises);
        chapterExercises.put(chapterTitles.get(3), chapter4Exercises);
        chapterExercises.put(chapterTitles.get(4), chapter5Exercises);
        chapterExercises.put(chapterTitles.get(5), chapter6Exercises);
        chapterExercises.put(chapterTitles.get(6), chapter7Exercises);
        chapterExercises.put(chapterTitles.get(7), chapter8Exercises);
        chapterExercises.put(chapterTitles.get(8), chapter9Exercises);
        chapterExercises.put(chapterTitles.get(9), chapter10Exercises);
        // Index 10 holds the Chapter 12 title, so chapter12Exercises goes here, one step after
        // chapter10Exercises at index 9.
        chapterExercises.put(chapterTitles.get(10), chapter12Exercises);
        chapterExercises.put(chapterTitles.get(11), chapter13Exercises);
        chapterExercises.put(chapterTitles.get(12), chapter14Exercises);
        chapterExercises.put(chapterTitles.get(13), chapter15Exercises);
        chapterExercises.put(chapterTitles.get(14), chapter16Exercises);
        chapterExercises.put(chapterTitles.get(15), chapter17Exercises);

    }
		@Override
		public void onBackPressed() {
			// Default back handling runs first, and finish() then ends the activity if it is still
			// running.
			super.onBackPressed();
			finish();
		}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
		// Hide ActionBar
		getSupportActionBar().hide();
		
		// Add banner
        adView = new AdView(this, "BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		// findViewById only works after setContentView above, and banner_container must exist in
		// activity_main. The banner is added to that container before it is asked to load.
		LinearLayout adContainer = findViewById(R.id.banner_container);
		adContainer.addView(adView);
		adView.loadAd();
		

        expandableListView = findViewById(R.id.expListView);
        // Must run before the adapter is built, because the adapter receives these two fields;
        // called later, the constructor would be given nulls.
        loadChapters();
        adapter = new ChapterAdapter(this, chapterTitles, chapterExercises);
        expandableListView.setAdapter(adapter);
        expandableListView.setOnGroupClickListener(new GroupClickListener());
        expandableListView.setOnGroupExpandListener(new GroupExpandListener());
        expandableListView.setOnGroupCollapseListener(new GroupCollapseListener());
        expandableListView.setOnChildClickListener(new ChildClickListener());
    }
	
	@Override
	protected void onDestroy() {
		// adView is assigned only in onCreate, so this check covers a destroy that follows an
		// onCreate which never reached that line. Ad resources are released before the superclass
		// teardown.
		if (adView != null) {
			adView.destroy();
		}

		super.onDestroy();
	}

    class GroupClickListener implements ExpandableListView.OnGroupClickListener {
        @Override
        public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
            // Returning false leaves the click unhandled, so ExpandableListView performs its
            // default expand or collapse of the tapped group.
            return false;
        }
    }

    class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
        @Override
        public void onGroupExpand(int groupPosition) {
        }
    }

    class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
        @Override
        public void onGroupCollapse(int groupPosition) {
        }
    }

    class ChildClickListener implements ExpandableListView.OnChildClickListener {
        @Override
        public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
			Intent intent = new Intent();
			
			// Resolves the tap in two steps: group position to title, then title to list, then
			// child position to entry. For example, group 10, child 0 gives the Chapter 12 title,
			// then ch12/12_1.pdf with the label "Exercise 12.1". The extra keys "filePath" and
			// "fileDisplayName" must match the keys PDFViwerActivity reads.
			intent.setClass(getApplicationContext(), PDFViwerActivity.class).putExtra("filePath", chapterExercises.get(chapterTitles.get(groupPosition)).get(childPosition).getFilePath());
            intent.setClass(getApplicationContext(), PDFViwerActivity.class).putExtra("fileDisplayName", chapterExercises.get(chapterTitles.get(groupPosition)).get(childPosition).getDisplayName());
            startActivity(intent);
           
            // Returning false reports the click as unhandled after the viewer has already been
            // started.
            return false;
        }
    }
}
