/*
 * Acts as a state-update function that copies the welcome model state with pageIndex set to the
 * value given at construction.
 */
package app.welcome

import com.caltano.platform.feature.identity.presentation.welcome.DefaultWelcomeViewModel

internal class WelcomeStateValueUpdater(
    private val value: Int,
) : (DefaultWelcomeViewModel.WelcomeModelState) -> DefaultWelcomeViewModel.WelcomeModelState {
    override fun invoke(it: DefaultWelcomeViewModel.WelcomeModelState): DefaultWelcomeViewModel.WelcomeModelState =
        it.copy(pageIndex = value)
}
