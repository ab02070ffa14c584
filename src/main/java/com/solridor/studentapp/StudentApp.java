/*
 * Application subclass that, when the process starts, stores itself in a static field and then
 * builds and initializes the single ServiceFactory that callers reach through
 * getInstance().getServiceFactory().
 */
package com.solridor.studentapp;

import android.app.Application;

import com.solridor.studentapp.service.ServiceFactory;

import java.util.HashMap;

public class StudentApp extends Application {

    /**
     * Null until onCreate runs, so getInstance is only usable after the platform has created the
     * application.
     */
    private static StudentApp instance;
    private ServiceFactory serviceFactory;
    private final HashMap<String, Boolean> fabStates = new HashMap<>(2);

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        serviceFactory = new ServiceFactory();
        // The application context lives as long as the process, unlike an activity's context.
        serviceFactory.initialize(getApplicationContext());
    }

    public static StudentApp getInstance() {
        return instance;
    }

    public ServiceFactory getServiceFactory() {
        return serviceFactory;
    }
}
