/*
 * Combines a coupons list child and a rebates list child, plus an optional ads child in carousel
 * mode, into one composite list model. getChildArguments translates the composite arguments into
 * each child's own argument types. onAttached stores the display mode, adds the ads child when
 * needed, and copies the children's view-state flows into this model's state. mapViewState then
 * merges those child states into a single view state: a blank state, loading skeletons, a shared
 * empty state, one merged carousel, or two grids. Child external events are translated back into
 * composite events, and category intents are sent on to both children.
 */
package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import com.caltano.platform.ui.loyalty.rebates.RebatesListArguments
import com.caltano.platform.ui.loyalty.rebates.RebatesListDataDisplayMode
import com.caltano.platform.ui.loyalty.rebates.RebatesListDataFetchMode
import com.caltano.platform.ui.loyalty.rebates.RebatesListEmptyStateConfig
import com.caltano.platform.ui.loyalty.rebates.RebatesListExternalEvent
import com.caltano.platform.ui.loyalty.rebates.RebatesListExternalEvent.AuthorizationRequired
import com.caltano.platform.ui.loyalty.rebates.RebatesListExternalEvent.DidClickEmptyStateButton
import com.caltano.platform.ui.loyalty.rebates.RebatesListExternalEvent.DidClickSignIn
import com.caltano.platform.ui.loyalty.rebates.RebatesListExternalEvent.DidClickSignUp
import com.caltano.platform.ui.loyalty.rebates.RebatesListExternalEvent.DidSelectCustomViewAll
import com.caltano.platform.ui.loyalty.rebates.RebatesListIntent
import com.caltano.platform.ui.loyalty.rebates.RebatesListState
import com.caltano.platform.ui.loyalty.rebates.RebatesListViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import org.koin.core.context.GlobalContext

/**
 * Only the coupons and rebates view models are fixed children; an ads child is added at runtime by
 * onAttached and read back through adsViewModel.
 */
class DefaultCouponsAndRebatesListViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    val couponsListViewModel: CouponsListViewModel,
    val rebatesListViewModel: RebatesListViewModel,
) : CompositeViewModel<CouponsAndRebatesListModelState, CouponsAndRebatesListArguments, CouponsAndRebatesListIntent, CouponsAndRebatesListViewState, CouponsAndRebatesListExternalEvent>(
    children = listOf(
        couponsListViewModel,
        rebatesListViewModel,
    ),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = CouponsAndRebatesListModelStateFactory,
),
    CouponsAndRebatesListViewModel {
    /**
     * Builds each child's arguments from the one composite argument object by matching on the
     * child's runtime type. Display mode, fetch mode, headline, empty-state config, screen
     * attributes and share strategy are converted field by field. For example, a ByState fetch
     * with state CLAIMED and categoryId "c" becomes CouponsListDataFetchMode.ByState(CLAIMED, "c",
     * orderingId) for coupons and RebatesListDataFetchMode.ByState(CLAIMED, "c") for rebates.
     */
    override fun getChildArguments(
        child: MviViewModel<*, *, *, *>,
        args: CouponsAndRebatesListArguments,
    ): Arguments {
        return when (child) {
            is CouponsListViewModel -> {
                // Only the coupons arguments receive shouldRefreshOnActive; the rebates arguments
                // built below have no such field.
                CouponsListArguments(
                    dataDisplayMode = when (args.dataDisplayMode) {
                        is CouponsAndRebatesListDataDisplayMode.Carousel -> CouponsListDataDisplayMode.Carousel(null)
                        is CouponsAndRebatesListDataDisplayMode.Grid -> CouponsListDataDisplayMode.Grid()
                    },
                    dataFetchMode = when (val fetchMode = args.dataFetchMode) {
                        is CouponsAndRebatesListDataFetchMode.ByState -> {
                            // States map one to one by name, and a null state stays null.
                            CouponsListDataFetchMode.ByState(
                                state = when (fetchMode.state) {
                                    null -> null
                                    CouponsAndRebatesListState.UNCLAIMED -> CouponsListState.UNCLAIMED
                                    CouponsAndRebatesListState.CLAIMED -> CouponsListState.CLAIMED
                                    CouponsAndRebatesListState.REDEEMED -> CouponsListState.REDEEMED
                                },
                                categoryId = fetchMode.categoryId,
                                orderingId = fetchMode.orderingId,
                            )
                        }
                        is CouponsAndRebatesListDataFetchMode.ByIds -> {
                            // Only the coupon ids go to the coupons child; rebateIds from the same
                            // ByIds value are sent to the rebates child instead.
                            CouponsListDataFetchMode.ByIds(fetchMode.couponIds)
                        }
                        is CouponsAndRebatesListDataFetchMode.ProductQualifying -> {
                            CouponsListDataFetchMode.ProductQualifying(fetchMode.productId)
                        }
                    },
                    headlineTitle = args.customHeadlineTitle,
                    emptyStateConfig = CouponsListEmptyStateConfig(
                        args.emptyStateConfig.isEnabled,
                        args.emptyStateConfig.emptyStateViewState,
                    ),
                    screenAttributes = args.screenAttributes,
                    shouldRefreshOnActive = args.shouldRefreshOnActive,
                    allCouponsShareStrategy = args.allCouponsAndRebatesShareStrategy,
                )
            }
            is RebatesListViewModel -> {
                // The rebates child is always configured with the All variant of its arguments.
                RebatesListArguments.All(
                    dataDisplayMode = when (args.dataDisplayMode) {
                        is CouponsAndRebatesListDataDisplayMode.Carousel -> RebatesListDataDisplayMode.Carousel(null)
                        is CouponsAndRebatesListDataDisplayMode.Grid -> RebatesListDataDisplayMode.Grid
                    },
                    dataFetchMode = when (val fetchMode = args.dataFetchMode) {
                        is CouponsAndRebatesListDataFetchMode.ByState -> {
                            // orderingId is not forwarded here, so rebates ignore any ordering set
                            // in the composite ByState fetch mode.
                            RebatesListDataFetchMode.ByState(
                                state = when (fetchMode.state) {
                                    null -> null
                                    CouponsAndRebatesListState.UNCLAIMED -> RebatesListState.UNCLAIMED
                                    CouponsAndRebatesListState.CLAIMED -> RebatesListState.CLAIMED
                                    CouponsAndRebatesListState.REDEEMED -> RebatesListState.REDEEMED
                                },
                                categoryId = fetchMode.categoryId,
                            )
                        }
                        is CouponsAndRebatesListDataFetchMode.ByIds -> {
                            RebatesListDataFetchMode.ByIds(fetchMode.rebateIds)
                        }
                        is CouponsAndRebatesListDataFetchMode.ProductQualifying -> {
                            RebatesListDataFetchMode.ProductQualifying(fetchMode.productId)
                        }
                    },
                    headlineTitle = args.customHeadlineTitle,
                    emptyStateConfig = RebatesListEmptyStateConfig(
                        args.emptyStateConfig.isEnabled,
                        args.emptyStateConfig.emptyStateViewState,
                    ),
                    screenAttributes = args.screenAttributes,
                    allRebatesShareStrategy = args.allCouponsAndRebatesShareStrategy,
                )
            }
            is AdsViewModel -> (args.dataDisplayMode as? CouponsAndRebatesListDataDisplayMode.Carousel)?.adsArguments!!
            else -> throw IllegalArgumentException("Unknown child $child")
        }
    }

    /**
     * Converts an event raised by any child into the composite's event type and raises it on this
     * view model. Results of null are dropped, so some child events never leave this model. Ads
     * events pass through unchanged, and any other event type is ignored.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        val swiftlyExternalEvent = when (externalEvent) {
            is CouponsListExternalEvent -> when (externalEvent) {
                is CouponsListExternalEvent.DidClickCoupon -> {
                    CouponsAndRebatesListExternalEvent.DidClickCoupon(
                        couponId = externalEvent.couponId,
                        screenAttributes = externalEvent.screenAttributes,
                    )
                }
                is CouponsListExternalEvent.DidClickViewAll -> {
                    // A coupons view-all click becomes DidClickViewAllCoupons, and the child's
                    // fetch parameter is mapped back to the composite fetch-mode type.
                    CouponsAndRebatesListExternalEvent.DidClickViewAllCoupons(
                        dataFetchParam = when (val fetchParam = externalEvent.dataFetchParam) {
                            is CouponsListDataFetchMode.ByState -> {
                                // orderingId is not carried back, so the rebuilt ByState holds
                                // only the state and categoryId.
                                CouponsAndRebatesListDataFetchMode.ByState(
                                    state = when (fetchParam.state) {
                                        null -> null
                                        CouponsListState.UNCLAIMED -> CouponsAndRebatesListState.UNCLAIMED
                                        CouponsListState.CLAIMED -> CouponsAndRebatesListState.CLAIMED
                                        CouponsListState.REDEEMED -> CouponsAndRebatesListState.REDEEMED
                                    },
                                    categoryId = fetchParam.categoryId,
                                )
                            }
                            is CouponsListDataFetchMode.ByIds -> {
                                // rebateIds is empty, so a listener receiving this event only sees
                                // the coupon ids that the coupons child was fetching.
                                CouponsAndRebatesListDataFetchMode.ByIds(
                                    couponIds = fetchParam.couponIds,
                                    rebateIds = emptyList(),
                                )
                            }
                            is CouponsListDataFetchMode.ProductQualifying -> {
                                CouponsAndRebatesListDataFetchMode.ProductQualifying(
                                    productId = fetchParam.productId,
                                )
                            }
                            // A null fetch parameter from the child stays null in the composite
                            // event.
                            null -> null
                        },
                        headlineTitle = externalEvent.headlineTitle,
                    )
                }
                // Sign-in, sign-up, store-selection and empty-state clicks map to the composite
                // event of the same name.
                CouponsListExternalEvent.DidClickSignIn -> {
                    CouponsAndRebatesListExternalEvent.DidClickSignIn
                }
                CouponsListExternalEvent.DidClickSignUp -> {
                    CouponsAndRebatesListExternalEvent.DidClickSignUp
                }
                CouponsListExternalEvent.DidPressSelectStore -> {
                    CouponsAndRebatesListExternalEvent.DidPressSelectStore
                }
                CouponsListExternalEvent.DidClickEmptyStateButton -> {
                    CouponsAndRebatesListExternalEvent.DidClickEmptyStateButton
                }
            }
            is RebatesListExternalEvent -> when (externalEvent) {
                is RebatesListExternalEvent.DidClickRebate -> {
                    CouponsAndRebatesListExternalEvent.DidClickRebate(
                        rebateId = externalEvent.rebateId,
                        screenAttributes = externalEvent.screenAttributes,
                    )
                }
                is RebatesListExternalEvent.DidClickViewAll -> {
                    // A rebates view-all click becomes DidClickViewAllRebates, with the same
                    // fetch-parameter mapping used for coupons.
                    CouponsAndRebatesListExternalEvent.DidClickViewAllRebates(
                        dataFetchParam = when (val fetchParam = externalEvent.dataFetchParam) {
                            is RebatesListDataFetchMode.ByState -> {
                                CouponsAndRebatesListDataFetchMode.ByState(
                                    state = when (fetchParam.state) {
                                        null -> null
                                        RebatesListState.UNCLAIMED -> CouponsAndRebatesListState.UNCLAIMED
                                        RebatesListState.CLAIMED -> CouponsAndRebatesListState.CLAIMED
                                        RebatesListState.REDEEMED -> CouponsAndRebatesListState.REDEEMED
                                    },
                                    categoryId = fetchParam.categoryId,
                                )
                            }
                            is RebatesListDataFetchMode.ByIds -> {
                                // couponIds is empty, mirroring the coupons case, so only the
                                // rebate ids are carried.
                                CouponsAndRebatesListDataFetchMode.ByIds(
                                    couponIds = emptyList(),
                                    rebateIds = fetchParam.rebateIds,
                                )
                            }
                            is RebatesListDataFetchMode.ByLatLong,
                            is RebatesListDataFetchMode.ByUSAState,
                            -> TODO("Implement as needed")
                            is RebatesListDataFetchMode.ProductQualifying -> {
                                CouponsAndRebatesListDataFetchMode.ProductQualifying(
                                    productId = fetchParam.productId,
                                )
                            }
                            null -> null
                        },
                        headlineTitle = externalEvent.headlineTitle,
                    )
                }
                // DidSelectCustomViewAll maps to null and is not forwarded to this model's
                // listeners.
                DidSelectCustomViewAll -> null
                DidClickSignUp -> CouponsAndRebatesListExternalEvent.DidClickSignUp
                DidClickSignIn -> CouponsAndRebatesListExternalEvent.DidClickSignIn
                // AuthorizationRequired also maps to null and is dropped.
                AuthorizationRequired -> null
                DidClickEmptyStateButton -> CouponsAndRebatesListExternalEvent.DidClickEmptyStateButton
            }
            // Ads events are forwarded unchanged
            is AdsExternalEvent -> externalEvent
            else -> null
        }
        // Only a non-null translated event is passed on to handleExternalEvent.
        swiftlyExternalEvent?.let {
            handleExternalEvent(swiftlyExternalEvent)
        }
    }

    /**
     * A category change is sent to the coupons child first, then to the rebates child, with the
     * same categoryId, so both lists filter on one category.
     */
    override suspend fun handleIntent(state: CouponsAndRebatesListModelState, intent: CouponsAndRebatesListIntent) {
        when (intent) {
            is CouponsAndRebatesListIntent.OnSelectedCategoryChanged -> {
                couponsListViewModel.onIntent(CouponsListIntent.OnSelectedCategoryChanged(intent.categoryId))
                rebatesListViewModel.onIntent(RebatesListIntent.OnSelectedCategoryChanged(intent.categoryId))
            }
        }
    }

    /**
     * Picks one view state in a fixed order of precedence: blank while inputs are missing,
     * skeletons while either list loads, one shared empty state when both lists are empty in the
     * same orientation, and otherwise a layout chosen by display mode.
     */
    override fun mapViewState(currentState: CouponsAndRebatesListModelState): CouponsAndRebatesListViewState {
        val dataDisplayMode = currentState.dataDisplayMode
        val couponsViewState = currentState.couponsListViewState
        val rebatesViewState = currentState.rebatesListViewState
        val commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider)

        // Until onAttached has stored the display mode and both children have emitted, the result
        // is blank and uses a default CommonViewState rather than commonViewState.
        return if (dataDisplayMode == null || couponsViewState == null || rebatesViewState == null) {
            CouponsAndRebatesListViewState(CommonViewState(), null, null, null, null)
        } else {
            val couponsVerticalListViewState = couponsViewState.verticalListViewState
            val couponsHorizontalListViewState = couponsViewState.horizontalListViewState
            val rebatesVerticalListViewState = rebatesViewState.verticalListViewState
            val rebatesHorizontalListViewState = rebatesViewState.horizontalListViewState

            // Membership in the list is checked with equals, so only Initialized or a value equal
            // to Loading(isRefreshing = true) counts. A list whose coupons are disabled never
            // counts as loading.
            val isCouponsLoading = couponsViewState.commonViewState.dataLoadState in listOf(
                LoadState.Initialized,
                LoadState.Loading(isRefreshing = true),
            ) && !couponsViewState.areCouponsDisabled

            val isRebatesLoading = rebatesViewState.commonViewState.dataLoadState in listOf(
                LoadState.Initialized,
                LoadState.Loading(isRefreshing = true),
            ) && !rebatesViewState.areRebatesDisabled

            // A skeleton is only taken from the Coupons list variant when isSkeleton is set. The
            // rebates lists are checked against the same Coupons variant.
            val couponsVerticalSkeleton = (couponsVerticalListViewState as? SwiftlyVerticalListViewState.Coupons)?.takeIf { it.isSkeleton }
            val rebatesVerticalSkeleton = (rebatesVerticalListViewState as? SwiftlyVerticalListViewState.Coupons)?.takeIf { it.isSkeleton }
            val couponsHorizontalSkeleton = (couponsHorizontalListViewState as? SwiftlyHorizontalListViewState.Coupons)?.takeIf { it.isSkeleton }
            val rebatesHorizontalSkeleton = (rebatesHorizontalListViewState as? SwiftlyHorizontalListViewState.Coupons)?.takeIf { it.isSkeleton }

            // While either list loads, the coupons skeleton wins over the rebates skeleton in each
            // orientation. For example, a loading rebates list plus a finished coupons grid gives
            // the rebates vertical skeleton, because the coupons grid is not a skeleton.
            if (isCouponsLoading || isRebatesLoading) {
                CouponsAndRebatesListViewState(
                    commonViewState,
                    couponsVerticalSkeleton ?: rebatesVerticalSkeleton,
                    null,
                    couponsHorizontalSkeleton ?: rebatesHorizontalSkeleton,
                    couponsViewState.lanraRioViewState,
                )
            } else {
                // Each of these is null unless the list is the Empty variant.
                val couponsVerticalEmpty = couponsVerticalListViewState as? SwiftlyVerticalListViewState.Empty
                val rebatesVerticalEmpty = rebatesVerticalListViewState as? SwiftlyVerticalListViewState.Empty
                val couponsHorizontalEmpty = couponsHorizontalListViewState as? SwiftlyHorizontalListViewState.Empty
                val rebatesHorizontalEmpty = rebatesHorizontalListViewState as? SwiftlyHorizontalListViewState.Empty
                val adsViewState = currentState.adPlacementViewState

                // && binds tighter than ||, so the shared empty state needs both vertical lists,
                // or both horizontal lists, to be Empty. A single empty list falls through to the
                // display-mode layout.
                if (couponsVerticalEmpty != null && rebatesVerticalEmpty != null ||
                    couponsHorizontalEmpty != null && rebatesHorizontalEmpty != null
                ) {
                    // The coupons empty state is preferred over the rebates one, and a horizontal
                    // empty state also gets the current ad placement.
                    CouponsAndRebatesListViewState(
                        commonViewState,
                        couponsVerticalEmpty ?: rebatesVerticalEmpty,
                        null,
                        couponsHorizontalEmpty?.appendAdPlacement(adsViewState)
                            ?: rebatesHorizontalEmpty?.appendAdPlacement(adsViewState),
                        couponsViewState.lanraRioViewState,
                    )
                } else {
                    // Both lists have content here, or at most one of them is empty in each
                    // orientation.
                    when (dataDisplayMode) {
                        is CouponsAndRebatesListDataDisplayMode.Carousel -> {
                            // Carousel mode fills only the horizontal slot; both vertical slots
                            // stay null.
                            CouponsAndRebatesListViewState(
                                commonViewState,
                                null,
                                null,
                                when {
                                    // When both carousels exist, they are merged if both are the
                                    // Coupons variant; otherwise whichever one has that variant is
                                    // used.
                                    rebatesHorizontalListViewState != null && couponsHorizontalListViewState != null -> {
                                        // These casts are null for any non-Coupons variant, such
                                        // as Empty.
                                        val rebatesHorizontalListViewStateCopy = rebatesHorizontalListViewState as? SwiftlyHorizontalListViewState.Coupons
                                        val couponsHorizontalListViewStateCopy = couponsHorizontalListViewState as? SwiftlyHorizontalListViewState.Coupons
                                        if (rebatesHorizontalListViewStateCopy != null && couponsHorizontalListViewStateCopy != null) {
                                            // Rebates are listed before coupons in the combined carousel
                                            couponsHorizontalListViewStateCopy.copy(
                                                couponViewStates = rebatesHorizontalListViewStateCopy.couponViewStates + couponsHorizontalListViewStateCopy.couponViewStates,
                                            ).appendAdPlacement(adsViewState)
                                        } else if (rebatesHorizontalListViewStateCopy != null) {
                                            // Only rebates has items, so the rebates carousel is
                                            // shown with the ad placement added.
                                            rebatesHorizontalListViewStateCopy.appendAdPlacement(adsViewState)
                                                ?: couponsHorizontalListViewState.appendAdPlacement(adsViewState)
                                        } else {
                                            // Neither side is the Coupons variant, so the coupons
                                            // carousel is shown as it is, with the ad placement
                                            // added if its variant accepts one.
                                            couponsHorizontalListViewState.appendAdPlacement(adsViewState)
                                        }
                                    }
                                    // Only the rebates carousel exists, so it is shown with the ad
                                    // placement added.
                                    rebatesHorizontalListViewState != null -> {
                                        rebatesHorizontalListViewState.appendAdPlacement(adsViewState)
                                            ?: rebatesHorizontalListViewState
                                    }
                                    // Only the coupons carousel exists, so it is shown with the ad
                                    // placement added.
                                    couponsHorizontalListViewState != null -> {
                                        couponsHorizontalListViewState.appendAdPlacement(adsViewState)
                                            ?: couponsHorizontalListViewState
                                    }
                                    else -> null
                                },
                                couponsViewState.lanraRioViewState,
                            )
                        }
                        is CouponsAndRebatesListDataDisplayMode.Grid -> {
                            // An empty list is hidden when the other list has content
                            CouponsAndRebatesListViewState(
                                commonViewState,
                                couponsVerticalListViewState?.takeIf {
                                    // The coupons grid is hidden only when it is Empty while the
                                    // rebates grid is the Coupons variant. For example, an empty
                                    // coupons grid beside rebates with items gives null here, so
                                    // only the rebates grid is shown.
                                    it !is SwiftlyVerticalListViewState.Empty ||
                                        rebatesVerticalListViewState !is SwiftlyVerticalListViewState.Coupons
                                },
                                rebatesVerticalListViewState?.takeIf {
                                    // The same rule applies in reverse: an empty rebates grid is
                                    // hidden only when the coupons grid has the Coupons variant.
                                    it !is SwiftlyVerticalListViewState.Empty ||
                                        couponsVerticalListViewState !is SwiftlyVerticalListViewState.Coupons
                                },
                                null,
                                couponsViewState.lanraRioViewState,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Attach-time setup runs in order: the parent's attach logic, storing the display mode,
     * watching both children, adding the ads child, then watching ads.
     */
    override fun onAttached(args: CouponsAndRebatesListArguments) {
        super.onAttached(args)

        // Storing the display mode lets mapViewState leave its blank branch once both children
        // have emitted.
        updateState { it.copy(dataDisplayMode = args.dataDisplayMode) }

        launchAttached {
            // combine emits only after both children have emitted at least once, then again on
            // every later emission from either. Each pair replaces both stored child states
            // together.
            couponsListViewModel.viewStateFlow.combine(rebatesListViewModel.viewStateFlow) { couponsListViewState, rebatesListViewState ->
                Pair(couponsListViewState, rebatesListViewState)
            }.onEach { (couponsListViewState, rebatesListViewState) ->
                updateState {
                    it.copy(
                        couponsListViewState = couponsListViewState,
                        rebatesListViewState = rebatesListViewState,
                    )
                }
            }.collect()
        }

        // The check means this method adds at most one ads child, even if it is attached more than
        // once.
        if (adsViewModel == null) {
            when (val displayMode = args.dataDisplayMode) {
                is CouponsAndRebatesListDataDisplayMode.Carousel -> displayMode.adsArguments?.let {
                    // The ads view model is taken from Koin's global container and started with
                    // the carousel's adsArguments. Grid mode, or a carousel without adsArguments,
                    // adds no ads child.
                    addDynamicChildViewModel(
                        viewModel = GlobalContext.get().get<AdsViewModel>(),
                        arguments = it,
                    )
                }
                is CouponsAndRebatesListDataDisplayMode.Grid -> null
            }
        }

        // This runs after the ads child may have been added above, so a newly added child is
        // found. With no ads child, the safe calls produce null and the block ends without
        // collecting.
        launchAttached {
            adsViewModel?.viewStateFlow?.onEach { adsViewState ->
                updateState { it.copy(adPlacementViewState = adsViewState.adPlacementViewState) }
            }?.collect()
        }
    }

    /**
     * The getter searches the dynamic children on every access and returns the first AdsViewModel
     * found, or null.
     */
    private val adsViewModel: AdsViewModel?
        get() = dynamicChildViewModels.filterIsInstance<AdsViewModel>().firstOrNull()

    /**
     * Sets the ad placement on the Coupons and Empty variants and returns any other variant
     * unchanged. A null argument clears an existing ad placement on those two variants.
     */
    private fun SwiftlyHorizontalListViewState.appendAdPlacement(
        adPlacementViewState: SwiftlyAdPlacementViewState?,
    ): SwiftlyHorizontalListViewState {
        var current = this
        if (current is SwiftlyHorizontalListViewState.Coupons) current = current.copy(
            adPlacementViewState = adPlacementViewState,
        )
        else if (current is SwiftlyHorizontalListViewState.Empty) current = current.copy(
            adPlacementViewState = adPlacementViewState,
        )
        return current
    }
}
