package com.calratro.mathssolution10thstdrdsharma;

/**
 * One exercise of a chapter: the asset path of its PDF and the name shown in the list.
 */
public class ExerciseItem {
    private final String filePath;
    private final String displayName;

    public ExerciseItem(String filePath, String displayName) {
        this.filePath = filePath;
        this.displayName = displayName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getDisplayName() {
        return displayName;
    }
}
