// Stand-in for the Airship SDK core (com.urbanairship.android:urbanairship-core): the push manager.
// Nothing is registered; the notification opt-in lives in memory.
package com.urbanairship.push;

public class PushManager {
    private volatile boolean userNotificationsEnabled;

    public boolean isUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }
}
