/*
 * Lays out a vertical stack of a member card, zero or more horizontal lists and an optional
 * centered caption footer, all taken from one SwiftlyMelroZoViewState. SwiftlyMelroZo builds the
 * footer's text state itself from footerText and the skeleton flag. It then hands each part to a
 * private wrapper that adds padding, or renders nothing when there is nothing to show.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlymembersheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.container.swiftlyhorizontallist.SwiftlyHorizontalList
import com.caltano.platform.componentlibrary.compose.organism.swiftlymembercard.SwiftlyMemberCard
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyMemberCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyMelroZoViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyTileViewState
import java.util.UUID.randomUUID

@Composable
fun SwiftlyMelroZo(
    state: SwiftlyMelroZoViewState,
    modifier: Modifier = Modifier
) {
    // Spacing e is placed only between children that actually emit, so a missing footer or an
    // empty list group leaves no extra gap. The bottom padding adds the same e below the last
    // child.
    Column(
        modifier = modifier.padding(bottom = SwiftlySpacing.e),
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.e)
    ) {
        MemberCard(state = state.memberCardViewState)
        HorizontalLists(list = state.horizontalListViewStates)
        // The footer text state exists only when footerText is non-null. It gets caption styling,
        // a random id and the sheet's isSkeleton flag, which is the only use of that flag in this
        // file.
        Footer(state = state.footerText?.let {
            SwiftlyTextViewState(
                typography = SemanticTypography.CaptionRegular,
                color = SemanticColor.LayoutOnSurfaceSecondary,
                semanticText = it,
                id = randomUUID().toString(),
                skeleton = state.isSkeleton
            )
        })
    }
}

@Composable
private fun MemberCard(
    modifier: Modifier = Modifier,
    state: SwiftlyMemberCardViewState
) {
    // Only the card is inset horizontally by e; the lists below get no padding here.
    SwiftlyMemberCard(
        modifier = modifier.padding(horizontal = SwiftlySpacing.e),
        state = state
    )
}

@Composable
private fun HorizontalLists(
    modifier: Modifier = Modifier,
    list: List<SwiftlyHorizontalListViewState>
) {
    // Skipping the inner Column for an empty list keeps it from becoming a child of the outer
    // column, where it would still add one e gap.
    if (list.isNotEmpty()) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.e)
        ) {
            list.forEach {
                SwiftlyHorizontalList(
                    state = it
                )
            }
        }
    }
}

@Composable
private fun Footer(
    modifier: Modifier = Modifier,
    state: SwiftlyTextViewState?
) {
    state?.let {
        SwiftlyText(
            state = state,
            textAlign = TextAlign.Center
        )
    }
}
