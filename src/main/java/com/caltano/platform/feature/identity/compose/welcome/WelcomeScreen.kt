/*
 * Draws the welcome screen entirely from one WelcomeViewState. A Scaffold holds a scrolling column
 * with an optional alert and a centered logo, title and image carousel. The state's buttons sit in
 * a full-width row placed in the floating action button slot, above the content. A spacer at the
 * end of the column sizes itself by whether any buttons exist.
 */
package com.caltano.platform.feature.identity.compose.welcome

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.molecule.alert.InContentAlert
import com.caltano.platform.componentlibrary.compose.molecule.swiftlylogo.SwiftlyLogo
import com.caltano.platform.componentlibrary.compose.organism.swiftlyfixedsizeimagecarousel.SwiftlyFixedSizeImageCarousel
import com.caltano.platform.feature.identity.presentation.welcome.WelcomeViewState

/**
 * The screen keeps no state of its own, so it changes only when it is called again with a
 * different viewState.
 */
@Composable
public fun WelcomeScreen(
    viewState: WelcomeViewState,
) {
    // The padding modifier comes before verticalScroll, so the Scaffold's inner padding stays
    // fixed while the column content scrolls inside it.
    Scaffold(
        content = { innerPadding: PaddingValues ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.medium, Alignment.Top),
                horizontalAlignment = Alignment.Start,
            ) {
                // The alert is drawn only when it is non-null, and then it is the first item. When
                // it is null, the logo group starts at the top with no empty gap.
                viewState.alert?.also { alert ->
                    InContentAlert(alert)
                }
                // The outer column aligns its children to the start, but this nested column
                // centers the logo, title and carousel horizontally. It also uses the tighter
                // small spacing between them.
                Column(
                    verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.small),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    SwiftlyLogo(
                        state = viewState.logo,
                    )
                    SwiftlyText(
                        state = viewState.titleText,
                    )
                    // The carousel is stretched to the full column width, so its visible area
                    // follows the screen width rather than the size of its content.
                    SwiftlyFixedSizeImageCarousel(
                        state = viewState.carouselState,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                // Leave room for the floating buttons when there are any
                Spacer(
                    modifier = Modifier.height(
                        if (viewState.buttons.isNotEmpty()) SwiftlySpacing.large * 2 else SwiftlySpacing.medium,
                    ),
                )
            }
        },
        floatingActionButton = {
            Row(
                modifier = Modifier.fillMaxWidth(fraction = 1f)
                    .padding(
                        horizontal = SwiftlySpacing.medium,
                    ),
                horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.medium),
                verticalAlignment = Alignment.Top,
            ) {
                // Each button gets weight 1f, so the buttons split the row equally. For example,
                // two buttons each take half of the width left after the horizontal padding and
                // the one medium gap. An empty list leaves the row blank.
                viewState.buttons.forEach { buttonState ->
                    val modifier = Modifier.weight(1f)
                    // The weighted modifier must be created inside the Row's scope, because weight
                    // is only available there.
                    SwiftlyButton(buttonState, modifier)
                }
            }
        },
        floatingActionButtonPosition = FabPosition.End,
        backgroundColor = LocalComposeSwiftlyColor.current.layoutSurfaceLow,
    )
}
