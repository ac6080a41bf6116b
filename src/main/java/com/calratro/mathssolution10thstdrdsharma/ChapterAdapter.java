/*
 * Feeds an ExpandableListView from a list of chapter titles, which fixes the group order, and a
 * map from each title to its exercises. Every group or child lookup goes through the title at the
 * group position. Both row kinds come from one helper that inflates a one-line platform layout, or
 * reuses the recycled view, and sets its text.
 */
package com.calratro.mathssolution10thstdrdsharma;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Shows the chapter titles as groups and, under each, the exercises stored for that title.
 */
public class ChapterAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<String> chapterTitles;
    /**
     * Keyed by the exact strings in chapterTitles; a title with no entry makes get return null, so
     * getChildrenCount and getChild throw NullPointerException for that group.
     */
    private final HashMap<String, List<ExerciseItem>> chapterExercises;

    public ChapterAdapter(Context context, List<String> chapterTitles, HashMap<String, List<ExerciseItem>> chapterExercises) {
        this.context = context;
        this.chapterTitles = chapterTitles;
        this.chapterExercises = chapterExercises;
    }

    @Override
    public int getGroupCount() {
        return chapterTitles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return chapterExercises.get(chapterTitles.get(groupPosition)).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return chapterTitles.get(groupPosition);
    }

    @Override
    public ExerciseItem getChild(int groupPosition, int childPosition) {
        return chapterExercises.get(chapterTitles.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position, so children of different groups share ids; with hasStableIds
        // false the list does not rely on ids staying tied to items.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_expandable_list_item_1, getGroup(groupPosition), convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_list_item_1, getChild(groupPosition, childPosition).getDisplayName(), convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Serves both platform layouts because each holds a TextView with id android.R.id.text1; a
     * non-null convertView is reused as is, so it must come from the same layout as the row being
     * built.
     */
    private View row(int layout, String text, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
        return convertView;
    }
}
