/*
 * Copies each focus change into the Boolean state first, then reports the same isFocused value to
 * the view state.
 */
package app.compose.searchbar

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState

class SearchFocusChangeHandler(
    val focusState: MutableState<Boolean>,
    val viewState: SwiftlySearchBarViewState
) : (FocusState) -> Unit {

    /**
     * The parameter shadows the property of the same name, so the Boolean state is reached through
     * this.
     */
    override fun invoke(focusState: FocusState) {
        this.focusState.value = focusState.isFocused
        viewState.onFocusChanged(focusState.isFocused)
    }
}
