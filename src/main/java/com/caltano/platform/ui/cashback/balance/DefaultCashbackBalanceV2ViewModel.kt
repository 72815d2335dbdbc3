/*
 * Runs the cashback balance screen. It loads balance details from the cashback interactor and,
 * when there is no recent activity, also fetches available and clipped rebates to show in a
 * carousel instead. Model state holds the details, the rebate list, per-rebate state overrides,
 * loading flags, the launch source and whether the clip confirmation sheet is showing;
 * mapViewState rebuilds every screen section from that state on each change. Clipping goes through
 * the rebates interactor, records the clipped state locally, logs telemetry and, under the
 * clip-only CTA setting, opens a confirmation sheet. While the screen is active, a flow of rebate
 * states replaces the override map, and back presses become navigation events chosen by launch
 * source.
 */
package com.caltano.platform.ui.cashback.balance

import com.caltano.platform.domain.loyalty.models.rebates.ClipSource
import com.caltano.platform.domain.loyalty.models.rebates.RebateState
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor
import com.caltano.platform.feature.core.cashback.DefaultCashbackInteractor
import com.caltano.platform.feature.core.cashback.models.RebateActivityType
import com.caltano.platform.feature.core.cashback.models.RebateAwardStatus
import com.caltano.platform.feature.loyalty.common.bottomsheet.BottomSheetContentWrapper
import com.caltano.platform.framework.config.RebateCtaConfiguration
import com.caltano.platform.framework.config.RebatesConfiguration
import com.caltano.platform.framework.log.CashbackClipSuccess
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewState
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.asSemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyBalanceCoreStyle
import com.caltano.platform.ui.componentCore.SwiftlyBalanceCoreViewState
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyCashbackHistoryRowStyle
import com.caltano.platform.ui.componentCore.SwiftlyCashbackHistoryRowViewState
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonType
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardStyle
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyVisibilityTrackerViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.util.date.DateFormat
import com.caltano.platform.util.slog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.toLocalDateTime
import java.util.UUID

/**
 * Acts as the screen's model: intents and lifecycle callbacks update CashbackBalanceV2ModelState
 * through updateState, and mapViewState turns that state into CashbackBalanceV2ViewState;
 * navigation leaves through external events.
 */
internal class DefaultCashbackBalanceV2ViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val cashbackInteractor: DefaultCashbackInteractor,
    private val rebatesInteractor: DefaultRebatesInteractor,
) : BaseSwiftlyMviModel<CashbackBalanceV2ModelState, CashbackBalanceV2Arguments, CashbackBalanceV2Intent, CashbackBalanceV2ViewState, CashbackBalanceV2ExternalEvent>(
    singleThreadDispatcher,
    CashbackBalanceV2ModelStateFactory,
    viewModelDependencies,
),
    CashbackBalanceV2ViewModel {
    override val refreshOnActive = true

    /**
     * A getter rather than a stored value, so each read, such as the CTA-style check after a clip,
     * sees the configuration as it is at that moment.
     */
    private val rebatesConfiguration: RebatesConfiguration
        get() = viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration

    /**
     * Only the back press is handled here; every other common intent goes to the base class. A
     * back press is never passed to super, so the base's own back handling is replaced entirely.
     */
    override suspend fun handleCommonIntent(intent: CommonIntent) {
        if (intent == CommonIntent.OnBackPressed) {
            // The launch source decides which navigation event is sent: Other means no back stack,
            // while BraleVo carries its galleryInStack value to the stacked variant.
            when (val launchSource = (modelState as CashbackBalanceV2ModelState).launchSource) {
                LaunchSource.Other -> handleExternalEvent(CashbackBalanceV2ExternalEvent.DidPressBackNoStackNavigation)
                is LaunchSource.BraleVo ->
                    handleExternalEvent(
                        CashbackBalanceV2ExternalEvent.DidPressBackWithStackNavigation(launchSource.galleryInStack),
                    )
                // Until onAttached has stored a launch source, a back press is swallowed with no
                // event.
                null -> {}
            }
        } else {
            super.handleCommonIntent(intent)
        }
    }

    override suspend fun handleIntent(
        state: CashbackBalanceV2ModelState,
        intent: CashbackBalanceV2Intent,
    ) {
        // The cash-out click only forwards an event outward. Dismissing the clip dialog clears
        // shouldShowClippingSheet, which makes mapViewState drop both the sheet and its content.
        when (intent) {
            is CashbackBalanceV2Intent.OnCashOutButtonClicked -> handleExternalEvent(CashbackBalanceV2ExternalEvent.DidPressCashout)
            is CashbackBalanceV2Intent.OnCouponClippedDialogDismissed ->
                updateState { (it as CashbackBalanceV2ModelState).copy(shouldShowClippingSheet = false) }
        }
    }

    /**
     * Only the success path is handled here. It stores the details first and then, if recent
     * activity is empty, starts the rebate fetch, so the carousel loader appears after the details
     * are in state.
     */
    override suspend fun loadData(forceRefresh: Boolean) =
        cashbackInteractor.getCashbackBalanceDetails().doOnSuccess { details ->
            val shouldShowRebateList = details.recentActivity.isEmpty()
            updateState {
                (it as CashbackBalanceV2ModelState).copy(
                    cashbackDetails = details,
                    isRecentActivityEmpty = shouldShowRebateList,
                )
            }
            // Without recent activity the screen offers rebates instead.
            if (shouldShowRebateList) getRebates()
        }

    /**
     * Only loadData calls this, and only when there is no recent activity.
     */
    private fun getRebates() {
        // Set before the coroutine starts, so the carousel shows skeleton cards at once rather
        // than an empty list while the request is in flight.
        updateState { (it as CashbackBalanceV2ModelState).copy(loadingRebates = true) }
        // The request asks only for Available and Clipped rebates; the other arguments are passed
        // as null or false.
        launchActive {
            rebatesInteractor
                .getRebates(
                    listOf(RebateState.Available, RebateState.Clipped),
                    null,
                    null,
                    null,
                    false,
                    null,
                ).doOnSuccess { rebates ->
                    updateState {
                        (it as CashbackBalanceV2ModelState).copy(rebates = rebates, loadingRebates = false)
                    }
                }.doOnError { error ->
                    updateState { (it as CashbackBalanceV2ModelState).copy(loadingRebates = false) }
                    // On error the loading flag is still cleared, so skeletons do not stay up, and
                    // any earlier rebates value in state is kept unchanged.
                    slog.e("Failed to retrieve Rebate List $error")
                }
        }
    }

    /**
     * Invoked through each card's clip action in mapViewState. Nothing in state changes until the
     * interactor call succeeds, so a failed clip leaves the card in its earlier state.
     */
    internal fun clipRebate(rebateId: String) {
        launchActive {
            rebatesInteractor
                .clipRebate(rebateId)
                .doOnSuccess {
                    // The rebate is looked up only to enrich telemetry. If the list no longer
                    // contains this id, title, brand and summary are logged as null and the clip
                    // still proceeds.
                    val rebate = modelState.rebates?.firstOrNull { it.id == rebateId }
                    viewModelDependencies.telemetryLogger.logEvent(
                        CashbackClipSuccess(rebateId, rebate?.title, rebate?.brand, rebate?.summary),
                    )
                    // Adding Clipped to the override map makes the card render as Clipped right
                    // away, without refetching the list. A later emission from the state flow
                    // collected in onActive replaces the whole map, including this entry.
                    updateState { state ->
                        val currentState = state as CashbackBalanceV2ModelState
                        currentState.copy(
                            rebatesStateById = currentState.rebatesStateById + (rebateId to RebateState.Clipped),
                        )
                    }

                    // Only with the clip-only CTA setting does a successful clip open the
                    // confirmation sheet and set pendingRefresh on the interactor; other settings
                    // just update the card.
                    if (rebatesConfiguration.rebateCtaStyle == RebateCtaConfiguration.ClipOnly) {
                        updateState { (it as CashbackBalanceV2ModelState).copy(shouldShowClippingSheet = true) }
                        rebatesInteractor.pendingRefresh = true
                    }
                }.doOnError { error ->
                    slog.e { error.parseErrorForAnalytics() }
                }
        }
    }

    /**
     * Row taps pass the activity id. If details are absent or no activity has that id, nothing is
     * emitted; otherwise the id and activity type go out as a transaction selection.
     */
    private fun handleActivitySectionClicked(activityId: String) {
        (modelState as CashbackBalanceV2ModelState).cashbackDetails
            ?.let { cashbackBalanceDetails ->
                cashbackBalanceDetails.recentActivity.firstOrNull { it.id == activityId }?.let { display ->
                    handleExternalEvent(
                        CashbackBalanceV2ExternalEvent.DidSelectTransaction(
                            display.id,
                            display.activityType,
                        ),
                    )
                }
            }
    }

    /**
     * Called for each model-state change. It reads dataLoadState from the base class alongside the
     * given state and builds every section anew, so all visibility rules live here and not in
     * stored state.
     */
    override fun mapViewState(modelState: CashbackBalanceV2ModelState): CashbackBalanceV2ViewState {
        val differentialStringProvider = viewModelDependencies.stringProvider
        val multiplatformDateTimeFormatter = viewModelDependencies.formatters.dateTimeFormatter
        val isInitialLoad = dataLoadState is LoadState.Initialized

        val cashbackDetails = modelState.cashbackDetails

        // Skeletons show only when no details have arrived yet. For example, during a refresh
        // dataLoadState is Loading but cashbackDetails is still set, so isLoading is false and the
        // old content stays visible.
        val isLoading = (isInitialLoad || dataLoadState is LoadState.Loading) && cashbackDetails == null

        val emptyActivityState =
            differentialStringProvider.string(Strings.cashback_wallet_empty_activity_title).asSemanticText()

        val screenViewState =
            CommonScreenViewState(
                topBarViewState =
                    SwiftlyTopBarViewState.Simple(
                        title = differentialStringProvider.string(Strings.cashback_balance_topbar),
                        showBackButton = true,
                        onBackPressed = ::navigateBack,
                    ),
            )

        val commonViewState = mapCommonState(modelState, differentialStringProvider)

        val balanceCoreViewState =
            SwiftlyBalanceCoreViewState(
                titleText = cashbackDetails?.cashbackDisplay.orEmpty().asSemanticText(),
                subtitleText = differentialStringProvider.string(Strings.cashback_balance_topbar).asSemanticText(),
                style =
                    when {
                        // With details loaded and nothing expiring soon, the balance shows in its
                        // plain top style. Otherwise, including while details are still null, the
                        // expanded flag picks the collapsed or expanded expiring-soon layout.
                        cashbackDetails != null && cashbackDetails.expiringSoonList.isEmpty() -> SwiftlyBalanceCoreStyle.Top

                        // While loading, the collapsed layout passes isSkeleton too, so its header
                        // row also shows as a skeleton.
                        !modelState.expiringSoonSectionExpanded ->
                            SwiftlyBalanceCoreStyle.Collapsed(
                                headlineRowText =
                                    SemanticText.Raw(
                                        differentialStringProvider.string(Strings.cashback_balance_expiring_soon_section_header),
                                    ),
                                isSkeleton = isLoading,
                            )

                        modelState.expiringSoonSectionExpanded ->
                            SwiftlyBalanceCoreStyle.Expanded(
                                headlineRowText =
                                    SemanticText.Raw(
                                        differentialStringProvider.string(Strings.cashback_balance_expiring_soon_section_header),
                                    ),
                                balanceRows =
                                    cashbackDetails?.expiringSoonList?.map {
                                        // Each expiring entry becomes a row of formatted expiry
                                        // date and amount. Its id is a new random UUID every time
                                        // this view state is built, not one taken from the entry.
                                        SwiftlyRowViewState.TintedTexts(
                                            id = UUID.randomUUID().toString(),
                                            leadingText =
                                                multiplatformDateTimeFormatter
                                                    .format(
                                                        it.expirationDate,
                                                        DateFormat.FullMonthDoubleDigitDay,
                                                    ).asSemanticText(),
                                            trailingText = it.amount.asSemanticText(),
                                        )
                                    }
                                        ?: emptyList(),
                            )

                        else -> SwiftlyBalanceCoreStyle.Top
                    },
                isSkeleton = isLoading,
            )

        val subTitleViewState =
            SwiftlyTextViewState(
                semanticText = emptyActivityState,
                typography = SemanticTypography.BodyRegular,
                semanticColor = SemanticColor.LayoutOnSurface,
                skeleton = isLoading,
            )

        // The empty-activity text needs both a finished load and empty activity, so it never
        // appears alongside the loading skeletons.
        val activityListViewState =
            if (dataLoadState is LoadState.Loaded && modelState.isRecentActivityEmpty) {
                subTitleViewState
            } else {
                null
            }

        // While loading, the section holds five skeleton rows, since 0..4 is inclusive. Otherwise
        // each recent activity becomes a history row, or the list is empty if details are null.
        val recentActivity =
            SwiftlySectionViewState(
                headerSemanticText = differentialStringProvider.string(Strings.cashback_balance_recent_activity_title).asSemanticText(),
                rows =
                    if (isLoading) {
                        (0..4).map { SwiftlyRowViewState.Skeleton(showDivider = false) }
                    } else {
                        cashbackDetails?.recentActivity?.map { item ->
                            val todayZero = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                            // daysUntil counts whole days from today to submittedOn. If an item
                            // was submitted three days before today, it gives -3, and the days-ago
                            // branch below receives 3.
                            val daysBetween = todayZero.date.daysUntil(item.submittedOn)
                            val dateText =
                                when {
                                    // Zero means the same calendar date. A positive count means
                                    // the submission date is in the future and uses the in-days
                                    // plural; a negative count is negated so the days-ago plural
                                    // gets a positive number.
                                    daysBetween == 0 -> {
                                        differentialStringProvider.string(Strings.cashback_balance_date_today)
                                    }

                                    daysBetween > 0 -> {
                                        differentialStringProvider.pluralFormatted(
                                            Strings.cashback_balance_date_in_days,
                                            daysBetween,
                                            daysBetween,
                                        )
                                    }

                                    else -> {
                                        differentialStringProvider.pluralFormatted(
                                            Strings.cashback_balance_date_days_ago,
                                            -daysBetween,
                                            -daysBetween,
                                        )
                                    }
                                }

                            SwiftlyRowViewState.CashbackHistory(
                                id = item.id,
                                cashbackHistory =
                                    SwiftlyCashbackHistoryRowViewState(
                                        titleText =
                                            when (item.activityType) {
                                                // For rebate rows the title is the short description
                                                // as-is, so it may be null or empty. Only the other
                                                // activity types fall back to the
                                                // goodwill-adjustment title.
                                                RebateActivityType.RECEIPT_SCAN,
                                                RebateActivityType.TLOG,
                                                -> {
                                                    item.shortDescription?.asSemanticText()
                                                }

                                                RebateActivityType.GOODWILL,
                                                RebateActivityType.MANUAL_ADJUSTMENT,
                                                RebateActivityType.OTHER,
                                                -> {
                                                    // Null or empty descriptions both fall back to the
                                                    // goodwill-adjustment title, so these rows always
                                                    // have a title.
                                                    item.shortDescription?.takeIf { it.isNotEmpty() }?.asSemanticText()
                                                        ?: SemanticText.Raw(
                                                            differentialStringProvider.string(
                                                                Strings.transaction_details_goodwill_adjustment_title,
                                                            ),
                                                        )
                                                }
                                            },
                                        dateText = dateText.asSemanticText(),
                                        deltaText =
                                            when (item.status) {
                                                // Each award status has its own label. PENDING and
                                                // UNKNOWN differ only in text, since both get the
                                                // neutral style below.
                                                RebateAwardStatus.PENDING ->
                                                    differentialStringProvider
                                                        .string(
                                                            Strings.rebate_award_status_pending,
                                                        ).asSemanticText()

                                                RebateAwardStatus.APPROVED ->
                                                    differentialStringProvider
                                                        .string(
                                                            Strings.rebate_award_status_approved,
                                                        ).asSemanticText()

                                                RebateAwardStatus.REJECTED ->
                                                    differentialStringProvider
                                                        .string(
                                                            Strings.rebate_award_status_rejected,
                                                        ).asSemanticText()

                                                RebateAwardStatus.UNKNOWN ->
                                                    differentialStringProvider
                                                        .string(
                                                            Strings.rebate_award_status_unknown,
                                                        ).asSemanticText()
                                            },
                                        style =
                                            when (item.status) {
                                                // APPROVED rows are styled positive and REJECTED
                                                // rows negative; every other status is neutral.
                                                RebateAwardStatus.PENDING -> SwiftlyCashbackHistoryRowStyle.Neutral
                                                RebateAwardStatus.APPROVED -> SwiftlyCashbackHistoryRowStyle.Positive
                                                RebateAwardStatus.REJECTED -> SwiftlyCashbackHistoryRowStyle.Negative
                                                RebateAwardStatus.UNKNOWN -> SwiftlyCashbackHistoryRowStyle.Neutral
                                            },
                                    ),
                                tapAction = ::handleActivitySectionClicked,
                            )
                        } ?: emptyList()
                    },
            )

        // The section stays visible while loading so its skeleton rows show. After a load with
        // empty activity it is hidden, and the empty text and rebate carousel take its place.
        val recentActivityViewState =
            if (isLoading || !modelState.isRecentActivityEmpty) {
                recentActivity
            } else {
                null
            }

        // Applied below to each rebate's expiration date when building its expiry text.
        val expiryDateFormat =
            viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration.expiryDateFormat
        // Every real card in the carousel uses the button variation, the same style as the
        // skeleton cards.
        val couponVariation = SwiftlyVCouponCardStyle.BUTTON
        // Both lambdas are shared by every card. Selecting a card emits a rebate selection event,
        // and clipping runs clipRebate with that card's id.
        val selectRebateFunction = { rebateId: String ->
            handleExternalEvent(CashbackBalanceV2ExternalEvent.DidSelectRebate(rebateId))
        }
        val clipRebateFunction = { rebateId: String ->
            clipRebate(rebateId)
        }

        val rebateCtaStyle = viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration.rebateCtaStyle

        val rebateViewedFunction = { _: Boolean -> }

        val couponListViewState =
            SwiftlyHorizontalListViewState.Coupons(
                isSkeleton = modelState.loadingRebates,
                headlineViewState =
                    SwiftlyHeadlineViewState.Simple(
                        title = differentialStringProvider.string(Strings.rebate_list_nav_title).asSemanticText(),
                    ),
                adPlacementViewState = null,
                couponViewStates =
                    when {
                        // While rebates load, the carousel shows a fixed number of skeleton cards
                        // with ids skeleton_coupon_0 upward, regardless of how many rebates will
                        // arrive.
                        modelState.loadingRebates ->
                            List(
                                REBATE_CAROUSEL_SKELETON_COUNT,
                            ) {
                                SwiftlyVCouponCardViewState.Skeleton(
                                        id = "skeleton_coupon_$it",
                                        style = SwiftlyVCouponCardStyle.BUTTON,
                                    )
                            }

                        // A null list, when rebates were never fetched, yields no cards; an empty
                        // fetched list also yields none.
                        modelState.rebates != null -> {
                            modelState.rebates.map { rebate ->
                                val backupState =
                                    modelState.rebatesStateById[rebate.id]
                                        ?: rebate.state
                                // The expiry prefix string is formatted with the configured date
                                // format. Without an expiration date it receives an empty argument
                                // instead.
                                val expiryText =
                                    differentialStringProvider.formatted(
                                        Strings.coupon_core_expiry_prefix,
                                        rebate.expirationDate?.let { multiplatformDateTimeFormatter.format(it.localDate, expiryDateFormat) }.orEmpty(),
                                    )
                                val image = SwiftlyImageSource.Remote(urlString = rebate.imageThumbnailUrl)
                                // A scan-only CTA hides the clip button.
                                val clipAction = clipRebateFunction.takeIf { rebateCtaStyle != RebateCtaConfiguration.ScanOnly }
                                val tracker = SwiftlyVisibilityTrackerViewState(id = rebate.id, onVisibilityChanged = { _, visible -> rebateViewedFunction(visible) })
                                // All three states build the same card arguments. Only the card
                                // type and the CTA label string differ.
                                when (backupState) {
                                    RebateState.Available -> SwiftlyVCouponCardViewState.Content.Available(rebate.id, couponVariation, null, image, rebate.brand, rebate.displayValue, rebate.summary, expiryText, clipAction?.let { differentialStringProvider.string(Strings.rebate_cta_available) }, selectRebateFunction, clipAction, tracker)
                                    RebateState.Clipped -> SwiftlyVCouponCardViewState.Content.Clipped(rebate.id, couponVariation, null, image, rebate.brand, rebate.displayValue, rebate.summary, expiryText, clipAction?.let { differentialStringProvider.string(Strings.coupon_cta_clipped) }, selectRebateFunction, clipAction, tracker)
                                    RebateState.Redeemed -> SwiftlyVCouponCardViewState.Content.Redeemed(rebate.id, couponVariation, null, image, rebate.brand, rebate.displayValue, rebate.summary, expiryText, clipAction?.let { differentialStringProvider.string(Strings.coupon_cta_redeemed) }, selectRebateFunction, clipAction, tracker)
                                }
                            }
                        }

                        else -> emptyList()
                    },
            )

        // The carousel shows when recent activity is empty, or when a load finished without
        // details. In the second case loadData never called getRebates, so the cards reflect
        // whatever rebates state already holds, or none if it is null.
        val couponListRebateActivityViewState =
            if ((dataLoadState is LoadState.Loaded && cashbackDetails == null) || modelState.isRecentActivityEmpty) {
                couponListViewState
            } else {
                null
            }

        // The cash-out button appears only when details are loaded and the balance in cents is
        // above zero. Its click goes through dispatchIntent and handleIntent, which emits the
        // cash-out event.
        val bottomCtaViewState =
            if (cashbackDetails != null && cashbackDetails.cashbackInCents > 0) {
                SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(text = differentialStringProvider.string(Strings.cashback_balance_cashout_button)),
                    style = SwiftlyButtonStyle.Primary,
                    state = if (isLoading) SwiftlyButtonState.Loading else SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall,
                    onClick = { dispatchIntent(CashbackBalanceV2Intent.OnCashOutButtonClicked) },
                )
            } else {
                null
            }

        // The sheet and its content below are both gated on shouldShowClippingSheet, so they
        // appear and disappear together. Its close button and dismiss request both dispatch the
        // same dismissal intent.
        val couponClippedBottomSheetViewState =
            SwiftlyBottomSheetViewState(
                    id = "couponClippedBottomSheet",
                    title = differentialStringProvider.string(Strings.rebates_coupon_clipped_dialog_title),
                    closeButton =
                        SwiftlyCloseButtonViewState(
                            buttonType = SwiftlyCloseButtonType.OnLight,
                            clickAction = ::onCouponClippedDialogDismissed,
                        ),
                    onDismissRequest = ::onCouponClippedDialogDismissed,
                ).takeIf { modelState.shouldShowClippingSheet }

        // Content shown inside the clip confirmation sheet. Its primary button dismisses it the
        // same way as the close button.
        val couponClippedOverlayViewState =
            BottomSheetContentWrapper(
                    brandImage =
                        SwiftlyImageViewState(
                            source = null,
                            size = SwiftlyImageSize.XLarge,
                        ),
                    titleHeadline = SwiftlyHeadlineViewState.Simple(title = "".asSemanticText()),
                    content =
                        SwiftlyTextViewState(
                            semanticText = differentialStringProvider.string(Strings.rebates_coupon_clipped_dialog_description).asSemanticText(),
                            typography = SemanticTypography.BodyRegular,
                            semanticColor = SemanticColor.LayoutOnSurface,
                        ),
                    ctaButton =
                        SwiftlyButtonViewState(
                            content = SwiftlyButtonContent.Text(text = differentialStringProvider.string(Strings.rebates_coupon_clipped_dialog_action_label)),
                            style = SwiftlyButtonStyle.Primary,
                            state = SwiftlyButtonState.Active,
                            height = SwiftlyButtonHeight.Tall,
                            onClick = ::onCouponClippedDialogDismissed,
                        ),
                ).takeIf { modelState.shouldShowClippingSheet }

        return CashbackBalanceV2ViewState(
            commonViewState = commonViewState,
            commonScreenViewState = screenViewState,
            balanceCoreViewState = balanceCoreViewState,
            cashbackActivityEmptyViewState = activityListViewState,
            recentActivitySectionViewState = recentActivityViewState,
            horizontalListViewState = couponListRebateActivityViewState,
            cashOutButtonViewState = bottomCtaViewState,
            bottomSheetViewState = couponClippedBottomSheetViewState,
            bottomSheetContentViewState = couponClippedOverlayViewState,
        )
    }

    /**
     * Dismissal goes through dispatchIntent rather than changing state directly, so the flag is
     * cleared in handleIntent like other user actions.
     */
    private fun onCouponClippedDialogDismissed() {
        dispatchIntent(CashbackBalanceV2Intent.OnCouponClippedDialogDismissed)
    }

    /**
     * Runs after the base class's own activation work. The collector is launched with
     * launchActive, and collectLatest handles each map emission in turn; every emission replaces
     * the entire override map rather than merging into it.
     */
    override fun onActive() {
        super.onActive()

        launchActive {
            rebatesInteractor.rebatesRepository.localDataSource.rebateStateFlow.collectLatest { rebateStateMap ->
                updateState { (it as CashbackBalanceV2ModelState).copy(rebatesStateById = rebateStateMap) }
            }
        }
    }

    /**
     * The base attach runs first. The launch source is then copied from the arguments, and
     * back-press routing in handleCommonIntent depends on it.
     */
    override fun onAttached(cashbackWalletArgs: CashbackBalanceV2Arguments) {

        super.onAttached(cashbackWalletArgs)
        updateState { (it as CashbackBalanceV2ModelState).copy(launchSource = cashbackWalletArgs.launchSource) }
    }

    companion object {
        /**
         * Number of placeholder cards the carousel shows while rebates are loading.
         */
        private const val REBATE_CAROUSEL_SKELETON_COUNT = 6
    }
}
