package com.caltano.platform.feature.inbox.pushnotifications;

/**
 * Interface to control whether a user should receive push notifications or not.
 */
public interface PushNotificationHandler {
    /**
     * Opt-in to receiving push notifications.
     */
    void setOptIn();
    
    /**
     * Opt-out of receiving push notifications.
     */
    void setOptOut();
    
    /**
     * Registers the push token to receive push notifications.
     */
    void registerPushToken();
    
    /**
     * Starts the push notification service. 
     */
    void start();
}
