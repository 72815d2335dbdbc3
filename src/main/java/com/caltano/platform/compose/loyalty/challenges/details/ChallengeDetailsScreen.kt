/*
 * Fills a lazy list with the items of a challenge details screen, drawn from a challenge view
 * state and a nearby-stores view state. The alert and challenge card items are always added; the
 * description, nearby stores, terms and bottom spacer items are added only when showDetails is
 * true. Each section composable puts a headline above its body in a test-tagged column. Any null
 * piece of view state leaves its item empty rather than removing it.
 */
package com.caltano.platform.compose.loyalty.challenges.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.alert.InContentAlert
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadline
import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecore.SwiftlyChallengeCore
import com.caltano.platform.componentlibrary.compose.organism.swiftlylocationrow.SwiftlyLocationRow
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.framework.compose.views.BottomBarSpacer
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyLocationRowViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsViewState
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * Adds items to the receiving LazyListScope instead of drawing them, so the caller must invoke it
 * inside a lazy list's content block; each item is composed on its own as it scrolls into view.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod", "UNUSED_PARAMETER")
public fun LazyListScope.challengeDetailsContent(
    modifier: Modifier = Modifier,
    challengeDetailsViewState: ChallengeDetailsViewState,
    nearbyStoresViewState: NearbyStoresViewState,
    showDetails: Boolean
) {
    // An item is added even when the alert state is null; it then composes to nothing, so the item
    // count does not depend on the alert.
    item {
        challengeDetailsViewState.notAvailableInContentAlertViewState?.let { InContentAlert(it) }
    }

    // Same pattern for the challenge card: a null card state leaves an empty item.
    item {
        challengeDetailsViewState.challengeCardCore?.let { SwiftlyChallengeCore(viewState = it) }
    }

    // With showDetails false the list holds only the two items above, so the trailing bottom
    // spacer is added only in detail mode.
    if (showDetails) {
        item {
            // The section is skipped when the headline is null, but a null description still shows
            // the headline over an empty string.
            challengeDetailsViewState.descriptionHeadline?.also {
                HowItWorksSection(
                    modifier = Modifier.padding(top = SwiftlySpacing.e),
                    state = it,
                    text = challengeDetailsViewState.description.orEmpty()
                )
            }
        }

        // This item is always added in detail mode; whether anything shows is decided inside
        // NearbyStoresSection from the list's nullness.
        item {
            NearbyStoresSection(
                modifier = Modifier.padding(top = SwiftlySpacing.e),
                state = nearbyStoresViewState.headline,
                storesList = nearbyStoresViewState.nearbyStores,
                emptyState = nearbyStoresViewState.emptyStateTextViewState
            )
        }

        item {
            // Mirrors the description item: the headline gates the section and a null terms text
            // becomes empty.
            challengeDetailsViewState.termsAndConditionsHeadline?.also {
                TermsAndConditionsSection(
                    modifier = Modifier.padding(top = SwiftlySpacing.e),
                    state = it,
                    text = challengeDetailsViewState.termsAndConditions.orEmpty()
                )
            }
        }

        // Added last so it sits below all sections when the list is scrolled to its end.
        item { BottomBarSpacer() }
    }
}

/**
 * Headline over one block of body text, padded on both sides and below by the same spacing and
 * coloured with the current theme's on-surface colour.
 */
@Composable
private fun HowItWorksSection(
    modifier: Modifier,
    state: SwiftlyHeadlineViewState,
    text: String
) {
    Column(
        modifier = modifier.testTag(TestTag.ChallengeDetailsHowItWorksSection),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SwiftlyHeadline(state)
        SwiftlyText(
            text = text,
            modifier = Modifier.padding(
                start = SwiftlySpacing.e,
                end = SwiftlySpacing.e,
                bottom = SwiftlySpacing.e
            ),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.BodyRegular,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface
            )
        )
    }
}

/**
 * Three outcomes from storesList: null draws nothing, empty shows the headline with the
 * empty-state text, and a non-empty list shows the headline with one row per store.
 */
@Composable
private fun NearbyStoresSection(
    modifier: Modifier,
    state: SwiftlyHeadlineViewState,
    storesList: List<SwiftlyLocationRowViewState>?,
    emptyState: SwiftlyTextViewState
) {
    // Returning before the Column means a null list renders no headline either, not just an empty
    // body.
    if (storesList == null) return

    Column(
        modifier = modifier.testTag(TestTag.ChallengeDetailsNearbyStoresSection),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SwiftlyHeadline(state)

        // The empty-state text has its own test tag, so tests can tell it apart from the store
        // list.
        if (storesList.isEmpty()) {
            SwiftlyText(
                state = emptyState,
                modifier = Modifier.padding(
                    start = SwiftlySpacing.e,
                    end = SwiftlySpacing.e,
                    bottom = SwiftlySpacing.e
                ).testTag(TestTag.ChallengeDetailsNearbyStoresEmptyState)
            )
        } else {
            // Store rows are spaced by SwiftlySpacing.a and keep the order of storesList.
            Column(
                modifier = Modifier.testTag(TestTag.ChallengeDetailsNearbyStoresList),
                verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.a),
                horizontalAlignment = Alignment.Start
            ) {
                storesList.forEach {
                    SwiftlyLocationRow(it)
                }
            }
        }
    }
}

/**
 * Built like HowItWorksSection; only its test tag differs.
 */
@Composable
private fun TermsAndConditionsSection(
    modifier: Modifier,
    state: SwiftlyHeadlineViewState,
    text: String
) {
    Column(
        modifier = modifier.testTag(TestTag.ChallengeDetailsTermsAndConditionsSection),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SwiftlyHeadline(state)
        SwiftlyText(
            text = text,
            modifier = Modifier.padding(
                start = SwiftlySpacing.e,
                end = SwiftlySpacing.e,
                bottom = SwiftlySpacing.e
            ),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.BodyRegular,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface
            )
        )
    }
}
