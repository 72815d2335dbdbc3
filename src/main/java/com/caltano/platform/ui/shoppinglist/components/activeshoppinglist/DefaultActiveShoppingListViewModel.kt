/*
 * Turns the not-yet-completed items of one shopping list into view state for an editable,
 * collapsible list, and turns taps, checks, swipes, reorders and text edits into intents,
 * interactor calls, telemetry and outward events. onAttached stores the list id, onActive collects
 * the interactor's flow for that id into model state, and mapViewState rebuilds every row from
 * that state on each render. Row callbacks call onIntent, and handleIntent routes each intent to
 * an interactor method, a state update or an external event. Write-in editing keeps a pending
 * (item id, text) pair and a focus flag in model state across renders until losing focus saves the
 * text.
 */
package com.caltano.platform.ui.shoppinglist.components.activeshoppinglist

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
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.framework.mvi.ViewModelDependencies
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
import com.caltano.platform.ui.componentCore.SwiftlyDecoratorStyle
import com.caltano.platform.ui.componentCore.SwiftlyDecoratorViewState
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

/**
 * Model for the active part of a shopping list. Completed items are filtered out when the list is
 * collected, so every row it renders is an item still to buy.
 */
class DefaultActiveShoppingListViewModel(
    private val shoppingListInteractor: ShoppingListInteractor,
    viewModelDependencies: ViewModelDependencies,
    singleThreadDispatcher: CoroutineDispatcher
) : BaseSwiftlyMviModel<DefaultActiveShoppingListViewModel.ActiveShoppingListModelState, ActiveShoppingListArguments, ActiveShoppingListIntent, ActiveShoppingListViewState, ActiveShoppingListExternalEvent>(
    singleThreadDispatcher = singleThreadDispatcher,
    modelStateFactory = ActiveShoppingListModelStateFactory,
    dependencies = viewModelDependencies
),
    ActiveShoppingListViewModel {

    /**
     * shoppingListState holds only incomplete items, in the order the interactor emits them, and
     * row positions and reorder indexes refer to this order. manualInputUpdate and
     * isManualItemOnFocus cover write-in editing only: the first holds text not yet saved, and the
     * second is one flag for the whole list, not one per item.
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
         * Lets the base model replace the shared load and error state while keeping every
         * screen-specific field.
         */
        override fun copyCommon(commonState: CommonState): ActiveShoppingListModelState = copy(commonState = commonState)
    }

    /**
     * Builds one row view state per item in shoppingListState, keeping their order, then wraps the
     * rows in a single list view state. The callbacks inside each row read getModelState() when
     * they run rather than the currentState passed in, so they act on the newest state, not the
     * state at render time.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun mapViewState(currentState: ActiveShoppingListModelState): ActiveShoppingListViewState {

        val viewModelState = currentState
        // Capacity is set to the item count because exactly one row is added per item.
        val shoppingListItemViewState = ArrayList<SwiftlyShoppingListItemViewState>(viewModelState.shoppingListState.size)

        viewModelState.shoppingListState.forEach { shoppingListItem ->
            val id = shoppingListItem.id

            // Runs when a product row is tapped. It looks up the received string against list item
            // ids, and only a Product match logs a tap and sends an intent, so any other match
            // does nothing.
            val skuProductClickedHandler: ((productId: String) -> Unit) = { productId ->
                val productSelected =
                    getModelState().shoppingListState.find { it.id == productId }
                if (productSelected is ShoppingListItem.Product) {
                    val product = productSelected
                    // First product in the whole list with the same product id; its position is reported
                    val productSelectedTapped = getModelState().shoppingListState
                        .find { it is ShoppingListItem.Product && it.productId == product.productId } as? ShoppingListItem.Product
                    // Position is the index of the first Product sharing the tapped productId. For
                    // example, in [WriteIn w, Product p1(X), Product p2(X)], tapping p2 reports
                    // position 1. If no match is found it falls back to 0.
                    val index = productSelectedTapped?.let { getModelState().shoppingListState.indexOf(it) } ?: 0
                    val saleFlag = productSelectedTapped?.flag?.name.orEmpty()
                    // If no product is found, the nullable Boolean turns into the string "null"
                    // through Kotlin's Any?.toString(), not "false".
                    val sponsored = productSelectedTapped?.isSponsored.toString()
                    // A Pricing.Error or missing pricing gives null here, so price is sent as an
                    // empty string and discounted as "false".
                    val pricingData = (productSelectedTapped?.pricing as? Pricing.Data)?.data
                    val price = pricingData?.price.orEmpty()
                    val pricingType = pricingData?.template
                    // Sent as "true" for NewPrice, OnPromo and StackedNewPrice. Sent as "false"
                    // for RegPrice, Unavailable, error pricing or no pricing.
                    val discounted = (pricingType == PricingTemplate.NewPrice || pricingType == PricingTemplate.OnPromo ||
                        pricingType == PricingTemplate.StackedNewPrice).toString()

                    // The tap is logged before the intent is sent. Position, flag, sponsorship,
                    // price and discount all come from the first matching product found above.
                    dependencies.telemetryLogger.logEvent(
                        ProductTap(
                            productId = product.productId,
                            categoryId = "",
                            position = index,
                            priceDiscounted = discounted,
                            flagType = saleFlag,
                            sponsoredProduct = sponsored,
                            tapType = "Card Body",
                            price = price,
                            briveTecPageId = null,
                            ecomEnabled = null,
                        )
                    )

                    onIntent(ActiveShoppingListIntent.OnProductClicked(product.productId))
                }
            }

            // The when has no else branch and is used as a value, so a new ShoppingListItem
            // subtype will not compile until it gets a branch here, in onTap below, and in the
            // pricing when.
            val style: SwiftlyShoppingListItemStyle = when (shoppingListItem) {
                is ShoppingListItem.Product -> {
                    val headerViewState = SwiftlyImageSource.Remote(shoppingListItem.imageUrl.orEmpty())
                    val skuLabel = shoppingListItem.flag?.displayText.orEmpty()
                    // An unknown flag name falls back to ProductSale, and so does a missing flag.
                    // A missing flag shows nothing, though, because its label is empty.
                    val skuFlagStyle = when (shoppingListItem.flag?.name) {
                        "ProductSale" -> SwiftlyFlagStyle.ProductSale
                        "ProductCurrency" -> SwiftlyFlagStyle.ProductCurrency
                        "ProductLoyalty" -> SwiftlyFlagStyle.ProductLoyalty
                        "ProductAttribute" -> SwiftlyFlagStyle.ProductAttribute
                        else -> SwiftlyFlagStyle.ProductSale
                    }
                    // No flag view state is made when the label is empty. A product whose flag is
                    // null therefore gets no flag at all.
                    val skuFlag =
                        SwiftlyFlagViewState(
                            text = skuLabel,
                            style = skuFlagStyle,
                            radiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard
                        )
                            .takeIf { skuLabel.isNotEmpty() }
                    // The aisle decorator is shown only when the aisle and department map to
                    // non-null text.
                    val aisleAndDepartment =
                        mapToProductAisleDecoratorText(dependencies.stringProvider, shoppingListItem.aisle, shoppingListItem.department)
                            ?.let { SwiftlyDecoratorViewState(style = SwiftlyDecoratorStyle.Aisle(it)) }
                    val qualifyingCoupons = SwiftlyDecoratorViewState(
                        style = SwiftlyDecoratorStyle.Coupons(SemanticText.Raw(dependencies.stringProvider.string(Strings.shopping_list_item_coupon_text)))
                    )
                    // Coupons show only when the app setting is on and the item itself has
                    // coupons. In every other case the decorator is null.
                    val coupons = if (dependencies.appConfigurationProvider.productsConfiguration.qualifyingCouponsEnabled &&
                        shoppingListItem.hasCoupons
                    ) qualifyingCoupons else null
                    val productsConfiguration = dependencies.appConfigurationProvider.productsConfiguration
                    val priceHighlightMode = productsConfiguration.productPriceHighlightedEnabled
                    // Maps pricing to the price slot on the card. Data is split by template,
                    // errors each get a fixed label, and null pricing gets the Unavailable label.
                    val pricingState: SwiftlyShoppingListItemSKUStyle = when (val pricing = shoppingListItem.pricing) {
                        is Pricing.Data -> when (pricing.data.template) {
                            PricingTemplate.NewPrice -> {
                                val saleMessage = pricing.data.promotion?.promo.orEmpty()
                                val priceData = SemanticText.Raw(pricing.data.price)
                                val saleData = SemanticText.Raw(saleMessage)
                                // The promotion message, or an empty string when there is no
                                // promotion, goes into the regPriceText slot next to the new
                                // price.
                                SwiftlyShoppingListItemSKUStyle.Discount(newPriceText = priceData, regPriceText = saleData, isHighlighted = priceHighlightMode)
                            }
                            PricingTemplate.OnPromo -> {
                                val saleMessage = pricing.data.promotion?.promo.orEmpty()
                                val priceData = SemanticText.Raw(pricing.data.price)
                                val saleData = SemanticText.Raw(saleMessage)
                                // Here the price is shown as the regular price, and the promotion
                                // message is the qualification text.
                                SwiftlyShoppingListItemSKUStyle.Qualified(regPriceText = priceData, qualificationText = saleData, isHighlighted = priceHighlightMode)
                            }
                            PricingTemplate.RegPrice -> SwiftlyShoppingListItemSKUStyle.Simple(
                                regPriceText = SemanticText.Raw(
                                    pricing.data.price
                                )
                            )
                            // Uses two promotion texts, the main promo and the stacked promo.
                            // Either one becomes an empty string when missing.
                            PricingTemplate.StackedNewPrice -> {
                                val saleMessage = pricing.data.promotion?.promo.orEmpty()
                                val discountedPrice = pricing.data.price
                                val priceData = SemanticText.Raw(discountedPrice)
                                val promoData = SemanticText.Raw(saleMessage)
                                val stackedData = SemanticText.Raw(pricing.data.promotion?.stackedPromoText.orEmpty())
                                SwiftlyShoppingListItemSKUStyle.DiscountQualified(
                                    newPriceText = priceData,
                                    regPriceText = promoData,
                                    promoText = stackedData,
                                    isHighlighted = priceHighlightMode,
                                )
                            }
                            PricingTemplate.Unavailable -> SwiftlyShoppingListItemSKUStyle.TextValue(SemanticText.Res(Strings.products_price_unavailable_label))
                        }
                        is Pricing.Error -> {
                            when (pricing.error) {
                                // With product pricing turned on, the user is asked to pick a
                                // store. With it turned off, the same label as DisabledPricing is
                                // shown.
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

                    // Product card. The completed flag is passed through, although collected state
                    // only holds incomplete items.
                    SwiftlyShoppingListItemStyle.SKU(
                        titleText = shoppingListItem.title,
                        imageSource = headerViewState,
                        flagViewState = skuFlag,
                        aisleDecoratorViewState = aisleAndDepartment,
                        couponsDecoratorViewState = coupons,
                        skuStyle = pricingState,
                        completed = shoppingListItem.isCompleted
                    )
                }
                is ShoppingListItem.WriteIn -> {
                    // The pending edit is shown only for the write-in whose id matches it. For
                    // example, with manualInputUpdate = ("w1", "Milk 2%"), row w1 shows "Milk 2%"
                    // and row w2 shows its stored title.
                    val editableTitle =
                        if (shoppingListItem.id == getModelState().manualInputUpdate?.first) getModelState().manualInputUpdate?.second
                            ?: shoppingListItem.title else shoppingListItem.title
                    // Each keystroke keeps the edited text as the pending edit; losing focus saves it.
                    val editableListViewState = SwiftlyTextInputViewState.Bare(
                        text = editableTitle,
                        textChangedAction = { text -> updateState { copy(manualInputUpdate = shoppingListItem.id to text) } },
                        focusChangedAction = { isFocused ->
                            if (!isFocused && getModelState().manualInputUpdate != null) {
                                // Reached only when focus is lost and an edit is pending. The
                                // focus flag is then cleared by the OnItemEdited handler, not
                                // here. If focus is lost with no pending edit, the else branch
                                // stores the flag instead.
                                val (id, title) = getModelState().manualInputUpdate!!
                                onIntent(ActiveShoppingListIntent.OnItemEdited(id, title))
                            } else {
                                updateState { copy(isManualItemOnFocus = isFocused) }
                            }
                        },
                    )
                    // The button is hidden while any write-in has focus, because the flag is
                    // shared by the whole list.
                    val findItemsButtonViewState =
                        if (!getModelState().isManualItemOnFocus) {
                            SwiftlyButtonViewState(
                                onClick = { onIntent(ActiveShoppingListIntent.OnFindItemPressed(shoppingListItem.id, shoppingListItem.title)) },
                                style = SwiftlyButtonStyle.Tertiary,
                                content = SwiftlyButtonContent.IconWithText(
                                    icon = SwiftlyButtonIcon(icon = SemanticIcon.Search, orientation = SwiftlyIconOrientation.Leading),
                                    text = dependencies.stringProvider.string(Strings.shopping_list_find_items)
                                ),
                                state = SwiftlyButtonState.Active,
                                width = SwiftlyButtonWidth.Hug,
                                height = SwiftlyButtonHeight.Short
                            )
                        } else null
                    // text is the stored title, while textInput carries the title being edited.
                    SwiftlyShoppingListItemStyle.Manual(
                        text = shoppingListItem.title,
                        textInput = editableListViewState,
                        buttonViewState = findItemsButtonViewState,
                        completed = shoppingListItem.isCompleted
                    )
                }
                is ShoppingListItem.Offer -> {
                    // Offer fields map to card slots: subtitle becomes the new-price text,
                    // regularPrice the regular price, the description the details, and validRange
                    // the date text. Any null field leaves its slot null.
                    val headerViewState = SwiftlyImageSource.Remote(shoppingListItem.imageUrl.orEmpty())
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
                        newPriceText = weeklyTitle,
                        regPriceText = offerPrice,
                        priceDetailsText = weeklyDescription,
                        validDateText = weeklyValidRange,
                        isHighlighted = highlightPriceMode
                    )
                    // Offer cards are built with no flag, aisle or coupon view state.
                    SwiftlyShoppingListItemStyle.SKU(
                        titleText = shoppingListItem.title,
                        imageSource = headerViewState,
                        skuStyle = pricing,
                        completed = shoppingListItem.isCompleted
                    )
                }
            }
            // Product rows use the handler above. Offer rows ignore the tapped string and send
            // their own offerId. Write-ins have no tap action, so editing happens only through
            // their text input.
            val onTap = when (shoppingListItem) {
                is ShoppingListItem.Product -> skuProductClickedHandler
                is ShoppingListItem.Offer -> { _: String -> onOfferClicked(shoppingListItem.offerId) }
                is ShoppingListItem.WriteIn -> null
            }
            // Every row, of any subtype, uses markItemAsChecked for its icon tap.
            shoppingListItemViewState.add(
                SwiftlyShoppingListItemViewState(
                    id = id,
                    style = style,
                    onItemTapped = onTap,
                    onIconTapped = ::markItemAsChecked
                )
            )
        }
        val viewModelCommonState = viewModelState.commonState
        // The skeleton shows before the first load and during any loading. For example, if
        // dataLoadState is Loading, isSkeleton is true even when rows exist.
        val isFetchingData = viewModelCommonState.dataLoadState == LoadState.Initialized || viewModelCommonState
            .dataLoadState is LoadState.Loading
        val isReorderEnabled = dependencies.appConfigurationProvider.shoppingListConfiguration.isReorderEnabled

        // When there are no rows, editableListViewState is null, so an empty active list draws
        // neither its headline nor its rows.
        return ActiveShoppingListViewState(
            commonViewState = mapCommonState(viewModelState, dependencies.stringProvider),
            editableListViewState = shoppingListItemViewState.takeIf { it.isNotEmpty() }?.let {
                // The list id is the shopping list id with a suffix, so "abc" becomes
                // "abc-active". The row count both picks the plural form and fills its format
                // argument, so 3 rows pass 3 twice.
                SwiftlyEditableListViewState.ShoppingList(
                    id = "${viewModelState.shoppingListId.value}-active",
                    headline = SwiftlyHeadlineViewState.TrailingIcon(
                        id = "active-list-headline",
                        title = SemanticText.PluralFormattedRes(
                            Strings.shopping_list_item_quantity,
                            shoppingListItemViewState.size,
                            listOf(shoppingListItemViewState.size)
                        ),
                        iconTrailing = if (getModelState().isListExpanded) SemanticIcon.ArrowDropDown else SemanticIcon.ArrowRight,
                        tapAction = ::onHeadlineTap
                    ),
                    isSkeleton = isFetchingData,
                    isExpanded = viewModelState.isListExpanded,
                    trailingActions = trailingActions,
                    items = shoppingListItemViewState,
                    onOrderChanged = if (isReorderEnabled) ::onOrderChanged else null,
                )
            },
        )
    }

    /**
     * Must be declared before trailingActions: Kotlin runs property initializers in declaration
     * order, and trailingActions reads dependencies.stringProvider.
     */
    private val dependencies = viewModelDependencies

    /**
     * The list id is read once, when collection starts, so a later onAttached with another id does
     * not switch the list being collected. Completed items are dropped before
     * distinctUntilChanged, so checking an item off changes the emitted list, while changes that
     * leave the filtered list equal are ignored. The quantity event is logged once per distinct
     * active list.
     */
    override fun onActive() {
        super.onActive()
        launchActive {
            shoppingListInteractor
                .shoppingList(getModelState().shoppingListId)
                .map { list -> list.items.filter { !it.isCompleted } }
                .distinctUntilChanged()
                .collect { items ->
                    updateState { copy(shoppingListState = items) }
                    dependencies.telemetryLogger.logEvent(
                        event = ShoppingListQuantityActive(quantity = items.size.toString())
                    )
                }
        }
    }

    /**
     * Built once with this instance and reused in every list view state rendered.
     */
    private val trailingActionId: String = "trailing-delete"
    /**
     * The swipe callback delivers (actionId, itemId), and the lambda swaps them to match
     * handleSwipeAction's parameter order.
     */
    private val trailingActions = listOf(
        SwiftlySwipeActionViewState(
            id = trailingActionId,
            text = dependencies.stringProvider.string(Strings.shopping_list_delete_item),
            icon = SemanticIcon.Delete,
            iconForegroundColor = SemanticColor.AdditionalOnFail,
            backgroundColor = SemanticColor.AdditionalFail,
            action = { actionId, itemId -> handleSwipeAction(itemId, actionId) },
            direction = SwiftlySwipeActionDirection.Left
        )
    )

    /**
     * Stores the list id that onActive reads when it starts collecting.
     */
    override fun onAttached(args: ActiveShoppingListArguments) {
        super.onAttached(args)
        updateState { copy(shoppingListId = args.shoppingListId) }
    }

    /**
     * Deletes the item whatever action id arrives. This list defines only the delete swipe.
     */
    private fun handleSwipeAction(itemId: String, action: String) {
        listItemAction(itemId, ListItemActionType.Delete)
    }

    /**
     * Each branch either emits an external event for the caller, updates model state, or calls the
     * interactor for the list id held in current state.
     */
    override suspend fun handleIntent(state: ActiveShoppingListModelState, intent: ActiveShoppingListIntent) = when (intent) {
        is ActiveShoppingListIntent.OnProductClicked -> {
            handleExternalEvent(ActiveShoppingListExternalEvent.DidClickProduct(productId = intent.productId))
        }

        is ActiveShoppingListIntent.OnOfferClicked -> {
            handleExternalEvent(ActiveShoppingListExternalEvent.DidClickOffer(intent.offerId))
        }

        is ActiveShoppingListIntent.OnExpandedToggled -> {
            updateState { copy(isListExpanded = !isListExpanded) }
        }

        is ActiveShoppingListIntent.OnMarkedAsChecked -> {
            // Telemetry comes first because listItemAction looks the item up in shoppingListState.
            // Once completion is toggled, the collected flow drops completed items and the lookup
            // would find nothing.
            listItemAction(intent.itemId, ListItemActionType.Complete)
            shoppingListInteractor.toggleItemCompletion(id = getModelState().shoppingListId, itemId = intent.itemId)
        }

        is ActiveShoppingListIntent.OnItemMoved -> {
            // position is the target index taken from onOrderChanged.
            shoppingListInteractor.reorder(getModelState().shoppingListId, intent.itemId, position = intent.position)
        }

        is ActiveShoppingListIntent.OnItemDeleted -> {
            // Uses the same path as the swipe delete: listItemAction launches the interactor
            // delete.
            listItemAction(intent.itemId, ListItemActionType.Delete)
        }

        is ActiveShoppingListIntent.OnItemEdited -> {
            // Saves the edited title, then clears the pending edit and the focus flag so the row
            // shows the stored title again and the find-items button comes back.
            shoppingListInteractor.updateWriteIn(
                id = getModelState().shoppingListId,
                itemId = intent.itemId,
                text = intent.title
            )
            updateState { copy(manualInputUpdate = null, isManualItemOnFocus = false) }
        }

        is ActiveShoppingListIntent.OnFindItemPressed -> {
            handleExternalEvent(
                ActiveShoppingListExternalEvent.DidClickFindItem(
                    intent.itemId,
                    intent.title
                )
            )
        }
    }

    /**
     * Does nothing if the id is not in the current shoppingListState. Complete logs two telemetry
     * events and leaves the toggle to its caller. Delete launches the interactor delete. Any other
     * action type has no effect here.
     */
    private fun listItemAction(item: String, action: ListItemActionType) {
        val itemInList = getModelState().shoppingListState.find { it.id == item }

        itemInList?.let { itemAction ->
            if (action == ListItemActionType.Complete) {
                // Products report productId, offers report offerId, and write-ins report their
                // list item id.
                val skuId: String = when (itemAction) {
                    is ShoppingListItem.Product -> itemAction.productId
                    is ShoppingListItem.Offer -> itemAction.offerId
                    else -> item
                }
                val itemAnalytics = ListItemAction(
                    itemId = skuId,
                    listActionType = action.name,
                    listItemType = itemAction.getListItemType().name,
                    listItemName = itemAction.title
                )
                val tickCompleteEvent = ShoppingListComplete(skuId)
                dependencies.telemetryLogger.logEvent(itemAnalytics)
                dependencies.telemetryLogger.logEvent(tickCompleteEvent)
            }
            if (action == ListItemActionType.Delete) {
                // Launched as a coroutine because this function is not suspend but the
                // interactor's delete runs inside launchActive.
                launchActive {
                    shoppingListInteractor.delete(
                        shoppingListId = getModelState().shoppingListId,
                        itemId = itemAction.id
                    )
                }
            }
        }
    }

    /**
     * Toggles expansion directly, without sending OnExpandedToggled, and ignores the headline id.
     */
    private fun onHeadlineTap(id: String) {
        updateState { copy(isListExpanded = !isListExpanded) }
    }

    /**
     * The parameter is named productId, but it receives the offer's offerId from onTap, not the
     * list item's id.
     */
    private fun onOfferClicked(productId: String) {
        onIntent(ActiveShoppingListIntent.OnOfferClicked(offerId = productId))
    }

    /**
     * Every row icon tap sends this intent, and the handler then logs completion and toggles the
     * item on the interactor.
     */
    private fun markItemAsChecked(itemId: String) {
        onIntent(ActiveShoppingListIntent.OnMarkedAsChecked(itemId = itemId))
    }

    /**
     * The indexes refer to shoppingListState, which matches row order. For example, moving index 2
     * to 0 in [a, b, c] sends OnItemMoved(c, 0). A fromIndex out of range is ignored.
     */
    private fun onOrderChanged(fromIndex: Int, toIndex: Int) {
        val movedItem = getModelState().shoppingListState.getOrNull(fromIndex) ?: return
        onIntent(ActiveShoppingListIntent.OnItemMoved(itemId = movedItem.id, position = toIndex))
    }
}

/**
 * The default list, expanded, with no items and no edit pending until onActive collects the list.
 */
internal object ActiveShoppingListModelStateFactory : ModelStateFactory {
    /**
     * The DEFAULT id stays until onAttached replaces it, and onActive collects whichever id is in
     * state when it starts.
     */
    override fun initialModelState() = DefaultActiveShoppingListViewModel.ActiveShoppingListModelState(
        commonState = CommonState(),
        shoppingListId = ShoppingListId.DEFAULT,
        shoppingListState = emptyList(),
        isListExpanded = true,
        manualInputUpdate = null,
        isManualItemOnFocus = false,
    )
}

