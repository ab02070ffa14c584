/*
 * A lesson's ID and name, held as strings that have getters but no setters.
 */
package com.solridor.studentapp.entity;

import com.solridor.android.entities.BaseEntity;

public class CurriculumLessonEntity extends BaseEntity {
    private String lessonID, lessonName;

    public String getLessonID() {
        return lessonID;
    }

    public String getLessonName() {
        return lessonName;
    }
}
