/*
 * Wraps one offers-list child view model in a composite widget that adds a reward points header
 * and an "about" bottom sheet. Widget arguments are translated into the child's arguments, and the
 * child's external events are re-emitted as widget external events. loadData fetches the points
 * balance into model state, and the two intents toggle shouldShowHelpSheet. mapViewState then
 * builds the header icon and the sheet from that state and from the app configuration, so the
 * sheet appears only after the help intent and disappears after a dismiss intent.
 */
package com.caltano.platform.ui.loyalty.cpgoffers.widget

import com.caltano.platform.domain.loyalty.rewards.points.DefaultRewardPointsInteractor
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonType
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.loyalty.cpgoffers.CpgOffersListArguments
import com.caltano.platform.ui.loyalty.cpgoffers.CpgOffersListExternalEvent
import com.caltano.platform.ui.loyalty.cpgoffers.CpgOffersListViewModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The children list holds only cpgOffersListViewModel, so getChildArguments below is written for
 * that single child. The interactor supplies the balance shown in the header.
 */
internal class DefaultCpgOffersListCompositeWidgetViewModel(
    private val cpgOffersListViewModel: CpgOffersListViewModel,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val rewardPointsInteractor: DefaultRewardPointsInteractor,
) : CompositeViewModel<
    CpgOffersListCompositeWidgetModelState,
    CpgOffersListCompositeWidgetArguments,
    CpgOffersListCompositeWidgetIntent,
    CpgOffersListCompositeWidgetViewState,
    CpgOffersListCompositeWidgetExternalEvent
    >(
    children = listOf(cpgOffersListViewModel),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = CpgOffersListCompositeWidgetModelStateFactory()
),
    CpgOffersListCompositeWidgetViewModel {

    override fun getChildArguments(
        child: MviViewModel<*, *, *, *>,
        args: CpgOffersListCompositeWidgetArguments,
    ): Arguments {
        // The child is matched by equality against the one known child. Any other view model
        // reaching this method throws IllegalArgumentException instead of returning default
        // arguments.
        return when (child) {
            // Maps each widget argument case one-to-one onto the child's matching case. ByLatLong
            // copies lat and long unchanged, and ByUsaState copies usaState, so adding a widget
            // case requires a matching child case here.
            cpgOffersListViewModel -> when (args) {
                CpgOffersListCompositeWidgetArguments.All -> CpgOffersListArguments.All
                CpgOffersListCompositeWidgetArguments.Redeemed -> CpgOffersListArguments.Redeemed
                is CpgOffersListCompositeWidgetArguments.ByLatLong -> CpgOffersListArguments.ByLatLong(
                    lat = args.lat,
                    long = args.long,
                )
                is CpgOffersListCompositeWidgetArguments.ByUsaState -> CpgOffersListArguments.ByUsaState(
                    usaState = args.usaState
                )
            }
            else -> throw IllegalArgumentException("Unknown child $child")
        }
    }

    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        // Used as a statement, so child events other than these two are ignored rather than
        // forwarded. A pressed offer is re-emitted with an empty upcs list, so consumers of
        // DidSelectOffer get no UPCs from this path.
        when (externalEvent) {
            is CpgOffersListExternalEvent.DidPressCpgOffer -> handleExternalEvent(
                CpgOffersListCompositeWidgetExternalEvent.DidSelectOffer(
                    offerData = externalEvent.offerData,
                    upcs = listOf(),
                )
            )
            is CpgOffersListExternalEvent.DidSelectRedeemedCpgOffers -> handleExternalEvent(
                CpgOffersListCompositeWidgetExternalEvent.DidSelectRedeemedCpgOffersList
            )
        }
    }

    override suspend fun handleIntent(
        state: CpgOffersListCompositeWidgetModelState,
        intent: CpgOffersListCompositeWidgetIntent,
    ) {
        // Both intents only flip shouldShowHelpSheet. mapViewState reads that one flag for both
        // bottomSheetViewState and bottomSheetContent, so the two always appear or vanish
        // together.
        when (intent) {
            CpgOffersListCompositeWidgetIntent.OnHelpPressed -> updateState {
                copy(shouldShowHelpSheet = true)
            }

            CpgOffersListCompositeWidgetIntent.OnSheetDismissed -> updateState {
                copy(shouldShowHelpSheet = false)
            }
        }
    }

    override suspend fun loadData(
        refresh: Boolean
    ): Outcome<*, *> {
        // The refresh flag is passed straight to the interactor, which decides whether to fetch a
        // fresh balance.
        val outcome = rewardPointsInteractor.getRewardPointsBalance(refresh)
        // State changes only on success. On failure, pointsBalance keeps its previous value (null
        // before any success), and the outcome is returned unchanged to the caller.
        return outcome.doOnSuccess { rewardPoints ->
            updateState {
                copy(
                    pointsBalance = rewardPoints.pointsBalance,
                )
            }
        }
    }

    override fun mapViewState(
        state: CpgOffersListCompositeWidgetModelState
    ): CpgOffersListCompositeWidgetViewState {
        // displayPoints comes from app configuration rather than model state, so it is re-read on
        // every mapping.
        val config = viewModelDependencies.appConfigurationProvider
        val displayPoints = config.loyaltyConfiguration.rewardsConfiguration.displayPoints
        val stringProvider = viewModelDependencies.stringProvider

        // trailingHeaderIcon is null when no balance has loaded yet or when displayPoints is
        // false. For example, a balance of 250 with displayPoints true gives a header whose
        // formatted title carries "250" and a help icon.
        return CpgOffersListCompositeWidgetViewState(
            commonViewState = mapCommonState(state, stringProvider),
            trailingHeaderIcon = state.pointsBalance?.let { balance ->
                SwiftlyHeadlineViewState.TrailingIcon(
                    title = SemanticText.Raw(
                        stringProvider.formatted(
                            Strings.verticals_deals_list_header,
                            balance.toInt().toString()
                        )
                    ),
                    iconTrailing = SemanticIcon.Help
                )
            }.takeIf { displayPoints },
            bottomSheetViewState = SwiftlyBottomSheetViewState(
                "",
                title = stringProvider.string(Strings.deals_point_based_program_about_title),
                closeButton = SwiftlyCloseButtonViewState(
                    buttonType = SwiftlyCloseButtonType.OnLight,
                    clickAction = { onIntent(CpgOffersListCompositeWidgetIntent.OnSheetDismissed) }
                ),
                onDismissRequest = { onIntent(CpgOffersListCompositeWidgetIntent.OnSheetDismissed) }
            ).takeIf { state.shouldShowHelpSheet },
            bottomSheetContent = CpgOffersListBottomSheetContentWrapper(
                brandImage = SwiftlyImageViewState(
                    source = SwiftlyImageSource.Semantic(semanticImage = SemanticImage.SwiftlyCouponImage),
                    size = SwiftlyImageSize.XLarge
                ),
                titleHeadline = SwiftlyHeadlineViewState.Simple(
                    title = stringProvider.string(Strings.deals_point_based_program_about_subtitle)
                ),
                content = SwiftlyTextViewState(
                    text = stringProvider.string(Strings.deals_point_based_program_about_content),
                    typography = SemanticTypography.BodyRegular,
                    color = SemanticColor.LayoutOnSurface
                ),
                ctaButton = SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(
                        text = stringProvider.string(Strings.deals_point_based_program_about_cta)
                    ),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall
                )
            ).takeIf { state.shouldShowHelpSheet }
        )
    }

    // Overrides the base-class flag with true. How it affects when loadData runs is decided by
    // CompositeViewModel.
    override val refreshOnActive: Boolean = true
}
