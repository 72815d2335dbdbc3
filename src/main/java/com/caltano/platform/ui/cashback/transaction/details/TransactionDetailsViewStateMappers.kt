/*
 * Turns the transaction-details model state into the content the screen draws: a skeleton, an
 * error view, or one of three status layouts. The load state is checked first. Loaded details are
 * then branched on award status into Approved, Pending or Rejected content, each built around a
 * redemption headline and an optional offer row. Approved and Rejected also get a submitted-images
 * list from toSubmittedImages. Every date goes through the injected formatter with
 * MonthDayDoubleDigit. The click callbacks are only wired into row tap actions and are never
 * invoked while mapping.
 */
package com.caltano.platform.ui.cashback.transaction.details

import com.caltano.platform.feature.core.cashback.models.RebateActivityType
import com.caltano.platform.feature.core.cashback.models.RebateAwardStatus
import com.caltano.platform.feature.core.cashback.models.TransactionRejectionReason
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyHPreviewCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyRedemptionCoreStyle
import com.caltano.platform.ui.componentCore.SwiftlyRedemptionCoreViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import com.caltano.platform.util.date.DateFormat
import com.caltano.platform.util.date.MultiplatformDateTimeFormatter
import kotlinx.datetime.LocalDate

/**
 * Shared error content: a warning icon in the fail colour, with the error title and subtitle
 * resources. A failed load, a loaded state with no details and an UNKNOWN status all return this,
 * so the three cases look the same on screen.
 */
private fun transactionDetailsError(
    strings: SwiftlyStringProvider,
) = TransactionDetailsContent.Error(emptyViewState = SwiftlyEmptyStateViewState(
    icon = SemanticIcon.Warning,
    iconColor = SemanticColor.AdditionalFail,
    title = strings.string(Strings.transaction_details_error_title),
    text = strings.string(Strings.transaction_details_error_subtitle),
))

/** The offer row: only when [rebateId] is non-null; its id is the rebate id, which its click forwards unchanged. */
private fun offerDetailsRow(rebateId: String?, strings: SwiftlyStringProvider, onDetailsRowClicked: (String) -> Unit) =
    if (rebateId != null) SwiftlyRowViewState.WithChevron(
        id = rebateId,
        labelText = strings.string(Strings.transaction_details_offer_title),
        showDivider = false,
        tapAction = { onDetailsRowClicked(it) },
    ) else null

/**
 * The result depends only on commonState.dataLoadState and activityDetails plus the arguments.
 * showFileClaim is a caller-side switch for the claim row, while details.canFileClaim picks which
 * variant of that row appears. The two callbacks end up inside tap actions, so calling this
 * function has no side effects beyond string lookups and date formatting.
 */
internal fun TransactionDetailsModelState.mapTransactionDetails(
    strings: SwiftlyStringProvider,
    onDetailsRowClicked: (String) -> Unit,
    showFileClaim: Boolean,
    onFileClaimRowClicked: () -> Unit,
    dateFormatter: MultiplatformDateTimeFormatter,
): TransactionDetailsContent =
    when (commonState.dataLoadState) {
        // Both not-yet-loaded states show the skeleton. Loading is matched by type, so any Loading
        // instance lands here whatever it carries.
        LoadState.Initialized, is LoadState.Loading -> TransactionDetailsContent.Skeleton()
        // A failed load has no partial content to show and goes straight to the shared error view.
        LoadState.Failed -> transactionDetailsError(strings)
        LoadState.Loaded -> {
            // Copying the property into a local val lets the null check below smart-cast it to
            // non-null for the rest of the branch.
            val details = activityDetails
            // Loaded with no details is treated as an error rather than a skeleton, so the screen
            // never waits forever on an empty result.
            if (details == null) transactionDetailsError(strings)
            else when (details.status) {
                // Approved is the only layout with a purchase-information section: purchase date
                // and cashback issued, alongside the headline, offer row and images.
                RebateAwardStatus.APPROVED -> {
                    // A null shortDescription becomes an empty raw text, so the headline still
                    // builds with a blank offer line.
                    val headline = SwiftlyRedemptionCoreViewState(
                        style = SwiftlyRedemptionCoreStyle.Approved,
                        offerText = SemanticText.Raw(details.shortDescription ?: ""),
                        statusTitleText = when (details.activityType) {
                            // Only Offer activities get the status label and submitted date in the
                            // headline (receipt scans and transaction-log rebates). Other types
                            // get the empty-string resource, so their label and value render
                            // blank. These `when` expressions have no else branch, so adding a
                            // RebateActivityType will not compile until each one is handled.
                            RebateActivityType.RECEIPT_SCAN, RebateActivityType.TLOG -> {
                                SemanticText.Res(Strings.transaction_details_status_title)
                            }
                            RebateActivityType.GOODWILL,
                            RebateActivityType.MANUAL_ADJUSTMENT,
                            RebateActivityType.OTHER -> SemanticText.Res(Strings.common_empty)
                        },
                        statusDateText = when (details.activityType) {
                            // The headline date is submittedOn, the same field Pending and
                            // Rejected show. The purchase row below uses purchasedOn instead, so
                            // the two dates on this layout can differ.
                            RebateActivityType.RECEIPT_SCAN, RebateActivityType.TLOG -> {
                                SemanticText.Raw(
                                    dateFormatter.format(
                                        details.submittedOn,
                                        DateFormat.MonthDayDoubleDigit,
                                    )
                                )
                            }
                            RebateActivityType.GOODWILL,
                            RebateActivityType.MANUAL_ADJUSTMENT,
                            RebateActivityType.OTHER -> SemanticText.Res(Strings.common_empty)
                        },
                        infoText = when (details.activityType) {
                            // Unlike the title and date, the info text is never blank. Receipt
                            // scans and transaction-log rebates get the approved message, and
                            // every other type gets a generic one.
                            RebateActivityType.RECEIPT_SCAN, RebateActivityType.TLOG -> {
                                SemanticText.Res(Strings.transaction_details_approved_info)
                            }
                            // GOODWILL, MANUAL_ADJUSTMENT and OTHER share the generic approved
                            // message.
                            RebateActivityType.GOODWILL,
                            RebateActivityType.MANUAL_ADJUSTMENT,
                            RebateActivityType.OTHER -> {
                                SemanticText.Res(Strings.transaction_details_approved_info_generic)
                            }
                        },
                    )
                    // The receipt row exists only when rebateId is non-null. Its id is the rebate
                    // id, which its click forwards unchanged to onDetailsRowClicked. The rebate-detail
                    // rows have no-op clicks and are display only. A null cashbackValue is shown
                    // as "--".
                    TransactionDetailsContent.Content(
                        DetailsContent.Approved(
                            redemptionCoreViewState = headline,
                            offerDetailsRow = offerDetailsRow(details.rebateId, strings, onDetailsRowClicked),
                            purchaseInformationSection = SwiftlySectionViewState(
                                rows = listOf(
                                    SwiftlyRowViewState.WithExtraText(
                                        icon = null,
                                        labelText = strings.string(Strings.transaction_details_approved_cashback_purchase_title),
                                        trailingText = dateFormatter.format(
                                            details.purchasedOn,
                                            DateFormat.MonthDayDoubleDigit,
                                        ),
                                        textColor = SemanticColor.LayoutOnSurface,
                                        showDivider = false,
                                        tapAction = {},
                                    ),
                                    SwiftlyRowViewState.WithExtraText(
                                        icon = null,
                                        labelText = strings.string(Strings.transaction_details_approved_cashback_issued_title),
                                        trailingText = details.cashbackValue ?: "--",
                                        textColor = SemanticColor.AdditionalSuccess,
                                        showDivider = false,
                                        tapAction = {},
                                    )
                                )
                            ),
                            submittedImages = details.submittedImages.toSubmittedImages(
                                dateFormatter,
                                strings,
                                details.submittedOn
                            )
                        )
                    )
                }
                // Pending ignores the activity type: every pending transaction gets the status
                // title, the submitted date and the pending info text.
                RebateAwardStatus.PENDING -> {
                    val headline = SwiftlyRedemptionCoreViewState(
                        style = SwiftlyRedemptionCoreStyle.Pending,
                        offerText = SemanticText.Raw(details.shortDescription ?: ""),
                        statusTitleText = SemanticText.Res(Strings.transaction_details_status_title),
                        statusDateText = SemanticText.Raw(
                            dateFormatter.format(
                                details.submittedOn,
                                DateFormat.MonthDayDoubleDigit,
                            )
                        ),
                        infoText = SemanticText.Res(Strings.transaction_details_pending_info),
                    )
                    // Pending content holds only the headline and the offer row. submittedImages
                    // is not passed here, so even a non-null image list is not shown while
                    // pending.
                    TransactionDetailsContent.Content(
                        DetailsContent.Pending(
                            redemptionCoreViewState = headline,
                            offerDetailsRow = offerDetailsRow(details.rebateId, strings, onDetailsRowClicked),
                        )
                    )
                }
                // A rejected transaction uses the Cancelled headline style, with its info text
                // chosen from the rejection reason.
                RebateAwardStatus.REJECTED -> {
                    val headline = SwiftlyRedemptionCoreViewState(
                        style = SwiftlyRedemptionCoreStyle.Cancelled,
                        offerText = SemanticText.Raw(details.shortDescription ?: ""),
                        statusTitleText = SemanticText.Res(Strings.transaction_details_status_title),
                        statusDateText = SemanticText.Raw(
                            dateFormatter.format(
                                details.submittedOn,
                                DateFormat.MonthDayDoubleDigit,
                            )
                        ),
                        infoText = SemanticText.Res(
                            when (details.rejectionReason) {
                                // Each of the twelve listed reasons maps to its own message
                                // resource. The when matches on a nullable value and has an else
                                // branch, so a null reason and any reason not listed both fall to
                                // the general message. For example, a null rejectionReason yields
                                // transaction_details_rejected_general_info.
                                TransactionRejectionReason.OFFER_NOT_CLIPPED -> Strings.transaction_details_rejected_offer_not_clipped
                                TransactionRejectionReason.HOUSEHOLD_LIMIT_REACHED -> Strings.transaction_details_rejected_limit_reached
                                TransactionRejectionReason.BASKET_NOT_MET -> Strings.transaction_details_rejected_basket_not_met
                                TransactionRejectionReason.DUPLICATE_ADJUDICATION -> Strings.transaction_details_rejected_duplicate_adjudication
                                TransactionRejectionReason.CAMPAIGN_NO_LONGER_ACTIVE -> Strings.transaction_details_rejected_campaign_no_longer_active
                                TransactionRejectionReason.DUPLICATE_RECEIPT_SUBMISSION -> Strings.transaction_details_rejected_duplicate_receipt_submission
                                TransactionRejectionReason.INVALID_RECEIPT -> Strings.transaction_details_rejected_invalid_receipt
                                TransactionRejectionReason.INVALID_STATE_FOR_REBATE -> Strings.transaction_details_rejected_invalid_state_for_rebate
                                TransactionRejectionReason.MINIMUM_SPEND_NOT_MET -> Strings.transaction_details_rejected_minimum_spend_not_met
                                TransactionRejectionReason.RECEIPT_IMAGE_UNCLEAR -> Strings.transaction_details_rejected_receipt_image_unclear
                                TransactionRejectionReason.WRONG_PRODUCTS_PURCHASED -> Strings.transaction_details_rejected_wrong_products_purchased
                                TransactionRejectionReason.WRONG_QUANTITY_PURCHASED -> Strings.transaction_details_rejected_wrong_quantity_purchased
                                // No reason or an unspecific one
                                else -> Strings.transaction_details_rejected_general_info
                            }
                        ),
                    )
                    // The file-claim row has three outcomes. With showFileClaim false there is no
                    // row. With showFileClaim true and canFileClaim true it is a tappable chevron
                    // row. With showFileClaim true and canFileClaim false it is a display-only row
                    // saying a claim was already filed. canFileClaim is also passed through
                    // unchanged.
                    TransactionDetailsContent.Content(
                        DetailsContent.Rejected(
                            redemptionCoreViewState = headline,
                            offerDetailsRow = offerDetailsRow(details.rebateId, strings, onDetailsRowClicked),
                            fileClaimRow = if (showFileClaim) {
                                // Both claim variants share the same title resource, so only the
                                // subtitle and the tap behaviour tell the user whether a claim is
                                // still possible.
                                if (details.canFileClaim) {
                                    // No id is given here, and the tap action ignores any
                                    // argument, calling onFileClaimRowClicked with nothing.
                                    SwiftlyRowViewState.WithChevron(
                                        labelText = strings.string(Strings.transaction_details_rejected_file_claim_title),
                                        showDivider = false,
                                        tapAction = { onFileClaimRowClicked() },
                                    )
                                } else {
                                    // The already-filed variant has a no-op tap, so once a claim
                                    // exists the row only informs.
                                    SwiftlyRowViewState.WithSubtitle(
                                        labelText = strings.string(Strings.transaction_details_rejected_file_claim_title),
                                        subtitleText = strings.string(Strings.transaction_details_file_claim_already_filed),
                                        showDivider = false,
                                        tapAction = {},
                                    )
                                }
                            } else null,
                            submittedImages = details.submittedImages.toSubmittedImages(
                                dateFormatter,
                                strings,
                                details.submittedOn
                            ),
                            canFileClaim = details.canFileClaim
                        )
                    )
                }
                // UNKNOWN has no layout on this screen, so it falls back to the shared error state.
                RebateAwardStatus.UNKNOWN -> transactionDetailsError(strings)
            }
        }
    }

/**
 * A null list gives no images section. An empty list still gives a section with its headline and
 * no cards. Card ids are list indexes, so they stay unique even when two entries share a URL.
 * Every card's subtitle shows the same submitted date, because images carry no date of their own.
 */
private fun List<String>?.toSubmittedImages(
    dateFormatter: MultiplatformDateTimeFormatter,
    strings: SwiftlyStringProvider,
    submittedOn: LocalDate,
): SwiftlyVerticalListViewState.Previews? {
    // The safe call makes a null list return null for the whole section, which is how the Approved
    // and Rejected layouts leave the images out.
    return this?.let {
        // mapIndexed keeps the cards in the same order as the image URLs, and the index feeds both
        // the card id and the numbered title.
        SwiftlyVerticalListViewState.Previews(
            headlineViewState = SwiftlyHeadlineViewState.Simple(
                title = SemanticText.Res(Strings.transaction_details_submitted_images_title),
            ),
            previewViewStates = it.mapIndexed { index, image ->
                SwiftlyHPreviewCardViewState(
                    id = index.toString(),
                    imageSource = SwiftlyImageSource.Remote(image),
                    labelText = "",
                    flag = null,
                    subtitleText = strings.formatted(
                        Strings.transaction_details_submitted_images_upload_label,
                        dateFormatter.format(
                            submittedOn,
                            DateFormat.MonthDayDoubleDigit,
                        ),
                    ),
                    titleText = if (it.size > 1) {
                        // Titles are numbered from one only when there is more than one image.
                        // For three images the titles read 1, 2 and 3, from indexes 0 to 2.
                        strings.formatted(
                            Strings.transaction_details_submitted_images_multiple, index + 1,
                        )
                    } else {
                        // Only a one-image list reaches this branch, so a lone image gets the
                        // unnumbered title. An empty list produces no cards, so neither title is
                        // used.
                        strings.string(
                            Strings.transaction_details_submitted_images_single,
                        )
                    }
                )
            }
        )
    }
}
