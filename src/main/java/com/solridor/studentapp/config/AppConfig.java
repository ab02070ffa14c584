/*
 * Caches the signed-in user for the whole process. getInstance keeps one AppConfig per application
 * object, and getAppUserEntity loads the user lazily from preferences through Gson.
 * setAppUserEntity and clear update both the cache and the stored JSON.
 */
package com.solridor.studentapp.config;

import com.google.gson.Gson;
import com.solridor.android.utilities.PreferenceUtility;
import com.solridor.studentapp.StudentApp;
import com.solridor.studentapp.entity.UserEntity;

/**
 * The signed-in user, kept in preferences as JSON. Before sign-in it is an empty UserEntity.
 */
public class AppConfig {
    private static final String USER_KEY = "AppUser";
    private static AppConfig instance;
    private final StudentApp app;
    private UserEntity appUserEntity;

    private AppConfig(StudentApp app) {
        this.app = app;
    }

    public static AppConfig getInstance() {
        // A changed application object gets a fresh instance, so the cached user is dropped and
        // read again from preferences.
        if (instance == null || instance.app != StudentApp.getInstance()) {
            instance = new AppConfig(StudentApp.getInstance());
        }
        return instance;
    }

    public UserEntity getAppUserEntity() {
        if (appUserEntity == null) {
            String json = PreferenceUtility.getString(app, USER_KEY, null);
            appUserEntity = json == null ? new UserEntity() : new Gson().fromJson(json, UserEntity.class);
        }
        return appUserEntity;
    }

    public void setAppUserEntity(UserEntity appUserEntity) {
        // Setting null makes saveUserEntity reload the stored user and write it back unchanged.
        this.appUserEntity = appUserEntity;
        saveUserEntity();
    }

    public void saveUserEntity() {
        PreferenceUtility.putString(app, USER_KEY, new Gson().toJson(getAppUserEntity()));
    }

    public void clear() {
        appUserEntity = new UserEntity();
        PreferenceUtility.putString(app, USER_KEY, null);
    }
}
