/*
 * Drives the camera step of the receipt scan. onAttached keeps the offer from the arguments in
 * CameraModelState. mapViewState turns that state into a view state holding only a close stack and
 * a gallery stack, leaving the shutter, thumbnails, tip, toast and help sheets null. handleIntent
 * turns the photo paths the screen reports into a DidPressPreview event that carries them and the
 * offer onward. The close button raises CameraDidPressBack directly rather than through an intent.
 */
package com.caltano.platform.feature.bralevo.presentation.camera

import com.caltano.platform.domain.loyalty.models.OfferData
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyIconButtonStackViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconButtonViewState
import kotlinx.coroutines.CoroutineDispatcher

/**
 * offerData is null until onAttached copies it from the arguments.
 */
internal data class CameraModelState(
    override val commonState: CommonState,
    val offerData: OfferData?,
) : StateCommon {
    /**
     * Lets the base model replace the common part while keeping offerData.
     */
    override fun copyCommon(commonState: CommonState) = copy(commonState = commonState)
}

internal object CameraModelStateFactory : ModelStateFactory {
    override fun initialModelState() = CameraModelState(CommonState(), offerData = null)
}

/**
 * The camera step: no frames to take here, so its button stack holds the way to the device's
 * gallery (the screen opens it); the photos chosen there go on to the preview gallery.
 */
internal class DefaultCameraViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) : BaseSwiftlyMviModel<CameraModelState, CameraArguments, CameraIntent, CameraViewState, CameraExternalEvent>(
    singleThreadDispatcher = singleThreadDispatcher,
    modelStateFactory = CameraModelStateFactory,
    dependencies = viewModelDependencies,
), CameraViewModel {

    override fun onAttached(args: CameraArguments) {
        super.onAttached(args)
        // The offer is kept so that the preview event can pass it on.
        updateState { copy(offerData = args.offerData) }
    }

    /**
     * The picker gives an empty list on cancel. else Unit gives both branches the same type for
     * the expression body.
     */
    override suspend fun handleIntent(state: CameraModelState, intent: CameraIntent) = when (intent) {
        // Nothing chosen leaves the camera as it is.
        is CameraIntent.OnGalleryImagesPicked -> if (intent.imagePaths.isNotEmpty()) {
            // The paths keep the order the screen reported them in.
            handleExternalEvent(CameraExternalEvent.DidPressPreview(intent.imagePaths, state.offerData))
        } else Unit
    }

    override fun mapViewState(currentState: CameraModelState) = CameraViewState(
        commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
        cameraShutterButton = null,
        cameraActionButton = null,
        // The gallery's button; the screen hands the chosen photos back as OnGalleryImagesPicked.
        cameraButtonStack = SwiftlyIconButtonStackViewState(
            buttonStart = SwiftlyIconButtonViewState(icon = SemanticIcon.Receipt, isEnabled = true, onPress = {}),
            buttonMiddle = null,
            buttonEnd = null,
            isSkeleton = false,
        ),
        cameraThumbnails = null,
        cameraBackButton = SwiftlyIconButtonStackViewState(
            buttonStart = SwiftlyIconButtonViewState(
                icon = SemanticIcon.Close,
                isEnabled = true,
                onPress = { handleExternalEvent(CameraExternalEvent.CameraDidPressBack) },
            ),
            buttonMiddle = null,
            buttonEnd = null,
            isSkeleton = false,
        ),
        cameraTip = null,
        cameraToastAlertViewState = null,
        cameraHelpSheetViewState = null,
        cameraHelpSheetContentViewState = null,
    )
}
