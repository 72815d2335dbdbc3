/*
 * Drives a deal details screen built from a parent view model and two children: an optional
 * product carousel and a BraleVo loyalty panel. onAttached stores the deal id, and loadData then
 * reads that id, fetches the deal, logs a view event, stores the deal and pushes its UPCs to the
 * carousel. mapViewState rebuilds the whole screen from the model state each time, so a missing
 * deal shows a skeleton card. Events from the BraleVo child are logged or translated into this
 * screen's own external events.
 */
package com.caltano.platform.feature.deals.presentation.dealdetails

import com.caltano.platform.feature.deals.domain.impl.DefaultDealsInteractor
import com.caltano.platform.feature.deals.models.DealFlag
import com.caltano.platform.feature.products.presentation.productcarousel.DefaultProductCarouselViewModel
import com.caltano.platform.feature.products.presentation.productcarousel.ProductCarouselArguments
import com.caltano.platform.feature.products.presentation.productcarousel.ProductCarouselIntent
import com.caltano.platform.framework.log.DealDetailsView
import com.caltano.platform.framework.log.BraleVoTap
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewState
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.SwiftlyDealCardCoreViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.loyalty.bralevo.BraleVoArguments
import com.caltano.platform.ui.loyalty.bralevo.BraleVoExternalEvent
import com.caltano.platform.ui.loyalty.bralevo.BraleVoViewModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * listOfNotNull leaves a null carousel out of the children, so the screen can run with the BraleVo
 * child alone.
 */
internal class DefaultDealDetailsViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val interactor: DefaultDealsInteractor,
    override val productCarouselViewModel: DefaultProductCarouselViewModel?,
    private val braleVoViewModel: BraleVoViewModel
) : CompositeViewModel<DealDetailModelState, DealDetailsArguments, Intent, DealDetailsViewState, DealDetailsExternalEvent>(
    children = listOfNotNull(productCarouselViewModel, braleVoViewModel),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = DealDetailModelStateFactory
), DealDetailsViewModel {

    override fun getChildArguments(
        child: MviViewModel<*, *, *, *>,
        parentArguments: DealDetailsArguments
    ): Arguments {
        // Children are matched by equality against the two fields. When productCarouselViewModel
        // is null, that branch cannot match any real child.
        return when (child) {
            productCarouselViewModel -> {
                // The carousel starts with the UPCs passed in the arguments. After a successful
                // load, loadData replaces them with the loaded deal's UPCs.
                ProductCarouselArguments(productUpcs = parentArguments.productUpcs)
            }

            braleVoViewModel -> {
                BraleVoArguments()
            }

            else -> {
                // Only the two children given to the constructor are expected here. Any other
                // child fails fast instead of being handed arguments it cannot use.
                throw IllegalArgumentException("Unknown child view model: $child")
            }
        }
    }

    /**
     * Events that are not BraleVoExternalEvent, and receipt scan events other than the two
     * below, are dropped without any action.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (val event = externalEvent) {
            is BraleVoExternalEvent -> {
                when (event) {
                    is BraleVoExternalEvent.DidPressScanReceipt -> {
                        // The tap is logged here, before the event is re-raised, so telemetry
                        // records it even though the parent screen handles the navigation.
                        viewModelDependencies.telemetryLogger.logEvent(BraleVoTap)
                        // The child's scan press is re-raised as this screen's own event, so
                        // listeners only need to know DealDetailsExternalEvent.
                        handleExternalEvent(DealDetailsExternalEvent.DealDetailsDidPressScanButton)
                    }

                    is BraleVoExternalEvent.AuthorizationRequired -> {
                        handleExternalEvent(DealDetailsExternalEvent.DealDetailsAuthorizationRequired)
                    }

                    else -> Unit
                }
            }
        }
    }

    override suspend fun handleIntent(viewModelState: DealDetailModelState, intent: Intent) {
        when (intent) {
            else -> { /*Ignore*/
            }
        }
    }

    override suspend fun loadData(isRefresh: Boolean): Outcome<*, *> {
        // This relies on onAttached having already copied the id from the arguments into the model
        // state.
        val dealId = modelState.dealId
        // On success the deal's flag is logged by name. Unknown is mapped to null by takeUnless,
        // so it is never reported as a flag value.
        return interactor.repository.dataSource.fetch(dealId, isRefresh).doOnSuccess { storeAndNearby ->
            viewModelDependencies.telemetryLogger.logEvent(
                DealDetailsView(
                    dealId = modelState.dealId,
                    dealFlag = storeAndNearby.category?.dealFlag?.takeUnless { it == DealFlag.Unknown }?.name,
                )
            )

            // The deal is stored before the carousel is told about it. This keeps showProducts and
            // the carousel contents based on the same UPC list.
            updateState { copy(deal = storeAndNearby) }
            productCarouselViewModel?.onIntent(
                ProductCarouselIntent.UpcsChanged(storeAndNearby.upcs)
            )
        }.doOnError {
            // Clearing the deal on failure sends mapViewState back to the skeleton card, the empty
            // terms text and a hidden product list.
            updateState { copy(deal = null) }
        }
    }

    override fun mapViewState(viewModelState: DealDetailModelState): DealDetailsViewState {
        val commonState = mapCommonState(viewModelState, viewModelDependencies.stringProvider)
        val stringProvider = viewModelDependencies.stringProvider

        val screenState = CommonScreenViewState(
            topBarViewState = SwiftlyTopBarViewState.Simple(
                title = stringProvider.string(Strings.cpg_offer_details_nav_title),
                showBackButton = true,
                onBackPressed = ::navigateBack
            )
        )

        // A null deal means it has not loaded or its load failed. Either case renders the
        // placeholder card.
        val dealCardViewState = viewModelState.deal.let { localDeal ->
            if (localDeal == null) {
                SwiftlyDealCardCoreViewState.skeleton()
            } else {
                SwiftlyDealCardCoreViewState(
                    id = localDeal.id,
                    titleText = localDeal.title,
                    imageSource = localDeal.imageUrls.firstOrNull()?.let {
                        SwiftlyImageSource.Remote(it)
                    },
                    labelText = localDeal.summary,
                    subtitleText = "${localDeal.beginAt} - ${localDeal.endAt}",
                    flag = localDeal.category?.dealFlag?.let { flag ->
                        when (flag) {
                            DealFlag.Featured -> SwiftlyFlagViewState(
                                text = stringProvider.string(Strings.coupon_flag_featured),
                                style = SwiftlyFlagStyle.CouponFeatured,
                                radiusConfiguration = SwiftlyFlagRadiusConfiguration.IxmeTor
                            )

                            DealFlag.Unknown -> null
                        }
                    }
                )
            }
        }

        return DealDetailsViewState(
            commonViewState = commonState,
            commonScreenViewState = screenState,
            deal = dealCardViewState,
            headlineMessage = stringProvider.string(Strings.deals_details_headline_message),
            footerTitle = SwiftlyHeadlineViewState.Simple(
                title = SemanticText.Raw(stringProvider.string(Strings.deals_terms_and_conditions_label))
            ),
            footerContent = viewModelState.deal?.termsAndConditions ?: "",
            showProducts = productCarouselViewModel != null && !viewModelState.deal?.upcs.isNullOrEmpty()
        )
    }

    override fun onAttached(arguments: DealDetailsArguments) {
        // The base class handles attachment first, and only then is the deal id stored for
        // loadData to read.
        super.onAttached(arguments)
        updateState { copy(dealId = arguments.dealId) }
    }
}
