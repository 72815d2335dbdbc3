/*
 * Packs two unrelated callbacks into one function object, where kind picks the branch and decides
 * how the untyped first, second and input must be typed. If kind and the arguments do not match,
 * the cast throws ClassCastException when the handler is invoked, not when it is built.
 */
package app.compose.searchbar

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState
import com.caltano.platform.ui.loyalty.rewards.history.RewardsHistoryIntent
import com.caltano.platform.ui.loyalty.rewards.history.RewardsHistoryModelState
import com.caltano.platform.ui.loyalty.rewards.history.RewardsHistorySelectedTabContent

// kind 0 handles a search bar focus change; any other kind applies a pressed rewards history tab
class FocusChangeOrTabSelectHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any {

    /**
     * The cast to MutableState<Boolean> cannot be checked at runtime because of generic erasure,
     * so the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any {
        when (kind) {
            // The Boolean state is written before onFocusChanged runs, so the view state is
            // notified only after the state already holds the new value.
            0 -> {
                val focusState = input as FocusState
                (first as MutableState<Boolean>).value = focusState.isFocused
                (second as SwiftlySearchBarViewState).onFocusChanged(focusState.isFocused)
                return Unit
            }
            else -> {
                val state = input as RewardsHistoryModelState
                // Returns a new state and leaves input unchanged. For example, a press whose id is
                // 2 yields a copy with selectedTabIndex 2 and second as its content, with every
                // other field taken from input.
                return state.copy(
                    selectedTabIndex = (first as RewardsHistoryIntent.OnTabPressed).id,
                    selectedTabContent = second as RewardsHistorySelectedTabContent
                )
            }
        }
    }
}
