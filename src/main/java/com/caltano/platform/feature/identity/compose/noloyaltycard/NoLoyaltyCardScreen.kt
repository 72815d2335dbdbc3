/*
 * Renders the no-loyalty-card screen from NoLoyaltyCardViewState. A continue button floats
 * centered at the bottom. A scrolling column stacks an image, a continue-without-account headline
 * and subtitle, a get-a-physical-card headline, a store address and an about-loyalty button. Each
 * child reads one field of the state and carries a TestTag, so UI tests can find it.
 */
package com.caltano.platform.feature.identity.compose.noloyaltycard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadline
import com.caltano.platform.componentlibrary.compose.organism.swiftlyaddressitem.SwiftlyAddressItem
import com.caltano.platform.componentlibrary.compose.organism.swiftlyfullwidthimage.SwiftlyFullWidthImage
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.feature.identity.presentation.noloyaltycard.NoLoyaltyCardIntent
import com.caltano.platform.feature.identity.presentation.noloyaltycard.NoLoyaltyCardViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
public fun NoLoyaltyCardScreen(
    state : NoLoyaltyCardViewState,
    onIntent : (NoLoyaltyCardIntent) -> Unit
) {
    // The continue button floats over the content instead of scrolling with it. The column's extra
    // bottom padding of twice SwiftlySpacing.i lets the last button scroll clear of it. Padding
    // comes after verticalScroll, so the Scaffold insets and spacing sit inside the scrolled
    // content.
    Scaffold(
        floatingActionButton = {
            SwiftlyButton(
                modifier =
                Modifier
                    .padding(horizontal = SwiftlySpacing.e)
                    .testTag(TestTag.NoLoyaltyCardContinueButton),
                viewState = state.continueButton
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
        containerColor = LocalComposeSwiftlyColor.current.layoutSurfaceLow
    ) { paddingValues ->
        Column(
            modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding(top = SwiftlySpacing.e, bottom = SwiftlySpacing.i * 2),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Spans the full width with no horizontal padding, unlike the subtitle and buttons
            // below.
            SwiftlyFullWidthImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(TestTag.LinkLoyaltyIdImage),
                state = state.image
            )
            SwiftlyHeadline(
                state = state.continueWithoutAccountTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SwiftlySpacing.e)
                    .testTag(TestTag.NoLoyaltyCardContinueWithoutAccountTitle),
            )
            // Only this text adds its own start and end padding. Its bottom padding separates the
            // first section from the physical-card headline.
            SwiftlyText(
                state = state.continueWithoutAccountSubtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = SwiftlySpacing.e, end = SwiftlySpacing.e, bottom = SwiftlySpacing.e)
                    .testTag(TestTag.NoLoyaltyCardContinueWithoutAccountSubtitle),
            )
            SwiftlyHeadline(
                state = state.getAPhysicalCardTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SwiftlySpacing.e)
                    .testTag(TestTag.NoLoyaltyCardGetAPhysicalCard),
            )
            // Like both buttons, this item receives only a modifier and its state; no callback is
            // passed to it here.
            SwiftlyAddressItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SwiftlySpacing.e)
                    .testTag(TestTag.NoLoyaltyCardStoreAddress)
                ,
                state = state.storeAddress
            )
            // Last item in the column and part of the normal flow, so it scrolls while the
            // continue button stays fixed.
            SwiftlyButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = SwiftlySpacing.e)
                    .testTag(TestTag.NoLoyaltyCardAboutLoyaltyButton),
                viewState = state.aboutLoyaltyButton
            )
        }
    }
}
