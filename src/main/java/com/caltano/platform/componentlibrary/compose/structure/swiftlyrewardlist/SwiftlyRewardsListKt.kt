/*
 * Shows a rewards list. The horizontal list, tagged for tests, appears only when the state holds a
 * list state, and a confirmation dialog follows only when the state asks for one.
 */
@file:JvmName("SwiftlyRewardsListKt")

package com.caltano.platform.componentlibrary.compose.structure.swiftlyrewardlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.caltano.platform.componentlibrary.compose.container.swiftlydialog.SwiftlyDialog
import com.caltano.platform.componentlibrary.compose.container.swiftlyhorizontallist.SwiftlyHorizontalList
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardsListViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
public fun SwiftlyHorizontalRewardsList(state: SwiftlyRewardsListViewState) {
    state.horizontalListViewState?.let {
        SwiftlyHorizontalList(
            state = it,
            modifier = Modifier.testTag(TestTag.SwiftlyHorizontalListRewardList),
        )
    }
    if (state.showConfirmationDialog) {
        (state.swiftlyDialogViewState as? SwiftlyDialogViewState.ModalWithIconHorizontal)?.let {
            SwiftlyDialog(state = it)
        }
    }
}
