/*
 * Accessibility action that moves a side sheet to a stored target state and rejects the transient
 * states 1 and 2. If the sheet's o_3 reference holds no view, the state is set directly. Otherwise
 * the change is wrapped in SideSheetStateRunnable. That runnable is posted to the view when its
 * parent has a layout pending and the view is attached; in every other case it runs at once.
 */
package app.ui.sidesheet;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import app.util.StringConcatUtil;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

public final class SideSheetAccessibilityCommand implements AccessibilityViewCommand {
    public final SideSheetBehavior sheet;
    public final int targetState;

    public SideSheetAccessibilityCommand(SideSheetBehavior sheetBehavior, int i) {
        this.sheet = sheetBehavior;
        this.targetState = i;
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view) {
        SideSheetBehavior sideSheetBehavior = this.sheet;
        // Throws NullPointerException here if the sheet is null.
        sideSheetBehavior.getClass();
        int i = this.targetState;
        // A target of 1 throws with the message "STATE_DRAGGING should not be set externally."; a
        // target of 2 uses "SETTLING" in the same message.
        if (i == 1 || i == 2) {
            throw new IllegalArgumentException(StringConcatUtil.appendStrings(new StringBuilder("STATE_"), i == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        Reference reference = sideSheetBehavior.o_3;
        if (reference == null || reference.get() == null) {
            sideSheetBehavior.setStateInternal(i);
            // Every path that does not throw reports the action as handled.
            return true;
        }
        View view2 = (View) sideSheetBehavior.o_3.get();
        SideSheetStateRunnable sideSheetStateRunnable = new SideSheetStateRunnable(sideSheetBehavior, i);
        ViewParent parent = view2.getParent();
        // Posting delays the change until after the pending layout pass. A view with no parent, no
        // pending layout, or no window runs the change immediately instead.
        if (parent != null && parent.isLayoutRequested()) {
            WeakHashMap weakHashMap = ViewCompat.a;
            if (view2.isAttachedToWindow()) {
                view2.post(sideSheetStateRunnable);
                return true;
            }
        }
        sideSheetStateRunnable.run();
        return true;
    }
}
