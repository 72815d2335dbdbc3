/*
 * Defines homepage sections as a closed set of variants; all but ContentError and Ad carry a
 * HomePageDisplayIntent, and a when over them needs no else branch.
 */
package com.caltano.platform.feature.core.homepage.model

sealed class HomePageContent {
    data class InteractiveContent(
        val displayIntent: HomePageDisplayIntent,
        val landingPageIds: List<String>,
        val title: String?,
    ) : HomePageContent()

    data class ContentPreview(
        val displayIntent: HomePageDisplayIntent,
        val contentType: HomePageContentType,
        val title: String,
        val categoryId: String?,
        val ad: Ad?,
    ) : HomePageContent()

    data class TopCategories(
        val displayIntent: HomePageDisplayIntent,
        val categoryIds: List<String>,
    ) : HomePageContent()

    data class OnSaleForYou(
        val displayIntent: HomePageDisplayIntent,
        val title: String,
    ) : HomePageContent()

    /**
     * Carries an error message with optional key-value info and an expected type name.
     */
    data class ContentError(
        val message: String,
        val info: Map<String, String>?,
        val expectedContentType: String?,
    ) : HomePageContent()

    /**
     * An Ad can stand alone as a section or be nested inside ContentPreview.ad.
     */
    data class Ad(
        val placementId: String,
        val ordinal: Int?,
        val screenName: String,
        val categoryId: String?,
    ) : HomePageContent()
}
