/*
 * Steps the user through the carousel screens in enum order and signals when the dialog should
 * close. handleIntent changes the model state through updateState, and mapViewState copies that
 * state field by field into the view state, adding a common part built with the string provider.
 */
package com.caltano.platform.feature.presentation.age_verification.help_carousel

import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import kotlinx.coroutines.CoroutineDispatcher

/**
 * View model for the age verification help carousel.
 */
class DefaultAgeVerificationCarouselViewModel internal constructor(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) : BaseSwiftlyMviModel<
        AgeVerificationCarouselModelState,
        Any,
        AgeVerificationCarouselIntent,
        AgeVerificationCarouselViewState,
        Any,
        >(
    singleThreadDispatcher = singleThreadDispatcher,
    modelStateFactory = AgeVerificationCarouselModelStateFactory,
    dependencies = viewModelDependencies,
), AgeVerificationCarouselViewModel {

    override suspend fun handleIntent(
        modelState: AgeVerificationCarouselModelState,
        intent: AgeVerificationCarouselIntent
    ) = when(intent) {
        // On the final screen, next no longer advances and instead asks for the dialog to close.
        AgeVerificationCarouselIntent.OnNextButtonClicked -> if (modelState.isFinalScreen) {
            updateState {
                copy(closeDialog = true)
            }
        } else if (modelState.currentScreen.ordinal + 1 < AgeVerificationCarouselScreen.entries.lastIndex) {
            // Reached only when ordinal + 1 is below lastIndex, so the next screen is not the
            // last. With three entries, from ordinal 0 it moves to entry 1 and leaves
            // isFinalScreen false; from ordinal 1 the check 2 < 2 fails, and the else branch shows
            // the last entry and sets isFinalScreen.
            updateState {
                copy(currentScreen = AgeVerificationCarouselScreen.entries[modelState.currentScreen.ordinal + 1])
            }
        } else {
            // the next screen is the last one
            updateState {
                copy(
                    currentScreen = AgeVerificationCarouselScreen.entries.last(),
                    isFinalScreen = true
                )
            }
        }
        // Skip and back share one branch: both ask for the dialog to close from any screen and
        // leave currentScreen and isFinalScreen unchanged.
        AgeVerificationCarouselIntent.OnSkipClicked,
        AgeVerificationCarouselIntent.OnBackButtonClicked -> updateState {
            copy(closeDialog = true)
        }
        // This is the only intent that sets closeDialog back to false; the current screen and
        // final flag are kept.
        AgeVerificationCarouselIntent.OnDialogClosed -> updateState {
            copy(closeDialog = false)
        }
    }

    /**
     * Every view field except commonViewState is passed through unchanged from the model state.
     */
    override fun mapViewState(
        currentState: AgeVerificationCarouselModelState
    ): AgeVerificationCarouselViewState =
        AgeVerificationCarouselViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            closeDialog = currentState.closeDialog,
            currentScreen = currentState.currentScreen,
            isFinalScreen = currentState.isFinalScreen
        )
}
