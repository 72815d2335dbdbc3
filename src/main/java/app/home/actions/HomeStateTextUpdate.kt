package app.home.actions

import com.caltano.platform.ui.home.HomePageModelState

/** Copies the model state with the captured text. */
class HomeStateTextUpdate(private val text: String) : (HomePageModelState) -> HomePageModelState {
    /**
     * The text goes into isLoading; every other field is copied unchanged.
     */
    override fun invoke(s: HomePageModelState): HomePageModelState = s.copy(isLoading = text)
}
