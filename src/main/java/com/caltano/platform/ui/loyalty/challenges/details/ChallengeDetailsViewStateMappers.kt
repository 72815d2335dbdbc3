/*
 * Turns the challenge details state into the view state that the challenge screen draws, and
 * builds the cancel button for a sign-in dialog. toViewState gives a skeleton while data is
 * loading and null when no challenge is loaded or its status is NONE. Otherwise it picks one of
 * five content views by challenge status. Every content view gets its flag from the private flag
 * helper. The Active and NotActivated views add a store-availability decorator only when isDevOrQa
 * is true. Strings come from the provider passed in, and prize expiry dates go through the date
 * formatter.
 */
package com.caltano.platform.ui.loyalty.challenges.details

import com.caltano.platform.domain.loyalty.models.OfferStoreAvailability
import com.caltano.platform.domain.loyalty.models.challenges.ChallengeFlag
import com.caltano.platform.domain.loyalty.models.challenges.ChallengePrizeType
import com.caltano.platform.domain.loyalty.models.challenges.ChallengeStatus
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.ModalButtonRole
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyChallengeCoreViewState
import com.caltano.platform.ui.componentCore.SwiftlyDecoratorStyle
import com.caltano.platform.ui.componentCore.SwiftlyDecoratorViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarSizeType
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarTextPosition
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyStatusTagViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyZalsaNoMessageViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeStatusStyle
import com.caltano.platform.ui.loyalty.challenges.list.toPercentage
import com.caltano.platform.util.date.DateFormat
import com.caltano.platform.util.date.MultiplatformDateTimeFormatter

/**
 * Builds the "not now" button with a fixed id and the CANCEL role, and passes
 * onLoginDialogDismissed as the button's action unchanged.
 */
public fun cancelButtonDialogState(
    stringProvider: SwiftlyStringProvider,
    onLoginDialogDismissed: () -> Unit,
): ModalButtonViewState {
    // The arguments are positional, so they must stay in the constructor's parameter order, or the
    // id, label, callback and role would be swapped.
    return ModalButtonViewState(
        "ModalButtonViewState.cancellation",
        stringProvider.string(Strings.coupons_signin_dialog_not_now),
        onLoginDialogDismissed,
        ModalButtonRole.CANCEL,
    )
}

/**
 * Only the FEATURED flag produces a visible flag, and it reuses the coupon "featured" text and style.
 * NONE gives no flag.
 */
private fun ChallengeFlag.toSwiftlyFlagViewState(stringProvider: SwiftlyStringProvider): SwiftlyFlagViewState? {
    // The when is an expression over the enum with no else branch, so adding a ChallengeFlag value
    // will not compile until it is mapped here.
    return when (this) {
        ChallengeFlag.FEATURED -> SwiftlyFlagViewState(
            text = stringProvider.string(Strings.coupon_flag_featured),
            style = SwiftlyFlagStyle.CouponFeatured,
            radiusConfiguration = SwiftlyFlagRadiusConfiguration.IxmeTor,
        )
        ChallengeFlag.NONE -> null
    }
}

/**
 * Returns null when there is nothing to draw. Callers must handle that case as well as the
 * Skeleton and the five Content variants.
 */
public fun ChallengeDetailsModelState.toViewState(
    stringProvider: SwiftlyStringProvider,
    dateTimeFormatter: MultiplatformDateTimeFormatter,
    isDevOrQa: Boolean,
    onCtaClick: (challengeId: String, prizeType: ChallengePrizeType) -> Unit,
): SwiftlyChallengeCoreViewState? {
    // The load state is checked before the challenge. During a reload, a challenge that was loaded
    // earlier is replaced by the skeleton and not shown stale.
    return if (this.commonState.dataLoadState is LoadState.Loading) {
        SwiftlyChallengeCoreViewState.Skeleton()
    } else {
        // Any load state other than Loading with no challenge yields null, not a skeleton.
        val challenge = this.challenge
        if (challenge == null) null
        else {
            // The progress is read once here because both the Active view and the Complete view's
            // no-prize fallback build the same progress bar from it.
            val progress = challenge.progress
            val challengeFlag = challenge.flag

            // Outside dev or QA this is null, so the decorator lambdas below never run and neither
            // the Active nor the NotActivated view gets a store decorator.
            val storeAvailability = if (isDevOrQa) challenge.storeAvailability else null

            // This is an exhaustive when over ChallengeStatus. Each status maps to exactly one
            // content type, and NONE maps to null.
            when (challenge.status) {
                ChallengeStatus.ACTIVE -> {
                    // The progress text fills the template's three slots in order, for example
                    // progressDisplay "3", delimiter "of" and totalDisplay "5". The bar fill comes
                    // separately from toPercentage on the same progress.
                    SwiftlyChallengeCoreViewState.Content.Active(
                        id = challengeId,
                        imageSource = SwiftlyImageSource.Remote(
                            urlString = challenge.imageDetailsUrl,
                            imageType = SwiftlyImageSource.ImageType.Generic
                        ),
                        brandName = challenge.brandName,
                        challengeTitle = challenge.displayName,
                        challengeDescription = challenge.subtitle,
                        expirationText = stringProvider.formatted(
                            Strings.challenge_core_activated_end_date_prefix,
                            challenge.endDateDisplay,
                        ),
                        statusTag = SwiftlyStatusTagViewState.Active(
                            text = stringProvider.string(Strings.challenges_tag_active)
                        ),
                        progress = SwiftlyProgressBarViewState(
                            currentProgressText = stringProvider.formatted(
                                Strings.challenges_progress_text,
                                progress.progressDisplay,
                                progress.delimiter,
                                progress.totalDisplay
                            ),
                            progress = progress.toPercentage(),
                            sizeType = SwiftlyProgressBarSizeType.Thin,
                            textPosition = SwiftlyProgressBarTextPosition.TopTrailing,
                        ),
                        flag = challengeFlag.toSwiftlyFlagViewState(stringProvider),
                        decorator = storeAvailability?.let { availability ->
                            when (availability) {
                                // Only AVAILABLE and UNAVAILABLE produce a decorator. Any other
                                // availability value falls through to else and shows nothing, the
                                // same as when availability is withheld outside dev or QA.
                                OfferStoreAvailability.AVAILABLE -> SwiftlyDecoratorViewState(
                                    style = SwiftlyDecoratorStyle.AvailableAtYourStore(
                                        trailingText = stringProvider.string(Strings.challenge_store_available)
                                    ),
                                )
                                OfferStoreAvailability.UNAVAILABLE -> SwiftlyDecoratorViewState(
                                    style = SwiftlyDecoratorStyle.NotAvailableAtYourStore(
                                        trailingText = stringProvider.string(Strings.challenge_store_unavailable)
                                    ),
                                )
                                else -> null
                            }
                        }
                    )
                }
                // A completed challenge shows no expiration text. Its status tag, check icon and
                // success title and subtitle come from fixed strings.
                ChallengeStatus.COMPLETED -> {
                    // When challengePrize is null, the status style falls back to the same thin,
                    // top-trailing progress bar that the Active view uses. Otherwise it shows a
                    // prize message.
                    SwiftlyChallengeCoreViewState.Content.Complete(
                        id = challengeId,
                        imageSource = SwiftlyImageSource.Remote(
                            urlString = challenge.imageDetailsUrl,
                            imageType = SwiftlyImageSource.ImageType.Generic
                        ),
                        challengeDescription = challenge.subtitle,
                        brandName = challenge.brandName,
                        challengeTitle = challenge.displayName,
                        expirationText = "",
                        statusTag = SwiftlyStatusTagViewState.Complete(
                            text = stringProvider.string(Strings.challenges_tag_complete)
                        ),
                        subtitleIcon = SemanticIcon.Check,
                        subtitleLabel = stringProvider.string(Strings.challenge_completed_success_title),
                        subtitleMessage = stringProvider.string(Strings.challenge_completed_success_subtitle),
                        flag = challengeFlag.toSwiftlyFlagViewState(stringProvider),
                        challengeStatusStyle = challenge.challengePrize?.let { prize ->
                            val (mainMessage, subtitle, buttonText) = when (prize.type) {
                                // The three strings are destructured in the order title, subtitle,
                                // CTA label. REWARD and POINTS differ only in the string keys they
                                // use. The subtitle gets the prize expiry formatted as
                                // MonthDayDoubleDigit, or an empty string when expirationDate or
                                // its date is null.
                                ChallengePrizeType.REWARD -> Triple(
                                    stringProvider.string(Strings.challenge_core_completed_reward_issued_title),
                                    stringProvider.formatted(
                                        Strings.challenge_core_completed_reward_issued_subtitle,
                                        prize.expirationDate?.date?.let { date ->
                                            dateTimeFormatter.format(date, DateFormat.MonthDayDoubleDigit)
                                        } ?: "",
                                    ),
                                    stringProvider.string(Strings.challenge_core_completed_reward_issued_cta),
                                )
                                // This branch has the same shape as REWARD. Because the when has
                                // no else branch, a new ChallengePrizeType value must get its own
                                // branch here.
                                ChallengePrizeType.POINTS -> Triple(
                                    stringProvider.string(Strings.challenge_core_completed_points_issued_title),
                                    stringProvider.formatted(
                                        Strings.challenge_core_completed_points_issued_subtitle,
                                        prize.expirationDate?.date?.let { date ->
                                            dateTimeFormatter.format(date, DateFormat.MonthDayDoubleDigit)
                                        } ?: "",
                                    ),
                                    stringProvider.string(Strings.challenge_core_completed_points_issued_cta),
                                )
                            }
                            // The message id comes from challenge.challengeId, while the CTA
                            // lambda captures the prize's own id and type. So onCtaClick receives
                            // the prize id, not the challenge id shown in the view.
                            SwiftlyChallengeStatusStyle.PrizeMessage(
                                prizeMessage = SwiftlyZalsaNoMessageViewState.Success(
                                    id = challenge.challengeId,
                                    mainMessage,
                                    subtitle,
                                    buttonText,
                                    { onCtaClick(prize.id, prize.type) },
                                )
                            )
                        } ?: SwiftlyChallengeStatusStyle.ProgressBar(
                            SwiftlyProgressBarViewState(
                                currentProgressText = stringProvider.formatted(
                                    Strings.challenges_progress_text,
                                    progress.progressDisplay,
                                    progress.delimiter,
                                    progress.totalDisplay
                                ),
                                progress = progress.toPercentage(),
                                sizeType = SwiftlyProgressBarSizeType.Thin,
                                textPosition = SwiftlyProgressBarTextPosition.TopTrailing
                            )
                        ),
                    )
                }
                // NOT_ACTIVATED maps to the NonActivated view. Its end date is the activation-days text,
                // or empty if that text is absent.
                ChallengeStatus.NOT_ACTIVATED -> {
                    // Unlike Active, this view gets no status tag and no progress bar. It keeps
                    // the same dev/QA store decorator.
                    SwiftlyChallengeCoreViewState.Content.NonActivated(
                        id = challengeId,
                        imageSource = SwiftlyImageSource.Remote(
                            urlString = challenge.imageDetailsUrl,
                            imageType = SwiftlyImageSource.ImageType.Generic
                        ),
                        brandName = challenge.brandName,
                        challengeTitle = challenge.displayName,
                        challengeDescription = challenge.subtitle,
                        expirationText = challenge.activationDaysRemainingText ?: "",
                        flag = challengeFlag.toSwiftlyFlagViewState(stringProvider),
                        decorator = storeAvailability?.let { availability ->
                            when (availability) {
                                // This is the same availability mapping as in the Active branch. A
                                // change there has to be repeated here to keep the two views
                                // consistent.
                                OfferStoreAvailability.AVAILABLE -> SwiftlyDecoratorViewState(
                                    style = SwiftlyDecoratorStyle.AvailableAtYourStore(
                                        trailingText = stringProvider.string(Strings.challenge_store_available)
                                    ),
                                )
                                // Unavailable stores get the "not available" decorator here too,
                                // matching the Active view.
                                OfferStoreAvailability.UNAVAILABLE -> SwiftlyDecoratorViewState(
                                    style = SwiftlyDecoratorStyle.NotAvailableAtYourStore(
                                        trailingText = stringProvider.string(Strings.challenge_store_unavailable)
                                    ),
                                )
                                else -> null
                            }
                        }
                    )
                }
                // Expired shows the raw endDateDisplay without the prefix that the Active view
                // adds. It has no status tag, progress, prize message or decorator, even in dev or
                // QA.
                ChallengeStatus.EXPIRED -> {
                    SwiftlyChallengeCoreViewState.Content.Expired(
                        id = challengeId,
                        brandName = challenge.brandName,
                        challengeTitle = challenge.displayName,
                        challengeDescription = challenge.subtitle,
                        imageSource = SwiftlyImageSource.Remote(
                            urlString = challenge.imageDetailsUrl,
                            imageType = SwiftlyImageSource.ImageType.Generic
                        ),
                        expirationText = challenge.endDateDisplay,
                        flag = challengeFlag.toSwiftlyFlagViewState(stringProvider),
                    )
                }
                // Disabled takes exactly the same fields as Expired. The two differ only in the
                // content type the screen receives.
                ChallengeStatus.DISABLED -> {
                    SwiftlyChallengeCoreViewState.Content.Disabled(
                        id = challengeId,
                        brandName = challenge.brandName,
                        challengeTitle = challenge.displayName,
                        challengeDescription = challenge.subtitle,
                        imageSource = SwiftlyImageSource.Remote(
                            urlString = challenge.imageDetailsUrl,
                            imageType = SwiftlyImageSource.ImageType.Generic
                        ),
                        expirationText = challenge.endDateDisplay,
                        flag = challengeFlag.toSwiftlyFlagViewState(stringProvider),
                    )
                }
                // A NONE status gives null, the same result as when no challenge is loaded.
                ChallengeStatus.NONE -> null
            }
        }
    }
}
