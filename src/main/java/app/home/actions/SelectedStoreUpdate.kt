package app.home.actions

import com.caltano.platform.ui.home.HomePageModelState

/** Copies the model state with the captured selected store. */
class SelectedStoreUpdate(private val selectedStore: String?) : (HomePageModelState) -> HomePageModelState {
    /**
     * The store id goes into selectedStore; every other field is copied unchanged.
     */
    override fun invoke(s: HomePageModelState): HomePageModelState = s.copy(selectedStore = selectedStore)
}
