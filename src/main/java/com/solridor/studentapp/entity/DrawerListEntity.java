/*
 * One drawer menu row: an int id, a title and an int icon, set once in the constructor and exposed
 * read-only.
 */
package com.solridor.studentapp.entity;

import com.solridor.android.entities.BaseEntity;

public class DrawerListEntity extends BaseEntity {
    private int id, icon;
    private String title;

    /**
     * The arguments come in the order id, title, icon, which differs from the order the fields are
     * declared in.
     */
    public DrawerListEntity(int id, String title, int icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
