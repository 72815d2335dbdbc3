/*
 * Shows a layout by launching the modal activity. The activity receives a loader built from the
 * display arguments, stored under a fixed extra key.
 */
package app.layout.display;

import android.content.Context;
import android.content.Intent;

import com.urbanairship.android.layout.display.DisplayArgs;
import com.urbanairship.android.layout.display.DisplayArgsLoader;
import com.urbanairship.android.layout.display.DisplayRequest;
import com.urbanairship.android.layout.ui.ModalActivity;

public final class ModalDisplayCallback implements DisplayRequest.Callback {
    /**
     * The new-task flag allows the activity to start from any context, including one that is not
     * an activity.
     */
    @Override // com.urbanairship.android.layout.display.DisplayRequest.Callback
    public final void display(Context context, DisplayArgs displayArgs) {
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(new Intent(context, ModalActivity.class).setFlags(268435456).putExtra("com.urbanairship.android.layout.ui.EXTRA_DISPLAY_ARGS_LOADER", DisplayArgsLoader.newLoader(displayArgs)));
    }
}
