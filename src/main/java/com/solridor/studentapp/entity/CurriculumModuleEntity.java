/*
 * A module's ID and display name, both plain strings exposed through getters only.
 */
package com.solridor.studentapp.entity;

import com.solridor.android.entities.BaseEntity;

public class CurriculumModuleEntity extends BaseEntity {
    private String moduleID, moduleName;

    public String getModuleID() {
        return moduleID;
    }

    public String getModuleName() {
        return moduleName;
    }
}
