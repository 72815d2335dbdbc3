package app.home.actions

import com.caltano.platform.ui.home.HomePageModelState

/** Copies the model state with an enabled inbox state; a non-zero [newMessagesCount] means the inbox is on. */
class InboxEnabledUpdate(private val newMessagesCount: Int) : (HomePageModelState) -> HomePageModelState {
    /**
     * For example 1 or -1 gives Enabled(true), and 0 gives Enabled(false).
     */
    override fun invoke(state: HomePageModelState): HomePageModelState =
        state.copy(inboxState = HomePageModelState.InboxState.Enabled(newMessagesCount != 0))
}
