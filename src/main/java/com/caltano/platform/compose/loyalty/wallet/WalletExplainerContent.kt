/*
 * Lays out the wallet explainer as one vertically scrolling column: a full-width banner image,
 * then a narrative list, then empty space at the bottom. All content comes from the two view
 * states passed in. This code only fixes the order, padding and test tags, so callers supply every
 * piece of content.
 */
package com.caltano.platform.compose.loyalty.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlynarrative.SwiftlyNarrativeList
import com.caltano.platform.componentlibrary.compose.organism.swiftlyfullwidthimage.SwiftlyFullWidthImage
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyFullWidthImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyNarrativeListViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
fun WalletExplainerContent(
    bannerViewState: SwiftlyFullWidthImageViewState,
    narrativesListViewState: SwiftlyNarrativeListViewState
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .testTag(TestTag.WalletExplainerScrollable),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SwiftlyFullWidthImage(
            state = bannerViewState,
            modifier = Modifier
                .padding(top = SwiftlySpacing.e)
                .testTag(TestTag.WalletExplainerBannerImage)
        )
        SwiftlyNarrativeList(
            state = narrativesListViewState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(SwiftlySpacing.e)
        )
        // These two spacers stack after the list and leave twice the g spacing of empty room at
        // the end of the scrollable area.
        Spacer(modifier = Modifier.height(SwiftlySpacing.g))
        Spacer(modifier = Modifier.height(SwiftlySpacing.g))
    }
}
