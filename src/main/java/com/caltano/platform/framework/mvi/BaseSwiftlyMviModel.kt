package com.caltano.platform.framework.mvi

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * An MVI view model whose state holds a [CommonState]: it loads its data through [loadData] when it
 * becomes active (and again on [CommonIntent.OnRefresh]), keeps the load state and error in the
 * common state, and shows toasts, dialogs and bottom sheets through it.
 */
abstract class BaseSwiftlyMviModel<M : StateCommon, A, I, V, E>(
    singleThreadDispatcher: CoroutineDispatcher,
    modelStateFactory: ModelStateFactory,
    dependencies: ViewModelDependencies,
) : BaseMviModel<M, A, I, V, E>(singleThreadDispatcher, modelStateFactory) {

    /**
     * The dependencies the model was built with; the app's configuration is its appConfigurationProvider.
     */
    val configuration: ViewModelDependencies = dependencies

    private val telemetryLogger = dependencies.telemetryLogger

    /**
     * The span name data loads are timed under.
     */
    open val dataLoadTrackIdentifier: String
        get() = "DataLoad:${this::class.simpleName}"

    /**
     * When true, every [loadData] run is timed; models that time their own loads turn it off.
     */
    open val useDataLoadForTiming: Boolean = true

    /**
     * A new id on each read, to tell concurrent timed loads apart.
     */
    val uniqueDataLoadTrackingId: String
        get() = UUID.randomUUID().toString()

    private val dataLoadTrackingProperties = mutableMapOf<String, String>()

    /**
     * Adds [key] with [value] to what every later timed load reports.
     */
    fun addDataLoadTrackingProperty(key: String, value: String) {
        dataLoadTrackingProperties[key] = value
    }

    fun startScreenLoadTracking(trackingId: String) {
        telemetryLogger.startSpan(dataLoadTrackIdentifier, trackingId, dataLoadTrackingProperties.toMap())
    }

    fun finishScreenLoadTracking(trackingId: String, result: LoadResult) {
        telemetryLogger.endSpan(dataLoadTrackIdentifier, trackingId, dataLoadTrackingProperties + ("result" to result.name))
    }

    /**
     * Where the model's data load stands.
     */
    val dataLoadState: LoadState
        get() = getModelState().commonState.dataLoadState

    /**
     * When true, data is loaded again each time the model becomes active, not only the first time.
     */
    open val refreshOnActive: Boolean = false

    /**
     * Loads the model's data; an [Outcome.Error] marks the load as failed.
     */
    open suspend fun loadData(reload: Boolean): Outcome<*, *> = Outcome.Success(Unit)

    open suspend fun onDataLoaded() {}

    open suspend fun onDataLoadError() {}

    open suspend fun onDataCleared() {}

    override fun onActive() {
        super.onActive()
        if (refreshOnActive || getModelState().commonState.dataLoadState == LoadState.Initialized) {
            launchActive { performLoad(reload = false) }
        }
    }

    override suspend fun processIntent(intent: I) {
        if (intent is CommonIntent) handleCommonIntent(intent) else super.processIntent(intent)
    }

    open suspend fun handleCommonIntent(intent: CommonIntent) {
        when (intent) {
            CommonIntent.OnBackPressed -> navigateBack()
            CommonIntent.OnRefresh -> performLoad(reload = true)
            CommonIntent.OnAppRatingRequested -> updateCommonState { it.copy(appRatingVisible = false) }
        }
    }

    /**
     * Loads the data again, bypassing what is cached.
     */
    fun reloadData() {
        scope.launch { performLoad(reload = true) }
    }

    private suspend fun performLoad(reload: Boolean) {
        updateCommonState { it.copy(dataLoadState = LoadState.Loading(isRefreshing = reload)) }
        val trackingId = uniqueDataLoadTrackingId.takeIf { useDataLoadForTiming }
        trackingId?.let { startScreenLoadTracking(it) }
        val outcome = try {
            loadData(reload)
        } catch (e: CancellationException) {
            trackingId?.let { finishScreenLoadTracking(it, LoadResult.Cancelled) }
            throw e
        }
        trackingId?.let { finishScreenLoadTracking(it, if (outcome is Outcome.Success) LoadResult.Loaded else LoadResult.Failed) }
        when (outcome) {
            is Outcome.Success -> {
                updateCommonState {
                    it.copy(dataLoadState = LoadState.Loaded, error = null, hasSuccessfullyLoaded = true)
                }
                onDataLoaded()
            }
            is Outcome.Error -> {
                updateCommonState {
                    it.copy(dataLoadState = LoadState.Failed, error = outcome.error as? Error ?: Error.Unknown(null))
                }
                onDataLoadError()
            }
        }
    }

    /**
     * Replaces the common state with what [transform] makes of it, keeping the rest of the state.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateCommonState(transform: (CommonState) -> CommonState) {
        updateState { state -> state.copyCommon(transform(state.commonState)) }
    }

    fun navigateBack() {
        handleExternalEvent(CommonExternalEvent.DidPressBack())
    }

    fun showToastAlert(toastAlertViewState: ToastAlertViewState) {
        updateCommonState { it.copy(toastAlertViewState = toastAlertViewState) }
    }

    fun dismissToastAlert() {
        updateCommonState { it.copy(toastAlertViewState = null) }
    }

    fun showDialog(dialogViewState: SwiftlyDialogViewState) {
        updateCommonState { it.copy(dialogViewState = dialogViewState) }
    }

    fun dismissDialog() {
        updateCommonState { it.copy(dialogViewState = null) }
    }

    fun showBottomSheet(bottomSheetViewState: SwiftlyBottomSheetViewState) {
        updateCommonState { it.copy(bottomSheetViewState = bottomSheetViewState) }
    }

    fun dismissBottomSheet() {
        updateCommonState { it.copy(bottomSheetViewState = null) }
    }

    /**
     * Asks the view to show the app rating prompt.
     */
    fun showAppRating() {
        updateCommonState { it.copy(appRatingVisible = true) }
    }
}
