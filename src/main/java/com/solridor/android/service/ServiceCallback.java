package com.solridor.android.service;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.interfaces.ServiceSecondaryEventHandler;

/**
 * Receives a service call's outcome. The handler hears of the start and end of the call; nothing
 * is delivered once the controller has left its activity.
 */
public abstract class ServiceCallback {
    private final Controller controller;
    private final ServiceSecondaryEventHandler handler;

    public ServiceCallback(Controller controller, ServiceSecondaryEventHandler handler) {
        this.controller = controller;
        this.handler = handler;
    }

    protected abstract void onSuccess(Object result, int responseCode);

    protected abstract void onFailure(String errorMessage, int responseCode);

    void started() {
        handler.willStartCall();
    }

    void finished(Object result, String errorMessage, int responseCode) {
        if (controller.getBaseActivity() == null) return;
        handler.didFinishCall(errorMessage == null);
        if (errorMessage == null) {
            onSuccess(result, responseCode);
        } else {
            onFailure(errorMessage, responseCode);
        }
    }
}
