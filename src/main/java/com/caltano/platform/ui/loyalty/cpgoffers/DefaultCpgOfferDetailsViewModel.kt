/*
 * View model for a screen showing one bonus CPG offer, composed with a single BraleVo child.
 * Attach arguments are written into model state. loadData fetches the offer by the state's offerId
 * and applies an updater only on success. mapViewState builds the screen from that state and
 * localized strings. The child's scan-receipt and authorization events are turned into this
 * screen's external events. No intents are handled here, so state changes only through attach,
 * activation and loading.
 */
package com.caltano.platform.ui.loyalty.cpgoffers

import app.offers.VideoMuteOrCpgOfferUpdater
import app.shoppinglist.ui.ItemCheckHandler
import com.caltano.platform.domain.loyalty.models.OfferData
import com.caltano.platform.domain.loyalty.models.OfferType
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor
import com.caltano.platform.framework.log.BraleVoTap
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewState
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.mvi.visibilitytracking.VisibilityTrackable
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreStyle
import com.caltano.platform.ui.loyalty.bralevo.BraleVoArguments
import com.caltano.platform.ui.loyalty.bralevo.BraleVoExternalEvent
import com.caltano.platform.ui.loyalty.bralevo.BraleVoViewModel
import com.caltano.platform.ui.loyalty.wallet.toCouponCoreViewState
import com.caltano.platform.ui.loyalty.wallet.toCouponDetailsErrorState
import ui.cpgoffers.CpgOfferDetailsStateUpdater
import kotlinx.coroutines.CoroutineDispatcher

/**
 * braleVoViewModel is the only child, so the child-argument and child-event handlers each need
 * just one real case.
 */
internal class DefaultCpgOfferDetailsViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    val viewModelDependencies: ViewModelDependencies,
    private val rebatesInteractor: DefaultRebatesInteractor,
    braleVoViewModel: BraleVoViewModel,

) : CompositeViewModel<CpgOfferDetailsModelState, CpgOfferDetailsArguments, CpgOfferDetailsIntent, CpgOfferDetailsViewState, ExternalEvent>(
    children = listOf(braleVoViewModel),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = CpgOfferDetailsModelStateFactory,
), CpgOfferDetailsViewModel, VisibilityTrackable {
    override val dataLoadTrackIdentifier: String = "DataLoad:CpgOfferDetails"
    override val refreshOnActive: Boolean = true
    override val useDataLoadForTiming: Boolean = false

    /**
     * Starts empty for each instance; the LinkedHashSet keeps ids in insertion order and drops
     * duplicates.
     */
    override val viewedIds: LinkedHashSet<String> = LinkedHashSet()

    /**
     * The child gets the current model state's offerId as its coupon id, read when this runs. Any
     * other child type throws IllegalArgumentException.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: CpgOfferDetailsArguments): Arguments = when (child) {
        is BraleVoViewModel -> BraleVoArguments(couponId = modelState.offerId)
        else -> throw IllegalArgumentException("Unknown child $child")
    }

    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is BraleVoExternalEvent.DidPressScanReceipt -> {
                // Telemetry for the tap is logged before the event is forwarded.
                viewModelDependencies.telemetryLogger.logEvent(BraleVoTap)
                // The forwarded OfferData always uses OfferType.BonusOffer with the current
                // offerId, whatever the child reported beyond the tap itself.
                handleExternalEvent(
                    event = CpgOfferDetailsExternalEvent.CpgOfferDetailsDidPressBraleVo(
                        offerData = OfferData(offerId = modelState.offerId, offerType = OfferType.BonusOffer),
                    ),
                )
            }
            is BraleVoExternalEvent.AuthorizationRequired -> {
                // Passed through with no data. Every other child event is ignored by the else
                // branch.
                handleExternalEvent(event = CpgOfferDetailsExternalEvent.CpgOfferDetailsAuthorizationRequired)
            }
            else -> Unit
        }
    }

    // This screen defines no intents of its own
    override suspend fun handleIntent(state: CpgOfferDetailsModelState, intent: CpgOfferDetailsIntent) {
    }

    /**
     * The reload flag is not read, so every call does the same remote fetch through the
     * interactor's repository for the current offerId.
     */
    override suspend fun loadData(reload: Boolean) =
        rebatesInteractor.rebatesRepository.remoteDataSource.getBonusCpgOfferById(modelState.offerId).doOnSuccess {
            // State changes only on success. A failed result is returned as is, with no update
            // from this method.
            updateState(VideoMuteOrCpgOfferUpdater(1, it, this))
        }

    /**
     * Pure mapping from model state. couponDetails may be null, and then termsAndConditionsDetails
     * is null too. showBadge sets both the expiry override of the coupon view and the badge flag.
     */
    override fun mapViewState(currentState: CpgOfferDetailsModelState): CpgOfferDetailsViewState = CpgOfferDetailsViewState(
        commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
        commonScreenViewState = CommonScreenViewState(
            topBarViewState = SwiftlyTopBarViewState.Simple(
                title = viewModelDependencies.stringProvider.string(Strings.cpg_offer_details_nav_title),
                showBackButton = true,
                onBackPressed = ::navigateBack,
            ),
        ),
        couponCoreState = currentState.couponDetails.toCouponCoreViewState(
            stringProvider = viewModelDependencies.stringProvider,
            style = SwiftlyCouponCoreStyle.BUTTON,
            useExpiryOverride = currentState.showBadge,
        ),
        errorViewState = currentState.commonState.error.toCouponDetailsErrorState(viewModelDependencies.stringProvider),
        offerHowItWorksHeadLineViewState = SwiftlyHeadlineViewState.Simple(title = viewModelDependencies.stringProvider.string(Strings.cpg_offer_details_how_it_works_headline)),
        offerHowItWorksDescription = viewModelDependencies.stringProvider.string(Strings.cpg_offer_details_how_it_works_description),
        termsAndConditionsHeadlineViewState = SwiftlyHeadlineViewState.Simple(title = viewModelDependencies.stringProvider.string(Strings.cpg_offer_details_terms_headline)),
        termsAndConditionsDetails = currentState.couponDetails?.termsAndConditions,
        showBadge = currentState.showBadge,
    )

    override fun onAttached(arguments: CpgOfferDetailsArguments) {
        super.onAttached(arguments)
        // Runs after the base attach, folding the arguments into model state through
        // CpgOfferDetailsStateUpdater.
        updateState(CpgOfferDetailsStateUpdater(arguments = arguments))
    }

    override fun onActive() {
        // The base activation runs before the extra state update below.
        super.onActive()
        // The badge follows the rebates configuration, read again on each activation.
        updateState(ItemCheckHandler(this, 1))
    }
}
