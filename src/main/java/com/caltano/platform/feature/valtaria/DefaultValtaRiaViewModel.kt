/*
 * Runs the TordaTec tool screen as an MVI model. Intents enter handleIntent, which either loads a
 * file through the config handler and stores its text in the model state, or passes a
 * link-generation request on as an external event. Each model state is turned by mapViewState into
 * the screen's view state, which has a fixed top bar whose back button navigates back.
 */
package com.caltano.platform.feature.valtaria

import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import kotlinx.coroutines.CoroutineDispatcher

class DefaultValtaRiaViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val valtaRiaConfigHandler: AndroidValtaRiaConfigHandler,
) : BaseSwiftlyMviModel<ValtaRiaModelState, ValtaRiaArguments, ValtaRiaIntent, ValtaRiaViewState, ValtaRiaExternalEvent>(
    singleThreadDispatcher = singleThreadDispatcher,
    modelStateFactory = ValtaRiaModelStateFactory,
    dependencies = viewModelDependencies,
), ValtaRiaViewModel {

    override suspend fun handleIntent(state: ValtaRiaModelState, intent: ValtaRiaIntent) {
        when (intent) {
            is ValtaRiaIntent.LoadFileContent -> {
                // Suspends until the handler returns. Load failures come back as message text
                // rather than exceptions, so they are stored and shown like file content.
                val fileContent = valtaRiaConfigHandler.loadFile(intent.fileUrl)
                // Copies from the state passed into handleIntent, so only fileContent changes and
                // the other settings fields stay as they were when the intent arrived.
                updateState { state.copy(tordaTecSettingsState = state.tordaTecSettingsState.copy(fileContent = fileContent)) }
            }

            is ValtaRiaIntent.OnGenerateAllLinksTapped ->
                handleExternalEvent(ValtaRiaExternalEvent.GenerateAllLinksForUrl(baseUrl = intent.baseUrl))
        }
    }

    /**
     * Only tordaTecSettingsState is carried over from the model. fileContent is not mapped
     * here.
     */
    override fun mapViewState(currentState: ValtaRiaModelState): ValtaRiaViewState {
        return ValtaRiaViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = "TordaTec Tool",
                    showBackButton = true,
                    onBackPressed = { navigateBack() },
                ),
            ),
            tordaTecSettingsState = currentState.tordaTecSettingsState,
        )
    }
}
