/*
 * Drives the share sheet demo screen. A text edit is stored in the model state, and a share tap is
 * passed out as an external event that carries the text. mapViewState then builds the view state
 * from the stored text and the common state. The label and the tall primary Share button are fixed
 * values.
 */
package com.caltano.platform.feature.componentlibrary.presentation.sharesheet

import com.caltano.platform.feature.componentlibrary.presentation.sharesheet.ShareSheetDemoExternalEvent.DidClickOnShare
import com.caltano.platform.feature.componentlibrary.presentation.sharesheet.ShareSheetDemoIntent.OnShareClicked
import com.caltano.platform.feature.componentlibrary.presentation.sharesheet.ShareSheetDemoIntent.OnTextChanged
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import kotlinx.coroutines.CoroutineDispatcher

internal class DefaultShareSheetDemoViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies
) : BaseSwiftlyMviModel<ShareSheetDemoModelState, ShareSheetDemoArguments, ShareSheetDemoIntent, ShareSheetDemoViewState, ShareSheetDemoExternalEvent>(
    singleThreadDispatcher,
    ShareSheetDemoModelStateFactory,
    viewModelDependencies
), ShareSheetDemoViewModel {

    /**
     * On share the state is not changed, and the event takes intent.textToShare rather than
     * state.text. So what is shared is whatever the intent carries, even if it differs from the
     * stored text.
     */
    override suspend fun handleIntent(state: ShareSheetDemoModelState, intent: ShareSheetDemoIntent) {
        when (intent) {
            is ShareSheetDemoIntent.OnShareClicked -> handleExternalEvent(ShareSheetDemoExternalEvent.DidClickOnShare(textToShare = intent.textToShare))
            is ShareSheetDemoIntent.OnTextChanged -> updateState { copy(text = intent.text) }
        }
    }

    /**
     * Rebuilds the whole view state on each call, and only commonViewState and the input text vary
     * with the state. The label and button are the same values the view state's own defaults use,
     * and commonScreenViewState is left at its default.
     */
    override fun mapViewState(currentState: ShareSheetDemoModelState): ShareSheetDemoViewState =
        ShareSheetDemoViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            inputState = SwiftlyTextInputViewState.Default(label = "Text to share", text = currentState.text),
            buttonState = SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text(text = "Share"),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall
            )
        )
}
