/*
 * Lets an accessibility action on a bottom sheet drag handle run BottomSheetDragHandleView.a for a
 * captured handle.
 */
package app.ui.accessibility;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

public final class DragHandleCommand implements AccessibilityViewCommand {
    public final BottomSheetDragHandleView dragHandle;

    public DragHandleCommand(BottomSheetDragHandleView bottomSheetDragHandleView) {
        this.dragHandle = bottomSheetDragHandleView;
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view) {
        // The view argument is ignored; the captured handle is used, and a's boolean becomes the
        // action's result.
        return BottomSheetDragHandleView.a(this.dragHandle);
    }
}
