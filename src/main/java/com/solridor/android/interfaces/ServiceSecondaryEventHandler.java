package com.solridor.android.interfaces;

/**
 * Told before a service call starts and after it ends.
 */
public interface ServiceSecondaryEventHandler {
    void willStartCall();

    void didFinishCall(boolean success);
}
