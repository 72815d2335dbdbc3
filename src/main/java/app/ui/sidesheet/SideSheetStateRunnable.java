/*
 * Holds a side sheet and a target state so the state change can be run later, for example after a
 * pending layout. run passes both values to SideSheetBehavior.a.
 */
package app.ui.sidesheet;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetStateRunnable implements Runnable {
    public final SideSheetBehavior sheet;
    public final int targetState;

    public SideSheetStateRunnable(SideSheetBehavior sheetBehavior, int i) {
        this.sheet = sheetBehavior;
        this.targetState = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SideSheetBehavior.a(this.sheet, this.targetState);
    }
}
