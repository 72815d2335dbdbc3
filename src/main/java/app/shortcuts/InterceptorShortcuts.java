/*
 * Starts a ShortcutInfo.Builder for the given context with the fixed id "rqInterceptorShortcutId";
 * the caller must set the remaining fields and call build().
 */
package app.shortcuts;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public abstract class InterceptorShortcuts {
    public static ShortcutInfo.Builder createInterceptorShortcutBuilder(Context ctx) {
        return new ShortcutInfo.Builder(ctx, "rqInterceptorShortcutId");
    }
}
