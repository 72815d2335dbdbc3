package app.compose.gestures;

import androidx.compose.foundation.gestures.BringIntoViewSpec;

public abstract class BringIntoViewConstants {
    /**
     * Always 0; assigned once in the static block, never changed afterwards.
     */
    public static final int origin;

    static {
        origin = 0;
        // Reading the companion makes sure BringIntoViewSpec is initialized.
        BringIntoViewSpec.Companion companion = BringIntoViewSpec.Companion;
    }
}
