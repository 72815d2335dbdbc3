/*
 * Holds the receipt's photo paths, the index of the photo shown and the offer for the preview
 * gallery. onAttached resets them from the arguments. handleIntent changes them on scroll and
 * delete, or sends them on with submit. mapViewState derives the buttons and the position text
 * from them. Back and submit leave the step as external events, while delete goes back through
 * onIntent so it is handled against the current state.
 */
package com.caltano.platform.feature.bralevo.presentation.gallery

import com.caltano.platform.domain.loyalty.models.OfferData
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyIconButtonViewState
import com.caltano.platform.ui.componentCore.camera.SwiftlyCameraActionButtonViewState
import kotlinx.coroutines.CoroutineDispatcher

/**
 * selectedIndex stays within the indices of imagePaths, or is 0 when the list is empty.
 */
internal data class GalleryModelState(
    override val commonState: CommonState,
    val imagePaths: List<String>,
    val selectedIndex: Int,
    val offerData: OfferData?,
) : StateCommon {
    override fun copyCommon(commonState: CommonState) = copy(commonState = commonState)
}

internal object GalleryModelStateFactory : ModelStateFactory {
    override fun initialModelState() = GalleryModelState(CommonState(), emptyList(), selectedIndex = 0, offerData = null)
}

/**
 * The preview gallery: shows the receipt's photos with their position, deletes the one shown
 * (the last one deleted closes it) and submits the rest.
 */
internal class DefaultGalleryViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) : BaseSwiftlyMviModel<GalleryModelState, GalleryArguments, GalleryIntent, GalleryViewState, GalleryExternalEvent>(
    singleThreadDispatcher = singleThreadDispatcher,
    modelStateFactory = GalleryModelStateFactory,
    dependencies = viewModelDependencies,
), GalleryViewModel {

    override fun onAttached(args: GalleryArguments) {
        super.onAttached(args)
        // selectedIndex restarts at 0 on each attach, so the position text starts again at the
        // first photo.
        updateState { copy(imagePaths = args.previewImagePaths, selectedIndex = 0, offerData = args.offerData) }
    }

    /**
     * Scrolling clamps the index: with 3 photos, 5 becomes 2 and -1 becomes 0. For an empty list,
     * size - 1 would be -1, and coerceIn throws when its upper bound is below its lower one;
     * coerceAtLeast(0) raises that bound to 0.
     */
    override suspend fun handleIntent(state: GalleryModelState, intent: GalleryIntent) = when (intent) {
        is GalleryIntent.OnScrolledToItem -> updateState { copy(selectedIndex = intent.newIndex.coerceIn(0, (imagePaths.size - 1).coerceAtLeast(0))) }
        GalleryIntent.OnDeletePressed -> {
            // Drops only the shown position, so an equal path elsewhere in the list stays.
            val remaining = state.imagePaths.filterIndexed { index, _ -> index != state.selectedIndex }
            // Deleting the last photo also asks to go back, and the update below still empties the
            // list.
            if (remaining.isEmpty()) handleExternalEvent(GalleryExternalEvent.OnBackPressed)
            // Keeps the index unless it fell off the end. For example, deleting index 2 of [a, b,
            // c] leaves [a, b] with index 1.
            updateState { copy(imagePaths = remaining, selectedIndex = selectedIndex.coerceAtMost((remaining.size - 1).coerceAtLeast(0))) }
        }
        // Submits every remaining photo, not just the one shown, together with the offer.
        GalleryIntent.OnSubmitPressed -> handleExternalEvent(GalleryExternalEvent.DidPressSubmit(state.imagePaths, state.offerData))
    }

    /**
     * Delete and submit turn inactive once the list is empty, and the submit's secondary text is
     * the photo count.
     */
    override fun mapViewState(currentState: GalleryModelState) = GalleryViewState(
        commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
        imagePreviewPaths = currentState.imagePaths,
        backButtonViewState = SwiftlyIconButtonViewState(
            icon = SemanticIcon.ArrowBack,
            isEnabled = true,
            onPress = { handleExternalEvent(GalleryExternalEvent.OnBackPressed) },
        ),
        deleteButtonViewState = SwiftlyIconButtonViewState(
            icon = SemanticIcon.Delete,
            isEnabled = currentState.imagePaths.isNotEmpty(),
            onPress = { onIntent(GalleryIntent.OnDeletePressed) },
        ),
        sendActionButton = SwiftlyCameraActionButtonViewState(
            primaryText = viewModelDependencies.stringProvider.string(Strings.receipt_scan_gallery_submit_button),
            secondaryText = currentState.imagePaths.size.toString(),
            isEnabled = currentState.imagePaths.isNotEmpty(),
            isSkeleton = false,
            onPress = { onIntent(GalleryIntent.OnSubmitPressed) },
        ),
        // "2/3": the photo shown and how many there are.
        imagePositionIndicator = "${currentState.selectedIndex + 1}/${currentState.imagePaths.size}",
    )
}
