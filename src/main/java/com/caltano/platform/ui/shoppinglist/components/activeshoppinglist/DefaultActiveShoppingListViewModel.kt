package com.caltano.platform.ui.shoppinglist.components.activeshoppinglist

import app.shoppinglist.actions.NavigationStateLambda
import app.shoppinglist.actions.PopUpLambda
import app.shoppinglist.actions.TordaTecEditLambda
import app.shoppinglist.actions.SetListLambda
import app.shoppinglist.actions.ShoppingListFlagUpdate
import app.shoppinglist.actions.ToggleLambda
import app.shoppinglist.actions.WriteInEditLambda
import app.shoppinglist.actions.WriteInFindItemAction
import com.caltano.platform.domain.shoppinglist.ShoppingListInteractor
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.feature.core.products.model.Pricing
import com.caltano.platform.feature.core.products.model.PricingError
import com.caltano.platform.feature.core.products.model.PricingTemplate
import com.caltano.platform.feature.products.presentation.util.mapToProductAisleDecoratorText
import com.caltano.platform.framework.log.ListItemAction
import com.caltano.platform.framework.log.ListItemActionType
import com.caltano.platform.framework.log.ProductTap
import com.caltano.platform.framework.log.ShoppingListComplete
import com.caltano.platform.framework.log.ShoppingListQuantityActive
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewState
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth
import com.caltano.platform.ui.componentCore.SwiftlyEditableListViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyShoppingListItemSKUStyle
import com.caltano.platform.ui.componentCore.SwiftlyShoppingListItemStyle
import com.caltano.platform.ui.componentCore.SwiftlyShoppingListItemViewState
import com.caltano.platform.ui.componentCore.SwiftlySwipeActionDirection
import com.caltano.platform.ui.componentCore.SwiftlySwipeActionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import com.caltano.platform.ui.shoppinglist.util.getListItemType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class DefaultActiveShoppingListViewModel(
    private val shoppingListInteractor: ShoppingListInteractor,
    viewModelDependencies: ViewModelDependencies,
    singleThreadDispatcher: CoroutineDispatcher
) : BaseSwiftlyMviModel<ActiveShoppingListModelState>(
    singleThreadDispatcher = singleThreadDispatcher,
    initialState = ActiveShoppingListModelStateFactory,
    dependencies = viewModelDependencies
),
    ActiveShoppingListViewModel {

    /**
     * Model state for the active list. onActive fills shoppingListState with the list's
     * uncompleted items. manualInputUpdate holds at most one pending write-in edit at a time.
     */
    data class ActiveShoppingListModelState(
        override val commonState: CommonState,
        val shoppingListId: ShoppingListId,
        val shoppingListState: List<ShoppingListItem>,
        val isListExpanded: Boolean,
        /**
         * Pair of (write-in item id, edited title)
         */
        val manualInputUpdate: Pair<String, String>?,
        val isManualItemOnFocus: Boolean
    ) : StateCommon {
        /**
         * Lets the base model replace the common state while keeping the list fields unchanged.
         */
        override fun copyCommon(commonState: CommonState): ModelState = copy(commonState = commonState)
    }

    @Suppress("CyclomaticComplexMethod")
    override fun mapViewState(currentState: ActiveShoppingListModelState): ViewState {

        val viewModelState = currentState
        // Presized because exactly one row view state is added per item.
        val shoppingListItemViewState = ArrayList<SwiftlyShoppingListItemViewState>(viewModelState.shoppingListState.size)

        viewModelState.shoppingListState.forEach { shoppingListItem ->
            val id = shoppingListItem.id

            // This handler reads getModelState() when the tap happens, not currentState from when
            // the view was mapped, so it sees the latest list. Only Product items log and
            // navigate. An id no longer in the list does nothing.
            val skuProductClickedHandler: ((productId: String) -> Unit) = { productId ->
                val productSelected =
                    getModelState().shoppingListState.find { it.id == productId }
                if (productSelected is ShoppingListItem.Product) {
                    val product = productSelected
                    // First product in the whole list with the same product id; its position is reported
                    val productSelectedTapped = getModelState().shoppingListState
                        .find { it is ShoppingListItem.Product && it.productId == product.productId } as? ShoppingListItem.Product
                    val index = productSelectedTapped?.let { getModelState().shoppingListState.indexOf(it) } ?: 0
                    val saleFlag = productSelectedTapped?.flag?.name.orEmpty()
                    // A missing product or null flag gives the text "null" here. The flag name and
                    // price fall back to empty strings.
                    val sponsored = productSelectedTapped?.isSponsored.toString()
                    val pricingData = (productSelectedTapped?.pricing as? Pricing.Data)?.data
                    val price = pricingData?.price.orEmpty()
                    val pricingType = pricingData?.template
                    // Sent as "true" for NewPrice, OnPromo and StackedNewPrice. Sent as "false"
                    // for RegPrice, Unavailable, error pricing or no pricing.
                    val discounted = (pricingType == PricingTemplate.NewPrice || pricingType == PricingTemplate.OnPromo ||
                        pricingType == PricingTemplate.StackedNewPrice).toString()

                    dependencies.telemetryLogger.logEvent(
                        ProductTap(
                            productId = product.productId,
                            listId = "",
                            positionNumber = index,
                            productPriceDiscounted = discounted,
                            saleFlag = saleFlag,
                            sponsored = sponsored,
                            component_name = "Card Body",
                            price = price,
                            categorySelected = null,
                            recipeId = null
                        )
                    )

                    onIntent(ActiveShoppingListIntent.OnProductClicked(product.productId))
                }
            }

            val viewState: SwiftlyShoppingListItemStyle = when (shoppingListItem) {
                is ShoppingListItem.Product -> {
                    // A missing image URL becomes an empty remote URL, not a missing image.
                    val headerViewState = SwiftlyImageSource.Remote(url = shoppingListItem.imageUrl.orEmpty())
                    val productViewState = SemanticText.Raw(shoppingListItem.title)
                    val skuLabel = shoppingListItem.flag?.displayText.orEmpty()
                    // A null or unrecognised flag name falls back to ProductSale styling.
                    val skuFlagStyle = when (shoppingListItem.flag?.name) {
                        "ProductSale" -> SwiftlyFlagStyle.ProductSale
                        "ProductCurrency" -> SwiftlyFlagStyle.ProductCurrency
                        "ProductLoyalty" -> SwiftlyFlagStyle.ProductLoyalty
                        "ProductAttribute" -> SwiftlyFlagStyle.ProductAttribute
                        else -> SwiftlyFlagStyle.ProductSale
                    }
                    // The flag is dropped when its display text is empty, so a named flag with no
                    // text shows nothing.
                    val skuFlag =
                        SwiftlyFlagViewState(
                            text = skuLabel,
                            style = skuFlagStyle,
                            radiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard
                        )
                            .takeIf { skuLabel.isNotEmpty() }
                    val aisleAndDepartment =
                        mapToProductAisleDecoratorText(dependencies.stringProvider, shoppingListItem.aisle, shoppingListItem.department)
                    val qualifyingCoupons = SemanticText.Raw(dependencies.stringProvider.string(Strings.shopping_list_item_coupon_text))
                    // Coupon text needs both the configuration switch and the item's hasCoupons.
                    // Either one false hides it.
                    val coupons = if (dependencies.appConfigurationProvider.productsConfiguration.qualifyingCouponsEnabled &&
                        shoppingListItem.hasCoupons
                    ) qualifyingCoupons else null
                    val productsConfiguration = dependencies.appConfigurationProvider.productsConfiguration
                    val priceHighlightMode = productsConfiguration.productPriceHighlightedEnabled
                    val pricingState: SwiftlyShoppingListItemSKUStyle = when (val pricing = shoppingListItem.pricing) {
                        is Pricing.Data -> when (pricing.data.template) {
                            PricingTemplate.NewPrice -> {
                                val saleMessage = pricing.data.promotion?.promo.orEmpty()
                                val priceData = SemanticText.Raw(pricing.data.price)
                                val saleData = SemanticText.Raw(saleMessage)
                                SwiftlyShoppingListItemSKUStyle.Discount(salesInfo = saleData, price = priceData, highlightPrice = priceHighlightMode)
                            }
                            PricingTemplate.OnPromo -> {
                                val saleMessage = pricing.data.promotion?.promo.orEmpty()
                                val priceData = SemanticText.Raw(pricing.data.price)
                                val saleData = SemanticText.Raw(saleMessage)
                                SwiftlyShoppingListItemSKUStyle.Qualified(price = priceData, salesInfo = saleData, highlightPrice = priceHighlightMode)
                            }
                            PricingTemplate.RegPrice -> SwiftlyShoppingListItemSKUStyle.Simple(
                                price = SemanticText.Raw(
                                    pricing.data.price
                                )
                            )
                            PricingTemplate.StackedNewPrice -> {
                                val saleMessage = pricing.data.promotion?.promo.orEmpty()
                                val discountedPrice = pricing.data.price
                                val priceData = SemanticText.Raw(discountedPrice)
                                val promoData = SemanticText.Raw(saleMessage)
                                val stackedData = SemanticText.Raw(pricing.data.promotion?.stackedPromoText.orEmpty())
                                // StackedNewPrice is the only template that also passes the
                                // stacked promo text. A missing promo gives empty strings.
                                SwiftlyShoppingListItemSKUStyle.DiscountQualified(
                                    new_price = promoData,
                                    regular_price = priceData,
                                    highlightPrice = priceHighlightMode,
                                    stacked_price = stackedData
                                )
                            }
                            // Unknown templates show the price-unavailable label rather than a
                            // price.
                            PricingTemplate.Unavailable -> SwiftlyShoppingListItemSKUStyle.TextValue(SemanticText.Res(Strings.products_price_unavailable_label))
                        }
                        is Pricing.Error -> {
                            when (pricing.error) {
                                // A missing store only prompts for store selection when product
                                // pricing is enabled. Otherwise the pricing-off label is shown.
                                PricingError.StoreNotSelected ->
                                    if (productsConfiguration.productPricingEnabled) {
                                        SwiftlyShoppingListItemSKUStyle.TextValue(SemanticText.Res(Strings.product_card_select_a_store_label))
                                    } else {
                                        SwiftlyShoppingListItemSKUStyle.TextValue(SemanticText.Res(Strings.product_card_price_off))
                                    }
                                PricingError.UnavailableAtStore -> SwiftlyShoppingListItemSKUStyle.TextValue(SemanticText.Res(Strings.products_unavailable_at_store_label))
                                PricingError.Unavailable -> SwiftlyShoppingListItemSKUStyle.TextValue(SemanticText.Res(Strings.products_price_unavailable_label))
                                PricingError.DisabledPricing -> SwiftlyShoppingListItemSKUStyle.TextValue(SemanticText.Res(Strings.product_card_price_off))
                            }
                        }
                        // Items with no pricing yet show the same label as Unavailable.
                        null -> SwiftlyShoppingListItemSKUStyle.TextValue(SemanticText.Res(Strings.products_price_unavailable_label))
                    }

                    SwiftlyShoppingListItemStyle.SKU(
                        image = headerViewState,
                        flag = skuFlag,
                        primaryInfo = productViewState,
                        secondaryInfo = aisleAndDepartment,
                        hasCoupon = coupons,
                        pricing = pricingState,
                        isChecked = shoppingListItem.completed
                    )
                }
                is ShoppingListItem.WriteIn -> {
                    // Only the write-in whose id matches the pending edit shows the edited text.
                    // All other write-ins show their stored title.
                    val editableTitle =
                        if (shoppingListItem.id == getModelState().manualInputUpdate?.first) getModelState().manualInputUpdate?.second
                            ?: shoppingListItem.title else shoppingListItem.title
                    val editableListViewState = SwiftlyTextInputViewState.Bare(
                        mainText = editableTitle,
                        onTextChanged = WriteInEditLambda(viewModel = this, item = shoppingListItem),
                        onFocusUpdated = { isFocused ->
                            if (!isFocused && getModelState().manualInputUpdate != null) {
                                val (id, title) = getModelState().manualInputUpdate!!
                                onIntent(ActiveShoppingListIntent.OnItemEdited(id, title))
                            } else {
                                updateState(ShoppingListFlagUpdate(isFocused))
                            }
                        },
                        onDone = TordaTecEditLambda(0, this, shoppingListItem)
                    )
                    // isManualItemOnFocus covers the whole list. While any write-in has focus,
                    // every write-in hides its find-items button.
                    val findItemsButtonViewState =
                        if (!getModelState().isManualItemOnFocus) {
                            SwiftlyButtonViewState(
                                onClick = WriteInFindItemAction(
                                    viewModel = this,
                                    item = shoppingListItem
                                ),
                                style = SwiftlyButtonStyle.Tertiary,
                                content = SwiftlyButtonContent.IconWithText(
                                    icon = SwiftlyButtonIcon(semanticIcon = SemanticIcon.Search, orientation = SwiftlyIconOrientation.Leading),
                                    text = dependencies.stringProvider.string(Strings.shopping_list_find_items)
                                ),
                                state = SwiftlyButtonState.Active,
                                width = SwiftlyButtonWidth.Hug,
                                height = SwiftlyButtonHeight.Short
                            )
                        } else null
                    SwiftlyShoppingListItemStyle.Manual(
                        title = shoppingListItem.title,
                        editableListViewState = editableListViewState,
                        findItemsButtonViewState = findItemsButtonViewState,
                        isChecked = shoppingListItem.completed
                    )
                }
                is ShoppingListItem.Offer -> {
                    val headerViewState = SwiftlyImageSource.Remote(url = shoppingListItem.imageUrl.orEmpty())
                    val productViewState = SemanticText.Raw(shoppingListItem.title)
                    val weeklyTitle = shoppingListItem.subtitle?.let { title -> SemanticText.Raw(title) }
                    val offerPrice = shoppingListItem.regularPrice?.let { price -> SemanticText.Raw(price) }
                    val weeklyDescription = shoppingListItem.offerDescription?.let {
                        SemanticText.Raw(
                            it
                        )
                    }
                    val weeklyValidRange = shoppingListItem.validRange?.let { SemanticText.Raw(it) }
                    val highlightPriceMode = dependencies.appConfigurationProvider.productsConfiguration
                        .productPriceHighlightedEnabled
                    val pricing = SwiftlyShoppingListItemSKUStyle.WeeklyAd(
                        title = weeklyTitle,
                        regular_price = offerPrice,
                        description = weeklyDescription,
                        valid_range = weeklyValidRange,
                        highlightPrice = highlightPriceMode
                    )
                    // Offers reuse the SKU row without flag, aisle or coupon text. Their pricing
                    // is the weekly ad layout.
                    SwiftlyShoppingListItemStyle.SKU(
                        image = headerViewState,
                        flag = null,
                        primaryInfo = productViewState,
                        secondaryInfo = null,
                        hasCoupon = null,
                        pricing = pricing,
                        isChecked = shoppingListItem.completed
                    )
                }
            }
            // Write-ins get no tap handler. They are edited inline instead.
            val onTap = when (shoppingListItem) {
                is ShoppingListItem.Product -> skuProductClickedHandler
                is ShoppingListItem.Offer -> ::onOfferClicked
                is ShoppingListItem.WriteIn -> null
            }
            shoppingListItemViewState.add(
                SwiftlyShoppingListItemViewState(
                    itemId = id,
                    style = viewState,
                    onTap = onTap,
                    onMarkedAsChecked = ::markItemAsChecked
                )
            )
        }
        val viewModelCommonState = viewModelState.commonState
        // Both the initial state and any loading state count as fetching, so the spinner shows
        // before the first load starts.
        val isFetchingData = viewModelCommonState.dataLoadState == LoadState.Initialized || viewModelCommonState
            .dataLoadState is LoadState.Loading
        val isReorderEnabled = dependencies.appConfigurationProvider.shoppingListConfiguration.isReorderEnabled

        return ActiveShoppingListViewState(
            commonState = mapCommonState(viewModelState, dependencies.stringProvider),
            shoppingList = shoppingListItemViewState.takeIf { it.isNotEmpty() }?.let {
                SwiftlyEditableListViewState.ShoppingList(
                    id = "${viewModelState.shoppingListId.value}-active",
                    headline = SwiftlyHeadlineViewState.TrailingIcon(
                        id = "active-list-headline",
                        text = SemanticText.PluralFormattedRes(
                            Strings.shopping_list_item_quantity,
                            shoppingListItemViewState.size,
                            listOf(shoppingListItemViewState.size)
                        ),
                        trailingIcon = if (getModelState().isListExpanded) SemanticIcon.ArrowDropDown else SemanticIcon.ArrowRight,
                        onClick = ::onHeadlineTap
                    ),
                    isLoading = isFetchingData,
                    isExpanded = viewModelState.isListExpanded,
                    swipeActions = trailingActions,
                    onReordered = if (isReorderEnabled) ::onOrderChanged else null,
                    items = shoppingListItemViewState
                )
            },
        )
    }

    /**
     * trailingActions below reads dependencies in its initializer, and properties initialize in
     * declaration order, so this line must stay above trailingActions.
     */
    private val dependencies = viewModelDependencies

    override fun onActive() {
        super.onActive()
        // The flow keeps only uncompleted items. distinctUntilChanged drops emissions whose
        // filtered list is equal to the last one, so the state update and the quantity event
        // happen once per visible change.
        launchActive {
            shoppingListInteractor
                .shoppingList(getModelState().shoppingListId)
                .map { list -> list.items.filter { !it.isCompleted } }
                .distinctUntilChanged()
                .collect { items ->
                    updateState(SetListLambda(0, items))
                    dependencies.telemetryLogger.logEvent(
                        event = ShoppingListQuantityActive(quantity = items.size.toString())
                    )
                }
        }
    }

    private val trailingActionId: String = "trailing-delete"
    /**
     * Built once per view model, so the delete label is resolved at construction and not on each
     * render.
     */
    private val trailingActions = listOf(
        SwiftlySwipeActionViewState(
            id = trailingActionId,
            contents = dependencies.stringProvider.string(Strings.shopping_list_delete_item),
            icon = SemanticIcon.Delete,
            iconTint = SemanticColor.AdditionalOnFail,
            containerColor = SemanticColor.AdditionalFail,
            onTriggered = ::handleSwipeAction,
            direction = SwiftlySwipeActionDirection.Left
        )
    )

    override fun onAttached(args: Arguments) {
        // Arguments of any other type throw a ClassCastException before the base class sees them.
        args as ActiveShoppingListArguments
        super.onAttached(args)
        updateState(
            lambda = NavigationStateLambda(args, 0)
        )
    }

    /**
     * action is ignored. Only one swipe action is defined, so every swipe deletes.
     */
    private fun handleSwipeAction(itemId: String, action: String) {
        listItemAction(itemId, ListItemActionType.Delete)
    }

    @Suppress("UNUSED_PARAMETER")
    override suspend fun handleIntent(state: ActiveShoppingListModelState, intent: Intent) = handleIntent(intent as ActiveShoppingListIntent)

    suspend fun handleIntent(intent: ActiveShoppingListIntent) = when (intent) {
        is ActiveShoppingListIntent.OnProductClicked -> {
            handleExternalEvent(event = ActiveShoppingListExternalEvent.DidClickProduct(productId = intent.productId))
        }

        is ActiveShoppingListIntent.OnOfferClicked -> {
            handleExternalEvent(event = ActiveShoppingListExternalEvent.DidClickOffer(intent.offerId))
        }

        is ActiveShoppingListIntent.OnExpandedToggled -> {
            // The headline tap and this intent both toggle expansion through the same lambda.
            updateState(lambda = ToggleLambda(0))
        }

        is ActiveShoppingListIntent.OnMarkedAsChecked -> {
            // The telemetry lookup runs before the toggle. Once the item is completed, the
            // onActive collector filters it out of shoppingListState, and listItemAction would
            // then find nothing to log.
            listItemAction(intent.itemId, ListItemActionType.Complete)
            shoppingListInteractor.toggleItemCompletion(list = getModelState().shoppingListId, item = intent.itemId)
        }

        is ActiveShoppingListIntent.OnItemMoved -> {
            shoppingListInteractor.reorder(getModelState().shoppingListId, intent.itemId, to = intent.position)
        }

        is ActiveShoppingListIntent.OnItemDeleted -> {
            // Deleting goes through listItemAction, so an id missing from state is dropped here
            // too.
            listItemAction(intent.itemId, ListItemActionType.Delete)
        }

        is ActiveShoppingListIntent.OnItemEdited -> {
            shoppingListInteractor.updateWriteIn(
                list = getModelState().shoppingListId,
                item = intent.itemId,
                name = intent.title
            )
            updateState(PopUpLambda(0))
        }

        is ActiveShoppingListIntent.OnFindItemPressed -> {
            handleExternalEvent(
                event = ActiveShoppingListExternalEvent.DidClickFindItem(
                    intent.itemId,
                    intent.title
                )
            )
        }
    }

    /**
     * Ids not in the current state are ignored, with no telemetry and no delete. Complete only
     * logs, and the caller toggles completion itself. Delete only removes and logs nothing.
     */
    private fun listItemAction(item: String, action: ListItemActionType) {
        val itemInList = getModelState().shoppingListState.find { it.id == item }

        itemInList?.let { itemAction ->
            if (action == ListItemActionType.Complete) {
                // Write-ins have no sku of their own, so their list item id is reported as skuId.
                val skuId: String = when (itemAction) {
                    is ShoppingListItem.Product -> itemAction.productId
                    is ShoppingListItem.Offer -> itemAction.offerId
                    else -> item
                }
                val itemAnalytics = ListItemAction(
                    action = action.name,
                    type = itemAction.getListItemType().name,
                    skuId = skuId,
                    skuStartTitle = itemAction.title
                )
                val tickCompleteEvent = ShoppingListComplete(skuId)
                // Both events are logged for each completion: the item action first, then the
                // completion.
                dependencies.telemetryLogger.logEvent(itemAnalytics)
                dependencies.telemetryLogger.logEvent(tickCompleteEvent)
            }
            if (action == ListItemActionType.Delete) {
                // The delete is launched rather than awaited, so callers return before it
                // finishes. The list refreshes through the onActive collector.
                launchActive {
                    shoppingListInteractor.delete(
                        list = getModelState().shoppingListId,
                        item = itemAction.id
                    )
                }
            }
        }
    }

    private fun onHeadlineTap(id: String) {
        updateState(
            lambda = ToggleLambda(0)
        )
    }

    /**
     * The parameter is named productId, but it receives the offer item's id from onTap.
     */
    private fun onOfferClicked(productId: String) {
        onIntent(ActiveShoppingListIntent.OnOfferClicked(offerId = productId))
    }

    /**
     * Routed through onIntent so that the completion logging and toggle run in handleIntent.
     */
    private fun markItemAsChecked(itemId: String) {
        onIntent(intent = ActiveShoppingListIntent.OnMarkedAsChecked(itemId = itemId))
    }

    private fun onOrderChanged(fromIndex: Int, toIndex: Int) {
        // fromIndex and toIndex index the displayed active items, which are shoppingListState. An
        // out-of-range fromIndex is ignored. toIndex is passed on unchecked.
        val movedItem = getModelState().shoppingListState.getOrNull(fromIndex) ?: return
        onIntent(ActiveShoppingListIntent.OnItemMoved(itemId = movedItem.id, position = toIndex))
    }
}
