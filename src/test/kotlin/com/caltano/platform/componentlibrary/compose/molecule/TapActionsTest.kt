/*
 * Tests two tap actions using hand-written fakes that record what happens. The row tap action is
 * checked for the order of its calls, through a shared events list. The share-sheet tap action is
 * checked to notify before it shows the sheet.
 */
package com.caltano.platform.componentlibrary.compose.molecule

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.ui.row.RowTapAction
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlyShareSheetViewState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import topbar.TopBarShareSheetTapAction

class TapActionsTest {
    @Test
    fun rowTapSendsTheRowIdThenClearsFocusAndHidesTheKeyboard() {
        val events = mutableListOf<String>()
        // This fake focus manager records only clearFocus, and moveFocus reports that no move
        // happened.
        val focus = object : FocusManager {
            override fun clearFocus(force: Boolean) { events += "clearFocus" }
            override fun moveFocus(focusDirection: FocusDirection) = false
        }
        val keyboard = object : SoftwareKeyboardController {
            override fun show() {}
            override fun hide() { events += "hide" }
        }
        // The row's tapAction is handed the row id, which is recorded as tap:row-7.
        val row = SwiftlyRowViewState.Simple(id = "row-7", labelText = "Store", showDivider = false, tapAction = { events += "tap:$it" })

        RowTapAction(row, focus, keyboard).invoke()
        // Without a keyboard controller only the focus is cleared.
        RowTapAction(row, focus, null).invoke()

        // The row's own action runs first, then focus is cleared, then the keyboard hides. The
        // second call ends after clearFocus.
        assertEquals(listOf("tap:row-7", "clearFocus", "hide", "tap:row-7", "clearFocus"), events)
    }

    @Test
    fun shareSheetTapNotifiesThenShowsTheSheet() {
        val shown = mutableStateOf(false)
        // onShareTap reads shown at the moment it is called, so this flag is true only if the
        // callback runs before the sheet is shown.
        var notifiedWhileHidden = false
        val sheet = SwiftlyShareSheetViewState.SharedText(previewTitle = null, text = "t", onShareTap = { notifiedWhileHidden = !shown.value })

        TopBarShareSheetTapAction(TopBarTrailingContent.ShareSheet(sheet), shown).invoke()

        assertTrue(notifiedWhileHidden)
        // The action itself sets shown to true, so the caller doesn't have to.
        assertTrue(shown.value)
    }
}
