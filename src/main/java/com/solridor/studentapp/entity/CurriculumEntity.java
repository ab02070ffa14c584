/*
 * A curriculum's ID and name, both strings with getters only, used as read-only data.
 */
package com.solridor.studentapp.entity;

import com.solridor.android.entities.BaseEntity;

public class CurriculumEntity extends BaseEntity {
    private String curriculumID, curriculumName;

    public String getCurriculumID() {
        return curriculumID;
    }

    public String getCurriculumName() {
        return curriculumName;
    }
}
