/*
 * Runs a screen that lists CPG bonus offers taken from one of four sources, chosen by the screen
 * arguments. onAttached turns the arguments into a fetchSource in the model state. onActive
 * empties the list and rereads the badge flag. loadData then fetches from that source and writes
 * the offers on success. mapViewState builds the top bar, a vertical list, a horizontal list and
 * an optional redeemed row from the state. Taps become intents, and handleIntent forwards each one
 * as an external event without changing state.
 */
package com.caltano.platform.ui.loyalty.cpgoffers

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.loyalty.models.OfferData
import com.caltano.platform.domain.loyalty.models.OfferType
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.mvi.visibilitytracking.VisibilityTrackable
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.loyalty.rebates.composite.isSkeletonState
import kotlinx.coroutines.CoroutineDispatcher

internal class DefaultCpgOffersListViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val rebatesInteractor: DefaultRebatesInteractor,
    private val sessionInteractor: DefaultSessionInteractor,
) : BaseSwiftlyMviModel<CpgOffersListModelState, CpgOffersListArguments, CpgOffersListIntent, CpgOffersListViewState, CpgOffersListExternalEvent>(
    singleThreadDispatcher,
    CpgOffersListModelStateFactory,
    viewModelDependencies,
),
    CpgOffersListViewModel,
    VisibilityTrackable {

    /**
     * Keeps ids in insertion order and ignores repeats; nothing in this class adds to it.
     */
    override val viewedIds: LinkedHashSet<String> = LinkedHashSet()
    override val dataLoadTrackIdentifier: String = "DataLoad:CpgOffersList"
    override val refreshOnActive: Boolean = true
    override val useDataLoadForTiming: Boolean = false

    /**
     * No intent changes the model state here; each one maps to exactly one external event. An
     * offer tap is always wrapped as OfferType.BonusOffer, whatever source the list came from.
     */
    override suspend fun handleIntent(state: CpgOffersListModelState, intent: CpgOffersListIntent) {
        when (intent) {
            is CpgOffersListIntent.OnCpgOfferClicked ->
                handleExternalEvent(
                    CpgOffersListExternalEvent.DidPressCpgOffer(
                        OfferData(intent.offerId, OfferType.BonusOffer),
                    ),
                )
            is CpgOffersListIntent.OnCpgOfferViewAllClicked ->
                handleExternalEvent(CpgOffersListExternalEvent.DidPressCpgOfferViewAllClicked)
            is CpgOffersListIntent.OnRedeemedCpgOffersSelected ->
                handleExternalEvent(CpgOffersListExternalEvent.DidSelectRedeemedCpgOffers)
        }
    }

    /**
     * Reads the fetchSource that onAttached stored, so onAttached must have run first. Three
     * sources call the repository's remote data source directly; only Redeemed goes through an
     * interactor method.
     */
    override suspend fun loadData(refresh: Boolean): Outcome<*, *> {
        val fetchSource = modelState.fetchSource
        val result = when (fetchSource) {
            is CpgOfferSource.ByLatLong ->
                rebatesInteractor.rebatesRepository.remoteDataSource.getCpgBonusOffersByLatLong(
                    latitude = fetchSource.latitude,
                    longitude = fetchSource.longitude,
                )
            is CpgOfferSource.Redeemed ->
                rebatesInteractor.getRedeemedCpgBonusOffers()
            // All has no fields, so it is matched by equality rather than by a type check.
            CpgOfferSource.All -> rebatesInteractor.rebatesRepository.remoteDataSource.getBonusCpgOffers()
            is CpgOfferSource.ByUSAState ->
                rebatesInteractor.rebatesRepository.remoteDataSource
                    .getCpgBonusOffersByUSAState(fetchSource.usaState)
        }
        // The state is written inside doOnSuccess, so a failed load leaves the list as it was;
        // after onActive that is still empty.
        return result.doOnSuccess { offers ->
            updateState {
                // A load replaces the whole list.
                copy(cpgOffers = offers)
            }
        }
    }

    /**
     * Builds the whole view state from the model state and the shared dependencies, with no side
     * effects apart from the callbacks it hands out.
     */
    override fun mapViewState(currentState: CpgOffersListModelState): CpgOffersListViewState {
        val commonState = mapCommonState(currentState, viewModelDependencies.stringProvider)
        val stringProvider = viewModelDependencies.stringProvider
        val screenState = CommonScreenViewState(
            topBarViewState = SwiftlyTopBarViewState.Simple(
                title = if (currentState.fetchSource == CpgOfferSource.Redeemed) {
                    stringProvider.string(Strings.redeemed_cpg_offers_list_nav_title)
                } else {
                    stringProvider.string(Strings.cpg_offers_list_nav_title)
                },
                showBackButton = true,
                onBackPressed = { navigateBack() },
            ),
        )
        // The same load state feeds both lists and the redeemed row, so they all see the same
        // loading phase.
        val dataLoadState = commonState.dataLoadState
        val couponsConfiguration =
            viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.couponsConfiguration
        val formatters = viewModelDependencies.formatters
        return CpgOffersListViewState(
            commonViewState = commonState,
            commonScreenViewState = screenState,
            verticalListViewState = verticalListViewState(
                currentState = currentState,
                dataLoadState = dataLoadState,
                stringProvider = stringProvider,
                formatters = formatters,
                couponsConfiguration = couponsConfiguration,
                isEnabled = currentState.showBadge,
                onCpgOfferClicked = ::onCpgOfferClicked,
            ),
            horizontalListViewState = horizontalListViewState(
                currentState = currentState,
                dataLoadState = dataLoadState,
                stringProvider = stringProvider,
                formatters = formatters,
                couponsConfiguration = couponsConfiguration,
                cpgBonusOffersHeadlineViewState = SwiftlyHeadlineViewState.TrailingText(
                    title = SemanticText.FormattedRes(
                        Strings.cpg_bonus_point_offers_title,
                    ),
                    trailing = stringProvider.string(
                        Strings.common_display_all,
                    ),
                    tapAction = ::onCpgOfferViewAllClicked,
                ),
                isEnabled = currentState.showBadge,
                onCpgOfferViewAllClicked = ::onCpgOfferViewAllClicked,
                onCpgOfferClicked = ::onCpgOfferClicked,
            ),
            redeemedCpgOffersRowViewState = if (currentState.fetchSource != CpgOfferSource.Redeemed) {
                // The redeemed row never appears on the Redeemed screen itself. On the other
                // screens a skeleton row comes first while loading, then a chevron row for
                // authenticated users, and otherwise no row. For example, a guest on the All
                // screen after a load gets null.
                when {
                    dataLoadState.isSkeletonState() ->
                        SwiftlyRowViewState.Skeleton(showDivider = false)
                    // The session status is read at mapping time, so a sign-in shows up on the
                    // next view state rebuild.
                    sessionInteractor.authenticationStatus is AuthenticationStatus.Authenticated ->
                        SwiftlyRowViewState.WithChevron(
                            labelText = stringProvider.string(Strings.cpg_offers_list_redeemed_label),
                            icon = SemanticIcon.Trophy,
                            iconTint = SemanticColor.LayoutOnSurfaceSecondary,
                            showDivider = false,
                            tapAction = { onIntent(CpgOffersListIntent.OnRedeemedCpgOffersSelected) },
                        )
                    else -> null
                }
            } else {
                null
            },
        )
    }

    /**
     * Runs once per argument set; the super call comes first so the base class sees the arguments
     * before the state changes.
     */
    override fun onAttached(args: CpgOffersListArguments) {
        super.onAttached(args)
        updateState {
            copy(
                fetchSource = when (args) {
                    // Each argument case maps to the source of the same shape; ByLatLong passes
                    // its lat and long values unchanged as latitude and longitude.
                    CpgOffersListArguments.All -> CpgOfferSource.All
                    CpgOffersListArguments.Redeemed -> CpgOfferSource.Redeemed
                    is CpgOffersListArguments.ByLatLong -> CpgOfferSource.ByLatLong(args.lat, args.long)
                    is CpgOffersListArguments.ByUsaState -> CpgOfferSource.ByUSAState(args.usaState)
                },
            )
        }
    }

    /**
     * Each activation empties the list, so until loadData succeeds again the screen holds no offers
     * from an earlier visit. The badge follows the rebates configuration, read again each time.
     */
    override fun onActive() {
        super.onActive()
        updateState {
            copy(
                cpgOffers = listOf(),
                showBadge = viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration.showBadge,
            )
        }
    }

    /**
     * Passed as a function reference into both list builders, so list rows never build intents
     * themselves.
     */
    private fun onCpgOfferClicked(offerId: String) = onIntent(CpgOffersListIntent.OnCpgOfferClicked(offerId))

    /**
     * The id goes into the intent, but handleIntent drops it and sends the plain view-all event.
     */
    private fun onCpgOfferViewAllClicked(id: String) = onIntent(CpgOffersListIntent.OnCpgOfferViewAllClicked(id))
}
