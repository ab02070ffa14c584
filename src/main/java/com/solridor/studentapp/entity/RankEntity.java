/*
 * Holds one rank record as three read-only strings: the rank's name, the name of its rank system,
 * and the date achieved.
 */
package com.solridor.studentapp.entity;

import com.solridor.android.entities.BaseEntity;

public class RankEntity extends BaseEntity {
    private String rankName, rankSystemName, dateAchieved;

    public String getRankName() {
        return rankName;
    }

    public String getRankSystemName() {
        return rankSystemName;
    }

    public String getDateAchieved() {
        return dateAchieved;
    }
}
