// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): an update notice.
package com.google.firebase.remoteconfig;

import java.util.Set;

public interface ConfigUpdate {
    Set<String> getUpdatedKeys();
}
