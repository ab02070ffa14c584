/*
 * One attendance record: the class date and time, kept as a plain read-only string.
 */
package com.solridor.studentapp.entity;

import com.solridor.android.entities.BaseEntity;

public class AttendanceEntity extends BaseEntity {
    private String classDateTime;

    public String getClassDateTime() {
        return classDateTime;
    }
}
