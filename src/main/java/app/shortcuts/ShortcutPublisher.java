/*
 * Adds the given list of shortcuts to the app's dynamic shortcuts through the supplied
 * ShortcutManager.
 */
package app.shortcuts;

import android.content.pm.ShortcutManager;

import java.util.List;

public abstract class ShortcutPublisher {
    public static void publishDynamicShortcuts(ShortcutManager manager, List shortcuts) {
        manager.addDynamicShortcuts(shortcuts);
    }
}
