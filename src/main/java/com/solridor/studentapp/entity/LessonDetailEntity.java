/*
 * Lesson detail: title, description and media URL, all plain strings that this class exposes
 * through getters only.
 */
package com.solridor.studentapp.entity;

import com.solridor.android.entities.BaseEntity;

public class LessonDetailEntity extends BaseEntity {
    private String lessonTitle, lessonDescription, lessonMediaURL;

    public String getLessonTitle() {
        return lessonTitle;
    }

    public String getLessonDescription() {
        return lessonDescription;
    }

    public String getLessonMediaURL() {
        return lessonMediaURL;
    }
}
