/*
 * Runs the receipt upload and turns its result into the step's view state. onAttached records
 * where the flow came from, then, in a coroutine, fetches the loading animation and uploads the
 * photos with the offer. That coroutine is the only place that sets
 * UploadBraleVoModelState.isSuccess to true or false. mapViewState derives the texts, the end
 * icon, the OK button and the close button's enabled state from that one value. Both buttons leave
 * through external events, since the step takes no intents.
 */
package com.caltano.platform.feature.bralevo.presentation.upload

import com.caltano.platform.domain.bralevo.DefaultBraleVoInteractor
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.swiftlyservice.bralevo.model.BraleVoStatus
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconButtonViewState
import com.caltano.platform.ui.componentCore.animation.SwiftlyRemoteAnimationJsonUrlViewState
import kotlinx.coroutines.CoroutineDispatcher

/**
 * navigateFromGallery is only passed through to the OK button's success and error events, read
 * from the state that view state was built from.
 */
internal data class UploadBraleVoModelState(
    override val commonState: CommonState,
    val navigateFromGallery: Boolean,
    val animationUrl: String?,
    /** Null while the upload runs; then whether the service took the receipt. */
    val isSuccess: Boolean?,
) : StateCommon {
    override fun copyCommon(commonState: CommonState) = copy(commonState = commonState)
}

internal object UploadBraleVoModelStateFactory : ModelStateFactory {
    override fun initialModelState() = UploadBraleVoModelState(CommonState(), navigateFromGallery = false, animationUrl = null, isSuccess = null)
}

/**
 * The upload step: sends the photos as soon as it is attached, with the loading animation while
 * they go; a receipt the service rejects, like a failed call, ends in the error state.
 */
internal class DefaultUploadBraleVoViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val braleVoInteractor: DefaultBraleVoInteractor,
) : BaseSwiftlyMviModel<UploadBraleVoModelState, UploadBraleVoArguments, UploadBraleVoIntent, UploadBraleVoViewState, UploadBraleVoExternalEvent>(
    singleThreadDispatcher = singleThreadDispatcher,
    modelStateFactory = UploadBraleVoModelStateFactory,
    dependencies = viewModelDependencies,
), UploadBraleVoViewModel {

    override fun onAttached(args: UploadBraleVoArguments) {
        super.onAttached(args)
        // isSuccess is reset to null, so a reattach shows the in-progress state again.
        updateState { copy(navigateFromGallery = args.navigateFromGallery, isSuccess = null) }
        // The calls in this block run one after the other, so the upload starts only after
        // getAnimation has returned.
        launchAttached {
            braleVoInteractor.getAnimation().doOnSuccess { animation -> updateState { copy(animationUrl = animation.animationUrl) } }
            val outcome = braleVoInteractor.uploadReceipt(args.uploadImagePaths, args.offerData)
            // Any outcome without a value counts as a failure. A failed call gives null and so
            // false, a status of REJECTED gives false, and every other status gives true.
            updateState { copy(isSuccess = outcome.getOrNull()?.let { it.status != BraleVoStatus.REJECTED } ?: false) }
        }
    }

    /**
     * The step takes no intents; the buttons raise their external events directly from the
     * callbacks built in mapViewState.
     */
    override suspend fun handleIntent(state: UploadBraleVoModelState, intent: UploadBraleVoIntent) = Unit

    override fun mapViewState(currentState: UploadBraleVoModelState): UploadBraleVoViewState {
        val strings = viewModelDependencies.stringProvider
        val isSuccess = currentState.isSuccess
        // null shows the in-progress title with no description, and true shows the success title
        // and text. false shows the common error title and subtitle, for rejected receipts and
        // failed calls alike.
        val (title, description) = when (isSuccess) {
            null -> strings.string(Strings.receipt_scan_upload_in_progress_title) to ""
            true -> strings.string(Strings.receipt_scan_upload_success_title) to strings.string(Strings.receipt_scan_upload_success_description)
            false -> strings.string(Strings.common_error) to strings.string(Strings.common_error_subtitle)
        }
        // The OK button and end icon appear only once isSuccess is set, and the close button is
        // enabled only then too. The loading animation is given only while isSuccess is null, so
        // each phase has its own set of views.
        return UploadBraleVoViewState(
            commonViewState = mapCommonState(currentState, strings),
            swiftlyHeadlineViewState = SwiftlyHeadlineViewState.Simple(title = SemanticText.Raw(title)),
            descriptionText = description,
            primaryButtonViewState = isSuccess?.let { success ->
                SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(strings.string(Strings.common_ok)),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall,
                    onClick = {
                        handleExternalEvent(
                            if (success) UploadBraleVoExternalEvent.UploadSuccessCtaGotItNavigation(currentState.navigateFromGallery)
                            else UploadBraleVoExternalEvent.UploadErrorCloseCtaNavigation(currentState.navigateFromGallery),
                        )
                    },
                )
            },
            backButtonIconViewState = SwiftlyIconButtonViewState(
                icon = SemanticIcon.Close,
                isEnabled = isSuccess != null,
                onPress = { handleExternalEvent(UploadBraleVoExternalEvent.UploadReceiptBackNavigation) },
            ),
            endStateViewState = isSuccess?.let { EndStateViewState(isSuccess = it, icon = if (it) SemanticIcon.Check else SemanticIcon.Error) },
            secondaryButtonViewState = null,
            progressAnimationViewState = if (isSuccess == null) SwiftlyRemoteAnimationJsonUrlViewState.Loading(animationUrl = currentState.animationUrl) else null,
            supportEmailButton = null,
        )
    }
}
