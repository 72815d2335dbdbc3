/*
 * Renders a store's opening hours as a header row followed by a collapsible list of per-day rows,
 * all drawn from one SwiftlyStoreHoursViewState. SwiftlyStoreHours passes the state's single
 * StoreStatus down to every DayRow, but only the row flagged as the current day uses it, for its
 * text color. Each DayRow shows a fixed-width day name beside a column holding the opening status
 * and an optional alcohol label. No state is held or changed here; expanding and collapsing follow
 * the expanded flag alone.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlystorehours

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRow
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.StoreHoursDayInfo
import com.caltano.platform.ui.componentCore.StoreStatus
import com.caltano.platform.ui.componentCore.SwiftlyStoreHoursViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import java.util.UUID

@Composable
public fun SwiftlyStoreHours(
    state: SwiftlyStoreHoursViewState,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // The header stays visible whether the list is expanded or collapsed.
        SwiftlyRow(
            state.swiftlyRowViewState,
            SwiftlyTypography.CaptionRegular,
            SwiftlyTypography.TitleMedium,
        )
        // The day list animates in and out when expanded changes, and the trailing spacer goes
        // with it, so a collapsed view has no gap under the header.
        AnimatedVisibility(visible = state.expanded) {
            Column(
                modifier = Modifier
            ) {
                // Rows appear in list order; an empty list leaves only the spacer.
                state.storeHoursDayInfo.forEach { dayInfo ->
                    DayRow(storeHoursDayInfo = dayInfo, status = state.status)
                }
                Spacer(modifier = Modifier.height(SwiftlySpacing.large))
            }
        }
    }
}

/**
 * Draws one day with the given shared status; rows not marked as the current day ignore status and
 * use the surface text color.
 */
@Composable
private fun DayRow(storeHoursDayInfo: StoreHoursDayInfo, status: StoreStatus) {
    Row(
        modifier = Modifier.padding(
            start = SwiftlySpacing.large,
            top = SwiftlySpacing.extraSmall,
            end = SwiftlySpacing.medium,
            bottom = SwiftlySpacing.extraSmall,
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The current day is colored by the store's open/closed status
        val textColor = if (storeHoursDayInfo.isCurrentDay) when (status) {
            // This when returns a value, so it must name every StoreStatus; adding a status breaks
            // compilation here until it gets a color.
            StoreStatus.Open -> LocalComposeSwiftlyColor.current.additionalSuccess
            StoreStatus.Closed -> LocalComposeSwiftlyColor.current.additionalFail
        } else LocalComposeSwiftlyColor.current.layoutOnSurface

        // The padding sits inside the fixed 56 dp width, so every row's status column starts at
        // the same x and the days line up.
        SwiftlyText(
            text = storeHoursDayInfo.dayName,
            modifier = Modifier
                .width(56.dp)
                .padding(end = SwiftlySpacing.large),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.BodyMedium,
                color = textColor
            )
        )
        Column {
            SwiftlyText(
                text = storeHoursDayInfo.openingStatus,
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.BodyRegular,
                    color = textColor
                )
            )
            // The alcohol line appears under the opening status only when a label is present; a
            // null label adds nothing.
            storeHoursDayInfo.alcoholLabel?.let {
                SwiftlyText(
                    state = SwiftlyTextViewState(
                        UUID.randomUUID().toString(),
                        it,
                        SemanticTypography.BodyMedium,
                        SemanticColor.AccentsAccent,
                        false
                    )
                )
            }
        }
    }
}
