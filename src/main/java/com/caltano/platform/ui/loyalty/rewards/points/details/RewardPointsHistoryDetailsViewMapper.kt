/*
 * Turns the loaded reward transaction held by the details model state into the view state for the
 * points history details screen. loadedContentState picks one content variant for each transaction
 * subtype and fills it from a set of private builders. One builder styles the signed points
 * change, others wrap strings as title or date text, and others wrap a single string as a one-row
 * section. Every content variant shares the same running-balance section and the same expiring
 * label, and every date goes through the injected formatter in MonthDayDoubleDigit format. A
 * missing or unlisted transaction yields the error state instead of content.
 */
package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.domain.loyalty.models.rewards.RewardTransactionDetails
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.util.date.DateFormat
import com.caltano.platform.util.date.MultiplatformDateTimeFormatter
import kotlinx.datetime.LocalDate

/**
 * Builds the screen state from rewardTransaction, with strings and dateTimeFormatter supplying
 * every label and date shown. The variant returned decides which reason block the screen gets: a
 * section of rows, a card slot left null with a fallback warning row, or the error empty state in
 * place of all content. The title, the date line, the expiring pair and the balance come from the
 * same shared builders in every content branch, so changing one of those builders changes every
 * transaction type at once.
 */
internal fun RewardPointsHistoryDetailsModelState.loadedContentState(
    strings: SwiftlyStringProvider,
    dateTimeFormatter: MultiplatformDateTimeFormatter,
    onRewardClicked: (String) -> Unit,
    onChallengeClicked: (String) -> Unit,
): RewardPointsHistoryDetailsContentViewState {
    // Copying the property into a local val lets each when branch below smart-cast it to its
    // subtype and read subtype-only fields such as storeName, reason or cashOutAmount.
    val rewardTransact = rewardTransaction
    // Built once, before the when, so that every content variant shows the same one-row running
    // balance. The row has no icon and no divider, and its tap action does nothing.
    val runningBalanceSection = SwiftlySectionViewState(
        rows = listOf(
            SwiftlyRowViewState.WithExtraText(
                icon = null,
                labelText = strings.string(Strings.points_history_details_running_balance),
                trailingText = rewardTransact?.resultingPointsBalance.toString(),
                showDivider = false,
                tapAction = {},
            ),
        ),
    )
    // Matching is on the concrete subtype, and null or any subtype not listed falls to else and
    // gives the error state. Reward purchases and completed challenges leave their card slot null
    // and show a warning row instead. Support adjustments show their own reason text. Expired
    // points show the date line only when expirationDate is present, and pass no expiring date.
    // Receipt scans also pass no expiring date and use the Generic variant. Cash-outs put
    // cashOutAmount into the title, and put both pointsChange and cashOutAmount into the
    // description.
    return when (rewardTransact) {
        is RewardTransactionDetails.InStorePurchase -> {
            // Held in a local because it becomes the reason headline title further down in this
            // branch.
            val subtitle = strings.string(Strings.points_history_details_instore_purchase_subtitle)
            // In-store purchases use purchaseDate rather than issuedDate. The same formatted date
            // appears twice: once in the earned line and once as the subtitle under storeName in
            // the single reason row.
            RewardPointsHistoryDetailsContentViewState.ContentView.InStorePurchase(
                id = rewardTransact.id,
                balanceChangeTextViewState = rewardTransact.balanceChangeTextViewState(),
                titleTextViewState = strings.string(Strings.points_history_activity_instore_purchase_label)
                    .titleTextViewState(),
                earnedDateTextViewState = strings.formatted(
                    Strings.points_history_details_points_earned,
                    dateTimeFormatter.format(
                        rewardTransact.purchaseDate,
                        DateFormat.MonthDayDoubleDigit,
                    ),
                )
                    .earnedDateTextViewState(),
                expiringTextViewState = expiringTextViewState(strings),
                expiringDateTextViewState = expiringDateTextViewState(dateTimeFormatter, rewardTransact.expirationDate),
                balanceViewState = runningBalanceSection,
                reasonHeadlineViewState = SwiftlyHeadlineViewState.Simple(
                    title = subtitle,
                ),
                reasonSectionViewState = SwiftlySectionViewState(
                    rows = listOf(
                        SwiftlyRowViewState.WithSubtitle(
                            icon = null,
                            labelText = rewardTransact.storeName,
                            subtitleText = dateTimeFormatter.format(
                                rewardTransact.purchaseDate,
                                DateFormat.MonthDayDoubleDigit,
                            ),
                            showDivider = false,
                            tapAction = {},
                        ),
                    ),
                ),
            )
        }
        is RewardTransactionDetails.RewardPurchased ->
            RewardPointsHistoryDetailsContentViewState.ContentView.RewardPurchase(
                id = rewardTransact.id,
                balanceChangeTextViewState = rewardTransact.balanceChangeTextViewState(),
                titleTextViewState = strings.string(Strings.points_history_activity_reward_purchased_label)
                    .titleTextViewState(),
                earnedDateTextViewState = strings
                    .formatted(
                        Strings.points_history_details_points_redeemed,
                        dateTimeFormatter.format(
                            rewardTransact.issuedDate,
                            DateFormat.MonthDayDoubleDigit,
                        ),
                    )
                    .earnedDateTextViewState(),
                expiringTextViewState = expiringTextViewState(strings),
                expiringDateTextViewState = expiringDateTextViewState(dateTimeFormatter, rewardTransact.expirationDate),
                balanceViewState = runningBalanceSection,
                reasonHeadlineViewState = SwiftlyHeadlineViewState.Simple(
                    title = strings.string(Strings.points_history_details_reward_purchased_subtitle),
                ),
                reasonRewardCardViewState = null,
                reasonEmptyViewState = strings.string(Strings.points_history_details_reward_purchased_error)
                    .reasonEmptyViewState(),
            )
        is RewardTransactionDetails.ChallengeCompleted ->
            RewardPointsHistoryDetailsContentViewState.ContentView.ChallengeCompleted(
                id = rewardTransact.id,
                balanceChangeTextViewState = rewardTransact.balanceChangeTextViewState(),
                titleTextViewState = strings.string(Strings.points_history_details_challenge_completed_title)
                    .titleTextViewState(),
                earnedDateTextViewState = strings
                    .formatted(
                        Strings.points_history_details_points_earned,
                        dateTimeFormatter.format(
                            rewardTransact.issuedDate,
                            DateFormat.MonthDayDoubleDigit,
                        ),
                    )
                    .earnedDateTextViewState(),
                expiringTextViewState = expiringTextViewState(strings),
                expiringDateTextViewState = expiringDateTextViewState(dateTimeFormatter, rewardTransact.expirationDate),
                balanceViewState = runningBalanceSection,
                reasonHeadlineViewState = SwiftlyHeadlineViewState.Simple(
                    title = strings.string(Strings.points_history_details_challenge_completed_subtitle),
                ),
                reasonChallengeCardViewState = null,
                reasonEmptyViewState = strings.string(Strings.points_history_details_challenge_completed_error)
                    .reasonEmptyViewState(),
            )
        is RewardTransactionDetails.SupportAdjustment ->
            RewardPointsHistoryDetailsContentViewState.ContentView.BalanceAdjustment(
                id = rewardTransact.id,
                balanceChangeTextViewState = rewardTransact.balanceChangeTextViewState(),
                titleTextViewState = strings.string(Strings.points_history_activity_support_adjustment_label)
                    .titleTextViewState(),
                earnedDateTextViewState = strings
                    .formatted(
                        Strings.points_history_details_points_earned,
                        dateTimeFormatter.format(
                            rewardTransact.issuedDate,
                            DateFormat.MonthDayDoubleDigit,
                        ),
                )
                    .earnedDateTextViewState(),
                expiringTextViewState = expiringTextViewState(strings),
                expiringDateTextViewState = expiringDateTextViewState(dateTimeFormatter, rewardTransact.expirationDate),
                balanceViewState = runningBalanceSection,
                reasonHeadlineViewState = SwiftlyHeadlineViewState.Simple(
                    title = strings.string(Strings.points_history_details_support_adjustment_subtitle),
                ),
                reasonSectionViewState = rewardTransact.reason.simpleReasonSectionViewState(),
            )
        is RewardTransactionDetails.PointsExpired ->
            RewardPointsHistoryDetailsContentViewState.ContentView.ExpiredPoints(
                icon = SemanticIcon.PointHistExpired,
                balanceChangeTextViewState = rewardTransact.balanceChangeTextViewState(),
                titleTextViewState = strings.string(Strings.points_history_activity_points_expired_label)
                    .titleTextViewState(),
                earnedDateTextViewState = rewardTransact.expirationDate?.let { localLocalDate ->
                    strings
                        .formatted(
                            Strings.points_history_details_points_expired,
                            dateTimeFormatter.format(
                                localLocalDate,
                                DateFormat.MonthDayDoubleDigit,
                            ),
                        )
                        .earnedDateTextViewState()
                },
                expiringTextViewState = expiringTextViewState(strings),
                expiringDateTextViewState = expiringDateTextViewState(dateTimeFormatter, null),
                balanceViewState = runningBalanceSection,
                reasonHeadlineViewState = SwiftlyHeadlineViewState.Simple(
                    title = strings.string(Strings.points_history_details_points_expired_subtitle),
                ),
                reasonSectionViewState = strings
                    .formatted(
                        Strings.points_history_details_points_expired_description,
                        1,
                    )
                    .simpleReasonSectionViewState(),
            )
        is RewardTransactionDetails.PointsCashout ->
            RewardPointsHistoryDetailsContentViewState.ContentView.CashOut(
                icon = SemanticIcon.PointHistCashed,
                balanceChangeTextViewState = rewardTransact.balanceChangeTextViewState(),
                titleTextViewState = strings
                    .formatted(
                        Strings.points_history_activity_points_cashout_label,
                        rewardTransact.cashOutAmount
                    )
                    .titleTextViewState(),
                earnedDateTextViewState = strings
                    .formatted(
                        Strings.points_history_details_points_redeemed,
                        dateTimeFormatter.format(
                            rewardTransact.issuedDate,
                            DateFormat.MonthDayDoubleDigit,
                        ),
                    )
                    .earnedDateTextViewState(),
                expiringTextViewState = expiringTextViewState(strings),
                expiringDateTextViewState = expiringDateTextViewState(dateTimeFormatter, rewardTransact.expirationDate),
                balanceViewState = runningBalanceSection,
                reasonHeadlineViewState = SwiftlyHeadlineViewState.Simple(
                    title = strings.string(Strings.points_history_details_points_cashout_subtitle),
                ),
                reasonSectionViewState = strings
                    .formatted(
                        Strings.points_history_details_points_cashout_description,
                        rewardTransact.pointsChange, rewardTransact.cashOutAmount,
                    )
                    .simpleReasonSectionViewState(),
            )
        is RewardTransactionDetails.ReceiptScanned ->
            RewardPointsHistoryDetailsContentViewState.ContentView.Generic(
                icon = SemanticIcon.PointHistGeneric,
                balanceChangeTextViewState = rewardTransact.balanceChangeTextViewState(),
                titleTextViewState = strings.string(Strings.points_history_activity_receipt_scanned_label)
                    .titleTextViewState(),
                earnedDateTextViewState = strings
                    .formatted(
                        Strings.points_history_details_points_earned,
                        dateTimeFormatter.format(
                            rewardTransact.issuedDate,
                            DateFormat.MonthDayDoubleDigit,
                        ),
                    )
                    .earnedDateTextViewState(),
                expiringTextViewState = expiringTextViewState(strings),
                expiringDateTextViewState = expiringDateTextViewState(dateTimeFormatter, null),
                balanceViewState = runningBalanceSection,
                reasonHeadlineViewState = SwiftlyHeadlineViewState.Simple(
                    title = strings.string(Strings.points_history_details_receipt_scanned_subtitle),
                ),
                reasonSectionViewState = strings
                    .string(Strings.points_history_details_receipt_scanned_description)
                    .simpleReasonSectionViewState(),
            )
        else -> RewardPointsHistoryDetailsContentViewState.Error(
            emptyStateViewState = SwiftlyEmptyStateViewState(
                icon = SemanticIcon.Warning,
                iconColor = SemanticColor.AdditionalFail,
                text = strings
                    .string(Strings.common_error_refresh),
            ),
        )
    }
}

/**
 * Renders the signed points change in display type, coloured by direction. A value of zero or
 * below keeps its own sign and uses the fail colour, so -250 shows as "-250" and 0 shows as "0",
 * both in AdditionalFail. A positive value gets a leading plus, so 120 shows as "+120" in
 * AdditionalSuccess.
 */
private fun RewardTransactionDetails.balanceChangeTextViewState(): SwiftlyTextViewState {
    return SwiftlyTextViewState(
        text = if (pointsChange <= 0) {
            // A negative number already carries its minus sign from toString, so no prefix is
            // added in this branch.
            pointsChange.toString()
        } else {
            // Positive changes get an explicit leading plus sign
            "+$pointsChange"
        },
        typography = SemanticTypography.DisplaySemibold,
        color = if (pointsChange <= 0) {
            // Zero falls into this branch as well, so a change of zero points is drawn in the fail
            // colour, in line with the text branch above.
            SemanticColor.AdditionalFail
        } else {
            SemanticColor.AdditionalSuccess
        },
    )
}

/**
 * Styles a transaction title in subtitle type on the main surface colour. Callers pass either a
 * plain resource string or one formatted with an amount, as the cash-out branch does with
 * cashOutAmount.
 */
private fun String.titleTextViewState(): SwiftlyTextViewState {
    return SwiftlyTextViewState(
        text = this,
        typography = SemanticTypography.SubtitleRegular,
        color = SemanticColor.LayoutOnSurface,
    )
}

/**
 * Styles the date line in caption type and the secondary surface colour. Callers build the string
 * first from an earned, redeemed or expired label with a formatted date. The expired-points branch
 * calls it only when a date exists, which leaves that slot null otherwise.
 */
private fun String.earnedDateTextViewState(): SwiftlyTextViewState {
    return SwiftlyTextViewState(
        text = this,
        typography = SemanticTypography.CaptionRegular,
        color = SemanticColor.LayoutOnSurfaceSecondary,
    )
}

/**
 * Produces the label shown beside the expiring date. It takes no date, so every content variant
 * gets this label even when expiringDateTextViewState returns empty text. The caption type and
 * secondary colour match the date line.
 */
private fun expiringTextViewState(strings: SwiftlyStringProvider): SwiftlyTextViewState {
    return SwiftlyTextViewState(
        text = strings.string(Strings.points_history_details_points_expiring),
        typography = SemanticTypography.CaptionRegular,
        color = SemanticColor.LayoutOnSurfaceSecondary,
    )
}

/**
 * Wraps a fallback message in a one-row section with a warning icon. It is used where a reward or
 * challenge card slot is left null, so the screen still has a reason block to draw. The row has no
 * divider, and its tap action is a no-op.
 */
private fun String.reasonEmptyViewState(): SwiftlySectionViewState {
    return SwiftlySectionViewState(
        rows = listOf(
            SwiftlyRowViewState.Simple(
                icon = SemanticIcon.Warning,
                labelText = this,
                showDivider = false,
                tapAction = {},
            ),
        ),
    )
}

/**
 * Wraps one reason string in a one-row section with no icon, no divider and a no-op tap. It is
 * used for support adjustment reasons and for the formatted expiry, cash-out and receipt
 * descriptions.
 */
private fun String.simpleReasonSectionViewState(): SwiftlySectionViewState {
    return SwiftlySectionViewState(
        rows = listOf(
            SwiftlyRowViewState.Simple(
                icon = null,
                labelText = this,
                showDivider = false,
                tapAction = {},
            ),
        ),
    )
}

/**
 * Formats an optional expiration date in the same MonthDayDoubleDigit format as the other dates,
 * always in the fail colour. A null date yields a text state whose text is empty, not a null
 * state, so every content variant still receives a value for this slot. The expired-points and
 * receipt branches rely on this by passing null directly.
 */
private fun expiringDateTextViewState(
    formatter: MultiplatformDateTimeFormatter,
    date: LocalDate?,
): SwiftlyTextViewState {
    return SwiftlyTextViewState(
        text = date?.let { expiringDate ->
            formatter.format(expiringDate, DateFormat.MonthDayDoubleDigit)
        } ?: "",
        typography = SemanticTypography.CaptionRegular,
        color = SemanticColor.AdditionalFail,
    )
}
