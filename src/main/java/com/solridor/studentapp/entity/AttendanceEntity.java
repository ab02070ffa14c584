package com.solridor.studentapp.entity;

import com.solridor.android.entities.BaseEntity;

public class AttendanceEntity extends BaseEntity {
    private String classDateTime, className;

    public String getClassDateTime() {
        return classDateTime;
    }

    public String getClassName() {
        return className;
    }
}
