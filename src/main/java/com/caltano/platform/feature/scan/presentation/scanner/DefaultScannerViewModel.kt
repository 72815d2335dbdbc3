/*
 * Drives the barcode scanner screen. Scan and flashlight intents arrive in handleIntent and update
 * the shared ScannerModelState through updateState, and mapViewState rebuilds the whole view state
 * from that state. Product scans go through the interactor's barcode lookup and either emit a
 * product event or raise one of three error flags. Other scan purposes emit the raw string at
 * once. A single delayed dismiss job clears the error flags, and the scan purpose set in
 * onAttached decides both the scan path and the headline.
 */
package com.caltano.platform.feature.scan.presentation.scanner

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.ProductScan
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.scan.DefaultScanInteractor
import com.caltano.platform.framework.scan.ScanError
import com.caltano.platform.feature.scan.presentation.navigation.ScanPurpose
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlyToggleViewState
import com.caltano.platform.ui.componentCore.scan.SwiftlyScanViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal class DefaultScannerViewModel(
    private val interactor: DefaultScanInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    viewModelDependencies: ViewModelDependencies,
) : BaseSwiftlyMviModel<ScannerModelState, ScannerArguments, ScannerIntent, ScannerViewState, ScannerExternalEvents>(
    singleThreadDispatcher,
    ScannerModelStateFactory,
    viewModelDependencies,
), ScannerViewModel {

    private val dependencies = viewModelDependencies
    private val stringProvider = viewModelDependencies.stringProvider

    /**
     * Timer that clears the error flags. Null or finished means no dismiss is pending, and while
     * it is active further errors do not restart it.
     */
    private var dismissJob: Job? = null

    override suspend fun handleIntent(state: ScannerModelState, intent: ScannerIntent) {
        when (intent) {
            is ScannerIntent.OnCodeScan -> {
                // Branches on the purpose stored in modelState, set in onAttached, not on the
                // state parameter.
                when (modelState.scanPurpose) {
                    // Product purposes need a lookup, whose result comes back as an event or an
                    // error flag.
                    ScanPurpose.Product, ScanPurpose.ProductSearch -> handleProductLookup(barcode = intent.data)
                    // Every other scan skips product lookup: the raw string is stored on the
                    // interactor first, then handed out unchanged.
                    ScanPurpose.Loyalty, ScanPurpose.LoyaltyCard, ScanPurpose.AnyCode, ScanPurpose.ReturnScannedData -> {
                        interactor.barcodeState.value = intent.data
                        handleExternalEvent(ScannerExternalEvents.DidBasicScan(scanString = intent.data))
                    }
                }
            }
            // Flips the stored value, whereas the on-screen toggle goes through toggleFlashlight
            // with an explicit value.
            ScannerIntent.OnToggleFlashlight -> updateState { copy(isFlashlightEnabled = isFlashlightEnabled.not()) }
        }
    }

    override fun mapViewState(state: ScannerModelState): ScannerViewState {
        // An alert is always built, even with no error; the boolean passed to ScannerViewState
        // decides whether it shows. Branch order sets precedence: with productNotFound and
        // networkError both true, the not-found alert wins, and unknownError alone falls through
        // to else.
        val error = with(state) {
            when {
                productNotFound -> InContentAlertViewState.Error(
                    id = "scanner-error",
                    titleSemanticText = SemanticText.Raw(stringProvider.string(Strings.scan_scanner_not_found_title)),
                    subtitleSemanticText = SemanticText.Raw(stringProvider.string(Strings.scan_scanner_not_found_subtitle)),
                    icon = SemanticIcon.Warning,
                )
                networkError -> InContentAlertViewState.Error(
                    id = "scanner-error",
                    titleSemanticText = SemanticText.Raw(stringProvider.string(Strings.scanner_no_connection)),
                    subtitleSemanticText = null,
                    icon = SemanticIcon.NoWifi
                )
                else -> InContentAlertViewState.Error(
                    id = "scanner-error",
                    titleSemanticText = SemanticText.Raw(stringProvider.string(Strings.scan_scanner_unknown_error_title)),
                    subtitleSemanticText = null,
                    icon = SemanticIcon.Warning,
                )
            }
        }
        val flashlightHeadline = SwiftlyHeadlineViewState.Simple(
            title = SemanticText.Raw(when (state.scanPurpose) {
                // Loyalty scans have their own ready title; every other scan shares the product one.
                ScanPurpose.Loyalty, ScanPurpose.LoyaltyCard -> stringProvider.string(Strings.scan_scanner_loyalty_ready_title)
                else -> stringProvider.string(Strings.scan_scanner_ready_title)
            })
        )

        // The unnamed boolean is true when any of the three error flags is set. The last argument
        // forwards resumeScanningRequestId unchanged.
        return ScannerViewState(
            mapCommonState(state = state, stringProvider = stringProvider),
            error = error,
            flashlightState = SwiftlyScanViewState.Flashlight(
                descriptionText = stringProvider.string(Strings.scan_scanner_ready_description),
                swiftlyHeadlineViewState = flashlightHeadline,
                flashlightToggleViewState = SwiftlyRowViewState.WithToggle(
                    labelText = stringProvider.string(Strings.scan_scanner_flashlight_toggle_text),
                    toggleState = SwiftlyToggleViewState.Loaded(isChecked = state.isFlashlightEnabled, toggleAction = ::toggleFlashlight),
                    showDivider = false,
                )
            ),
            state.productNotFound || state.unknownError || state.networkError,
            state.resumeScanningRequestId,
        )
    }

    /**
     * Calls super first, then records the purpose from the arguments so that later scans and the
     * headline can branch on it.
     */
    override fun onAttached(args: ScannerArguments) {
        super.onAttached(args)
        updateState {
            copy(scanPurpose = args.scanPurpose)
        }
    }

    /**
     * Bound as the toggle's action, so it takes the toggle's new value rather than inverting the
     * stored one.
     */
    private fun toggleFlashlight(isEnabled: Boolean) {
        updateState { copy(isFlashlightEnabled = isEnabled) }
    }

    // Clears every error flag once the delayed dismiss fires.
    private fun removeErrors(state: ScannerModelState): ScannerModelState =
        state.copy(productNotFound = false, unknownError = false, networkError = false)

    /**
     * On success it emits DidProductScan, then logs telemetry with the product id and barcode. On
     * failure it sets one error flag and schedules its dismissal.
     */
    private suspend fun handleProductLookup(barcode: String) {
        interactor.lookUpBarcode(barcode)
            .doOnSuccess { product ->
                handleExternalEvent(ScannerExternalEvents.DidProductScan(product = product))

                dependencies.telemetryLogger.logEvent(ProductScan(productId = product.id, barcodeValue = barcode))
            }
            .doOnError { error ->
                when (error) {
                    is ScanError.GenericError -> when (error.error) {
                        // Only a network failure wrapped in GenericError gets its own flag; any
                        // other wrapped error shows the generic alert.
                        Error.Network -> updateState { copy(networkError = true) }
                        else -> updateState { copy(unknownError = true) }
                    }
                    is ScanError.ProductNotFound -> updateState { copy(productNotFound = true) }
                }

                // Starts a timer only when none is running, so a later error keeps the first
                // timer. For example, an error at 0 s and another at 3 s are both cleared at 4 s.
                if (dismissJob?.isActive != true) {
                    dismissJob = launchActive {
                        if (dismissJob == null) {
                            return@launchActive
                        }
                        delay(4_000)
                        updateState { removeErrors(this) }
                        // Resetting to null lets the next error start a fresh timer.
                        dismissJob = null
                    }
                }
            }
    }
}
