/*
 * Creates an Icon from a fixed app resource id, resolved through the given context.
 */
package app.shortcuts;

import android.content.Context;
import android.graphics.drawable.Icon;

public abstract class ShortcutIcons {
    public static Icon createIcon(Context ctx) {
        return Icon.createWithResource(ctx, 2131689475);
    }
}
