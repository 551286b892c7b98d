/*
 * Holds a story's title and text, read through getters; label is not set by the constructor and
 * stays null.
 */
package com.solvinia.doheinhindi.model;

/**
 * Model class for a story. **/
public final class StoryRecord
{
    public final String getStory() {
        return story;
    }

    public final String getTitle() {
        return title;
    }

    String title;
    String story;
    String label;

    public StoryRecord(String titlew, String storyw) {
        title = titlew;
        story = storyw;
    }
}
