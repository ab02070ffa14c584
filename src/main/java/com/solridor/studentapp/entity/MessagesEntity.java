/*
 * A message's text and a position value, both held as strings and only read.
 */
package com.solridor.studentapp.entity;

import com.solridor.android.entities.BaseEntity;

public class MessagesEntity extends BaseEntity {
    private String message, position;

    public String getMessage() {
        return message;
    }

    public String getPosition() {
        return position;
    }
}
