/*
 * Class schedule reply: one classSchedule string beside BaseResponse's fields, passed whole to
 * setTextFields.
 */
package com.solridor.studentapp.service.response;

import com.solridor.android.service.response.BaseResponse;

public class ClassScheduleResponse extends BaseResponse {
    private String classSchedule;

    public String getClassSchedule() {
        return classSchedule;
    }
}
