/*
 * Draws the cart screen from a CartViewState and holds no state of its own. CartScreen chooses
 * between a spinner, the content and an error state by the data load state. ContentView then
 * chooses one of three layouts by the content variant: empty cart, filled cart, or no e-commerce
 * fulfillment selected. The view model passed in is read only for its usersCurrentStoreViewModel,
 * which is handed to ContentView.
 */
package com.caltano.platform.compose.cart.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.container.swiftlyeditablelist.swiftlyEditableList
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyreceipt.SwiftlyReceipt
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytotalaction.SwiftlyTotalAction
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.feature.cart.presentation.cart.CartContentViewState
import com.caltano.platform.feature.cart.presentation.cart.CartRedirectButtonsViewState
import com.caltano.platform.feature.cart.presentation.cart.CartViewModel
import com.caltano.platform.feature.cart.presentation.cart.CartViewState
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.util.testTag.TestTag

@Composable
fun CartScreen(
    viewState: CartViewState,
    viewModel: CartViewModel,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Being the Column's only child, weight(1f) makes this Box take the Column's full height,
        // so the centered children below sit in the middle of the screen.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // Initialized is grouped with Loading, so the spinner shows from the first frame,
            // before any load has started.
            when (viewState.commonViewState.dataLoadState) {
                is LoadState.Loading, LoadState.Initialized ->
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = LocalComposeSwiftlyColor.current.accentsPrimary,
                    )

                is LoadState.Loaded ->
                    ContentView(
                        viewState = viewState,
                        usersCurrentStoreViewModel = viewModel.usersCurrentStoreViewModel,
                    )

                is LoadState.Failed ->
                    viewState.errorViewState?.let { error ->
                        LazyColumn(
                            modifier =
                                Modifier.fillMaxSize().background(
                                    color = LocalComposeSwiftlyColor.current.layoutSurfaceLow,
                                    shape = RectangleShape,
                                ),
                            verticalArrangement = Arrangement.Center,
                        ) {
                            item { SwiftlyEmptyState(error, Modifier.align(Alignment.Center)) }
                        }
                    }
            }
        }
    }
}

@Composable
fun ContentView(
    viewState: CartViewState,
    usersCurrentStoreViewModel: UsersCurrentStoreViewModel,
) {
    // Binding the state to a val lets each branch use it as its smart-cast subtype.
    when (val contentViewState = viewState.contentViewState) {
        is CartContentViewState.Empty ->
            EmptyCart(
                empty = contentViewState,
            )

        is CartContentViewState.Content ->
            FilledCart(
                content = contentViewState,
            )

        is CartContentViewState.NoEcommFulfillmentSelected ->
            NoEcommFulfillmentSelected(
                selected = contentViewState,
            )
    }
}

@Composable
private fun EmptyCart(empty: CartContentViewState.Empty) {
    // The two equal-weight spacers share the free height evenly, so the empty state sits midway
    // between the top and the start-shopping button, which stays last.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Spacer(Modifier.weight(1f))
        SwiftlyEmptyState(empty.emptyState, Modifier.align(Alignment.CenterHorizontally))
        Spacer(Modifier.weight(1f))
        SwiftlyButton(empty.startShoppingButton, Modifier.padding(SwiftlySpacing.large))
    }
}

@Composable
private fun FilledCart(content: CartContentViewState.Content) {
    // The Box's weight(1f) gives the list all the height that SwiftlyTotalAction does not use,
    // which keeps the total bar at the bottom while the list scrolls.
    Column() {
        Box(
            modifier =
                Modifier.background(
                    color = LocalComposeSwiftlyColor.current.layoutSurfaceLow,
                    shape = RectangleShape,
                ).weight(1f),
        ) {
            LazyColumn(
                modifier =
                    Modifier.background(
                        color = LocalComposeSwiftlyColor.current.layoutSurfaceHigh,
                        shape = RectangleShape,
                    ).testTag(TestTag.LazyColumn),
            ) {
                // The cart's items, each with its quantity stepper and swipe to delete
                swiftlyEditableList(content.editableListViewState)
                // The receipt and the coupons note form one trailing item, so they appear only
                // after the last cart row has been scrolled past.
                item {
                    SwiftlyReceipt(content.swiftlyReceiptViewState)
                    SwiftlyText(
                        content.couponsNotSupportedTextViewState,
                        modifier =
                            Modifier.background(
                                color = LocalComposeSwiftlyColor.current.layoutSurfaceLow,
                                shape = RectangleShape,
                            ).fillMaxWidth().padding(SwiftlySpacing.medium).wrapContentHeight()
                                .testTag(TestTag.CouponsNotSupportedText),
                        TextAlign.Center,
                    )
                }
            }
        }

        // Placed outside the lazy list, the total action is never scrolled away.
        SwiftlyTotalAction(
            content.swiftlyTotalActionViewState,
            modifier =
                Modifier.background(
                    color = LocalComposeSwiftlyColor.current.layoutSurfaceHigh,
                    shape = RectangleShape,
                ),
        )
    }
}

@Composable
private fun NoEcommFulfillmentSelected(selected: CartContentViewState.NoEcommFulfillmentSelected) {
    // In a Box the empty state is centered and the buttons are aligned to the bottom-center
    // independently, so the buttons stay at the bottom edge whatever the size of the empty state.
    Box(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        SwiftlyEmptyState(selected.emptyState, Modifier.align(Alignment.Center))
        RedirectButtons(
            state = selected.ctaButtons,
        )
    }
}

/**
 * The BoxScope receiver is what makes align(Alignment.BottomCenter) available to the Row's
 * modifier.
 */
@Composable
private fun BoxScope.RedirectButtons(state: CartRedirectButtonsViewState) {
    Row(
        modifier =
            Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(SwiftlySpacing.medium),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.small),
    ) {
        // Each button has weight 1f. With only the primary button it fills the row. With a
        // secondary button too, the two split the width equally, less the small spacing between
        // them and each button's extra-small horizontal padding.
        SwiftlyButton(
            state.primary,
            modifier = Modifier.weight(1f).padding(horizontal = SwiftlySpacing.extraSmall),
        )
        // The secondary button is optional, and when it is null the primary button alone spans the
        // row.
        state.secondary?.let {
            SwiftlyButton(
                it,
                modifier = Modifier.weight(1f).padding(horizontal = SwiftlySpacing.extraSmall),
            )
        }
    }
}
