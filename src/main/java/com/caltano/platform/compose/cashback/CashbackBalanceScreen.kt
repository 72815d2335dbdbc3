/*
 * Renders the cashback balance screen from a view model's state, choosing one of four layouts by
 * the current content state: a loading skeleton, an error empty state, the balance view, or a
 * cash-out success view. The public composable collects the view model's flow and hands the
 * narrowed state to one private composable per case. The private composables only read their state
 * object; user actions in the balance and success layouts go back through the click lambdas
 * carried on that state. Test tags on the balance elements let UI tests find them.
 */
package com.caltano.platform.compose.cashback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.container.swiftlysection.SwiftlySection
import com.caltano.platform.componentlibrary.compose.molecule.alert.InContentAlert
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.componentlibrary.compose.organism.swiftlyfullwidthimage.SwiftlyFullWidthImage
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.cashback.balance.CashbackBalanceViewModel
import com.caltano.platform.ui.cashback.balance.ContentState
import com.caltano.platform.util.testTag.TestTag

@Composable
public fun CashbackBalanceScreen(viewModel: CashbackBalanceViewModel) {
    // Passing the view model's current viewState as the initial value lets the first composition
    // draw real state instead of waiting for the flow to emit; later emissions recompose the
    // screen.
    val viewState by viewModel.viewStateFlow.collectAsState(viewModel.viewState)
    Column(modifier = Modifier.fillMaxSize()) {
        // Binding contentState in the when subject smart-casts it in each branch, so each private
        // composable receives the narrowed state type.
        when (val contentState = viewState.contentState) {
            is ContentState.Skeleton -> SkeletonContent(contentState)
            is ContentState.Error -> ErrorContent(contentState)
            is ContentState.Balance -> BalanceContent(contentState)
            is ContentState.CashOutSuccess -> CashOutSuccessContent(contentState)
        }
    }
}

@Composable
private fun BalanceContent(balance: ContentState.Balance) {
    // The Box lets the cash-out button be laid over the scrolling column and pinned to the bottom,
    // independent of how far the content scrolls.
    Box(modifier = Modifier.fillMaxSize()) {
        // The bottom padding comes before verticalScroll, so it shrinks the scroll viewport rather
        // than adding space inside the scrolled content; the overlaid button sits over that strip.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = SwiftlySpacing.h * 2)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SwiftlyText(
                balance.balanceText,
                Modifier
                    .padding(start = SwiftlySpacing.e, top = SwiftlySpacing.e)
                    .testTag(TestTag.CashbackBalanceAmount),
                SwiftlyTextStyle(
                    typography = SwiftlyTypography.DisplayLargeSemiBold,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                ),
            )
            // Copying the two properties into locals lets the null check below smart-cast them to
            // non-null for the SwiftlyText calls.
            val expiringSoonAmountText = balance.expiringSoonAmountText
            val expiringSoonDateText = balance.expiringSoonDateText
            // The expiring-soon row appears only when both amount and date are present; if either
            // is null, neither is shown.
            if (expiringSoonAmountText != null && expiringSoonDateText != null) {
                Row(
                    modifier = Modifier
                        .padding(start = SwiftlySpacing.e, top = SwiftlySpacing.c),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.a),
                ) {
                    SwiftlyText(
                        expiringSoonAmountText,
                        Modifier
                            .testTag(TestTag.CashbackBalanceExpiringSoonAmount),
                        SwiftlyTextStyle(
                            typography = SwiftlyTypography.CaptionRegular,
                            color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                        ),
                    )
                    SwiftlyText(
                        expiringSoonDateText,
                        Modifier
                            .testTag(TestTag.CashbackBalanceExpiringSoonDate),
                        SwiftlyTextStyle(
                            typography = SwiftlyTypography.CaptionMedium,
                            color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                        ),
                    )
                }
            }
            // The spacer is emitted only together with the alert, so the extra top gap exists only
            // when there is an alert to separate.
            balance.addPaypalAlertViewState?.let {
                Spacer(modifier = Modifier.padding(top = SwiftlySpacing.c))
                // Clicks on the alert call the state's onAddPaypalAlertClicked lambda, which the
                // view model supplied.
                InContentAlert(it, balance.onAddPaypalAlertClicked)
            }
            balance.explainerImageViewState?.let {
                SwiftlyFullWidthImage(
                    it,
                    modifier = Modifier.padding(top = SwiftlySpacing.e),
                )
            }
            // The expiring-soon section is always drawn, unlike the optional parts above it.
            SwiftlySection(
                balance.expiringSoonSectionViewState,
                modifier = Modifier
                    .padding(top = SwiftlySpacing.e)
                    .testTag(TestTag.CashbackBalanceExpiringSoonSection),
            )
            // Whether the empty-state text shows depends on this flag from the state, not on what
            // the section above contains.
            if (balance.showExpiringSoonEmptyState) {
                SwiftlyText(
                    balance.expiringSoonEmptyStateString,
                    Modifier
                        .padding(SwiftlySpacing.e)
                        .testTag(TestTag.CashbackBalanceExpiringSoonEmptyState),
                    SwiftlyTextStyle(
                        typography = SwiftlyTypography.BodyRegular,
                        color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                    ),
                )
            }
        }
        // With run, the button view state becomes this. A null button state draws no button, and
        // the column's bottom padding still applies.
        balance.cashOutButtonViewState?.run {
            SwiftlyButton(
                this,
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(SwiftlySpacing.e)
                    .testTag(TestTag.CashbackBalanceCashOutButton),
                balance.onCashOutButtonClicked,
            )
        }
    }
}

@Composable
private fun CashOutSuccessContent(success: ContentState.CashOutSuccess) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Both children share the Box: the empty state is centred and the button is pinned to the
        // bottom edge.
        SwiftlyEmptyState(success.emptyStateViewState, Modifier.align(Alignment.Center))
        SwiftlyButton(
            success.findMoreDealsButtonViewState,
            Modifier
                .align(Alignment.BottomCenter)
                .padding(SwiftlySpacing.e),
            success.onFindMoreDealsButtonClicked,
        )
    }
}

@Composable
private fun ErrorContent(e: ContentState.Error) {
    // Vertical scrolling lets an empty state taller than the screen still be reached in full.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        SwiftlyEmptyState(
            e.emptyStateViewState,
        )
    }
}

@Composable
private fun SkeletonContent(skeleton: ContentState.Skeleton) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Placeholder texts shown as loading skeletons for the balance and expiring-soon line
        SwiftlyText(
            "_______",
            Modifier.padding(start = SwiftlySpacing.e, top = SwiftlySpacing.e),
            SwiftlyTextStyle(
                typography = SwiftlyTypography.DisplayLargeSemiBold,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
            ),
            maxLines = 1,
            skeleton = true,
        )
        // Unlike the first placeholder, this one has no maxLines limit, so its width follows the
        // text rather than a single-line clamp.
        SwiftlyText(
            "_______________________",
            Modifier
                .padding(start = SwiftlySpacing.e, top = SwiftlySpacing.c),
            SwiftlyTextStyle(
                typography = SwiftlyTypography.CaptionRegular,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
            ),
            skeleton = true,
        )
        // The skeleton keeps the explainer image and the section in the same order and with the
        // same padding as the balance layout, so the page does not shift when real content
        // replaces it.
        skeleton.explainerImageViewState?.let {
            SwiftlyFullWidthImage(
                it,
                modifier = Modifier.padding(top = SwiftlySpacing.e),
            )
        }
        // The section view state comes from the skeleton state, so the section's placeholder look
        // is decided by whoever builds that state.
        SwiftlySection(skeleton.expiringSoonSectionViewState, modifier = Modifier.padding(top = SwiftlySpacing.e))
    }
}
