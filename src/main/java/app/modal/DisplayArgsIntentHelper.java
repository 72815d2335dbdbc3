/*
 * Reads the DisplayArgsLoader parcelable extra from an intent using the class-typed
 * getParcelableExtra overload, and returns null when the extra is absent.
 */
package app.modal;

import android.content.Intent;

import com.urbanairship.android.layout.display.DisplayArgsLoader;

public abstract class DisplayArgsIntentHelper {
   public static Object getDisplayArgsLoader(Intent intent) {
      return intent.getParcelableExtra("com.urbanairship.android.layout.ui.EXTRA_DISPLAY_ARGS_LOADER",
            DisplayArgsLoader.class);
   }
}
