// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): e-mail link settings, which this
// stand-in sends nowhere.
package com.google.firebase.auth;

/**
 * Every setter ignores its value, and build returns an empty settings object.
 */
public class ActionCodeSettings {
    private ActionCodeSettings() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setUrl(String url) {
            return this;
        }

        public Builder setDynamicLinkDomain(String domain) {
            return this;
        }

        public Builder setAndroidPackageName(String packageName, boolean installIfNotAvailable, String minimumVersion) {
            return this;
        }

        public Builder setHandleCodeInApp(boolean handleCodeInApp) {
            return this;
        }

        public ActionCodeSettings build() {
            return new ActionCodeSettings();
        }
    }
}
