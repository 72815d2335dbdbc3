// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): a listener's registration.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
