package com.caltano.platform.presentation.ads

import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.ui.componentCore.AdActionType

/**
 * What an ad placement's view and its host ask the ads view model to do: ad callbacks (rendered,
 * clicked, viewed, impressed, load start/success/failure) and a new search term or request.
 */
sealed class AdsIntent : Intent {
    /** The placement's data is in state; its images are fetched next. */
    data object OnAdDataReceived : AdsIntent()

    /** The ads (and their images) are in state. */
    data object OnAdReceived : AdsIntent()

    /**
     * Data class equality compares adId, actionTarget and actionType together.
     */
    data class OnAdClicked(val adId: String, val actionTarget: String, val actionType: AdActionType) : AdsIntent()

    /**
     * Carries only adId, so completions of one ad compare equal.
     */
    data class OnAdComplete(val adId: String) : AdsIntent()

    /**
     * Has its own impressionId plus placement fields, but no adId.
     */
    data class OnAdImpressed(val impressionId: String, val placementId: String, val placementName: String) : AdsIntent()

    /**
     * Keeps the failure only as a message string, not an exception.
     */
    data class OnAdLoadFailure(val placementId: String, val placementName: String, val errorMessage: String) : AdsIntent()

    /**
     * Same fields as OnAdLoadSuccess, but the two types never compare equal.
     */
    data class OnAdLoadStart(
      val placementId: String, val placementName: String
    ) : AdsIntent()

    /**
     * Holds both placement id and name, so either can key tracking.
     */
    data class OnAdLoadSuccess(
      val placementId: String, val placementName: String
    ) : AdsIntent()

    /**
     * Wraps the whole request; equality follows AdsArguments.Request's own equals.
     */
    data class OnAdRefreshed(val adsArguments: AdsArguments.Request) : AdsIntent()

    /**
     * Holds the same single adId as OnAdView but is a distinct type.
     */
    data class OnAdRendered(val adId: String) : AdsIntent()

    /**
     * placementId is required and categoryId may be null.
     */
    data class OnAdRequested(
        val placementId: String,
        val categoryId: String?
    ) : AdsIntent()

    /**
     * The term is stored as given; an empty string is accepted here.
     */
    data class OnAdSearched(val adSearchTerm: String) : AdsIntent()

    /**
     * Only adId is carried, so repeat views of one ad compare equal.
     */
    data class OnAdView(val adId: String) : AdsIntent()

    /**
     * Keyed by placementName alone; no placementId is carried for multi-ad requests.
     */
    data class OnMultiAdRequestCompleted(val placementName: String) : AdsIntent()

    /**
     * Keyed by placementName, with the failure as a plain message string.
     */
    data class OnMultiAdRequestFailed(
        val placementName: String,
        val errorMessage: String
    ) : AdsIntent()
}
