/*
 * Reducer that sets the links state's searchQuery to the captured value, while copy leaves all
 * other fields unchanged.
 */
package app.tordatec.handlers

import com.caltano.platform.feature.valtaria.alllinks.ValtaRiaViewLinksModelState as ModelState

internal class ValtaRiaStateUpdater(
    private val value: String,
) : (ModelState) -> ModelState {
    override fun invoke(state: ModelState): ModelState {
        return state.copy(searchQuery = this.value)
    }
}
