/*
 * Gathers the 25 alert samples into one enum that previews can iterate. Each entry wraps the
 * FakeAlertViewState property of the matching name.
 */
package com.caltano.platform.ui.componentCore

/**
 * The Alert previews' samples: one entry per sample view state of [FakeAlertViewState].
 */
enum class FakeSwiftlyAlertViewState(override val viewState: SwiftlyAlertViewState) : ViewStateFake<SwiftlyAlertViewState> {
    /**
     * Each alert kind comes in four forms in a fixed order: plain, Default, Deprecated and
     * DefaultDeprecated. Toasts have this pattern for Success and Error.
     */
    ToastSuccess(FakeAlertViewState.toastSuccess),
    ToastSuccessDefault(FakeAlertViewState.toastSuccessDefault),
    ToastSuccessDeprecated(FakeAlertViewState.toastSuccessDeprecated),
    ToastSuccessDefaultDeprecated(FakeAlertViewState.toastSuccessDefaultDeprecated),
    ToastError(FakeAlertViewState.toastError),
    ToastErrorDefault(FakeAlertViewState.toastErrorDefault),
    ToastErrorDeprecated(FakeAlertViewState.toastErrorDeprecated),
    ToastErrorDefaultDeprecated(FakeAlertViewState.toastErrorDefaultDeprecated),
    /**
     * NoInternet has only a single toast form and no Default or Deprecated variants.
     */
    ToastNoInternet(FakeAlertViewState.toastNoInternet),
    /**
     * Content alerts repeat the four-form pattern for Success, Error, Neutral and NotInteractive,
     * giving sixteen entries.
     */
    ContentSuccess(FakeAlertViewState.contentSuccess),
    ContentSuccessDefault(FakeAlertViewState.contentSuccessDefault),
    ContentSuccessDeprecated(FakeAlertViewState.contentSuccessDeprecated),
    ContentSuccessDefaultDeprecated(FakeAlertViewState.contentSuccessDefaultDeprecated),
    ContentError(FakeAlertViewState.contentError),
    ContentErrorDefault(FakeAlertViewState.contentErrorDefault),
    ContentErrorDeprecated(FakeAlertViewState.contentErrorDeprecated),
    ContentErrorDefaultDeprecated(FakeAlertViewState.contentErrorDefaultDeprecated),
    ContentNeutral(FakeAlertViewState.contentNeutral),
    ContentNeutralDefault(FakeAlertViewState.contentNeutralDefault),
    ContentNeutralDeprecated(FakeAlertViewState.contentNeutralDeprecated),
    ContentNeutralDefaultDeprecated(FakeAlertViewState.contentNeutralDefaultDeprecated),
    ContentNotInteractive(FakeAlertViewState.contentNotInteractive),
    ContentNotInteractiveDefault(FakeAlertViewState.contentNotInteractiveDefault),
    ContentNotInteractiveDeprecated(FakeAlertViewState.contentNotInteractiveDeprecated),
    ContentNotInteractiveDefaultDeprecated(FakeAlertViewState.contentNotInteractiveDefaultDeprecated),
}
