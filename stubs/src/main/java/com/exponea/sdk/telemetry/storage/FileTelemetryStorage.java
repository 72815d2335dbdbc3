// Stand-in for the Exponea / Bloomreach SDK (com.exponea.sdk:sdk): its telemetry file store, which
// keeps no files; its filename filter (called by the app's code by its obfuscated name) matches none.
package com.exponea.sdk.telemetry.storage;

import java.io.File;

public final class FileTelemetryStorage {
    private FileTelemetryStorage() {
    }

    public static boolean a(File dir, String name) {
        return false;
    }
}
