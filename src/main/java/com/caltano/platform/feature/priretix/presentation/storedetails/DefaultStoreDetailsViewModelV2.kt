/*
 * Drives the store details screen. onAttached copies the store id, search coordinates, fulfillment
 * method and flyers flag from the arguments into state, and loadData fetches the store by that id.
 * mapViewState turns the model state into the whole view state, with skeletons while loading. Taps
 * arrive in two ways: as intents in handleIntent, which toggle expanded timetables and log
 * telemetry, or as function references bound into view states. Choosing the store runs
 * updateMyStore, which may first ask to empty the cart. It then runs updateSelectedStore and
 * updateSelectedStoreAccount, which write the store id and way to shop onto the shopper account,
 * with the settingStore flag blocking repeat taps meanwhile.
 */
package com.caltano.platform.feature.priretix.presentation.storedetails

import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.cart.CartInteractor
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.domain.store.detail.DefaultStoreDetailInteractor
import com.caltano.platform.domain.store.model.OperationalHours
import com.caltano.platform.domain.store.model.StoreDepartment
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.domain.store.model.StoreOpenState
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.domain.storelocator.CurrentLocationInteractor
import com.caltano.platform.domain.storelocator.LocationPermission
import com.caltano.platform.domain.storelocator.StoreLocatorInteractor
import com.caltano.platform.feature.cart.presentation.mapper.emptyYourCartDialogViewState
import com.caltano.platform.framework.log.StoreDetailsHoursTap
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.StoreHoursDayInfo
import com.caltano.platform.ui.componentCore.StoreStatus
import com.caltano.platform.ui.componentCore.SwiftlyAddressItemStyle
import com.caltano.platform.ui.componentCore.SwiftlyAddressItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDirectionsButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import com.caltano.platform.ui.componentCore.SwiftlyRowArrowIcon
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlyStoreHoursViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextTableViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.ui.priretix.presentation.api.util.getStoreNowOpenState
import com.caltano.platform.ui.priretix.presentation.api.util.getSwiftlyAddressItemStatus
import com.caltano.platform.ui.priretix.presentation.api.util.getYesterdayDayOfWeek
import com.caltano.platform.ui.priretix.presentation.api.util.mapToStoreAddressString
import com.caltano.platform.ui.priretix.presentation.api.util.toFulfillmentMethod
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.platform.util.android.AndroidLanguageFormatter
import com.caltano.platform.util.android.AndroidMapDirections
import com.caltano.platform.util.android.AndroidPhoneNumberAction
import com.caltano.platform.util.coordinates.SwiftlyLatLong
import com.caltano.platform.util.getDistance
import com.caltano.platform.util.phone.PhoneNumberFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.Instant
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAccountUpdateResult
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.ui.priretix.presentation.api.util.toAvailableWayToShop
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Model responsible for displaying store details and allowing the user to set the store as
 * their store (favourite) store or order from that location with pick up or delivery.
 *
 * @param viewModelDependencies The dependencies required by the view model.
 * */
@Suppress("LongParameterList")
internal class DefaultStoreDetailsViewModelV2(
    singleThreadDispatcher: CoroutineDispatcher,
    val viewModelDependencies: ViewModelDependencies,
    private val sessionInteractor: DefaultSessionInteractor,
    internal val shopperAccountInteractor: ShopperAccountInteractor,
    private val storeDetailInteractor: DefaultStoreDetailInteractor,
    internal val userHomeStoreInteractor: UserHomeStoreInteractor,
    private val systemTimeProvider: SystemTimeProvider,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    internal val cartInteractor: CartInteractor,
    private val languageFormatter: AndroidLanguageFormatter,
    private val locationPermission: LocationPermission,
    private val currentLocationInteractor: CurrentLocationInteractor,
    storeLocatorInteractor: StoreLocatorInteractor,
    internal val mapDirections: AndroidMapDirections,
    internal val phoneNumberAction: AndroidPhoneNumberAction
) : BaseSwiftlyMviModel<DefaultStoreDetailsViewModelV2.StoreDetailsModelStateV2, StoreDetailsArgumentsV2, StoreDetailsIntentV2, StoreDetailsViewStateV2, StoreDetailsExternalEventV2>(
    singleThreadDispatcher,
    StoreDetailsModelStateFactory,
    viewModelDependencies
),
    StoreDetailsViewModelV2 {

    /**
     * Asks for the device location and stores it as usersLocation only on success. A failed lookup
     * leaves any earlier value in place, and the distance in mapViewState then falls back to the
     * next source.
     */
    private suspend fun grabUsersCurrentLocation() =
        currentLocationInteractor.getCurrentLocation().doOnSuccess { userLocation ->
            updateState { copy(usersLocation = userLocation) }
        }

    /**
     * Handler for the set and update buttons' onClick. It either asks to empty the cart first or
     * goes straight to saving the store, and both paths end in getStoreSelectionDetails.
     */
    private fun updateMyStore() {
        // settingStore is raised by updateSelectedStore before any other work, so a second tap
        // during a save returns here.
        if (modelState.settingStore) {
            // Prevent multiple setting of store
            return
        }

        // When the cart has products, the dialog's confirm action runs onConfirmEmptyCartTap and
        // its dismiss action only closes the dialog, leaving the store unchanged.
        if (modelState.cartHasProducts) {
            showDialog(
                emptyYourCartDialogViewState(
                    viewModelDependencies.stringProvider,
                    ::dismissDialog,
                    ::onConfirmEmptyCartTap
                )
            )
        } else {
            // updateMyStore is not a suspend function, so the suspend save is started through
            // launchActive.
            launchActive { getStoreSelectionDetails() }
        }
    }

    /**
     * Saves storeId and method as the user's store. The order matters: the flag goes up first, the
     * cart is emptied before the account changes, and the account is read fresh right before it is
     * written.
     */
    private suspend fun updateSelectedStore(storeId: String, method: FulfillmentMethod?) {
        // Raising settingStore here makes updateMyStore ignore further taps and switches the store
        // button in mapViewState to its loading variant.
        updateState { copy(settingStore = true) }
        // Empty the cart before changing the store.
        if (cartInteractor.isEcommEnabled() && modelState.cartHasProducts) {
            cartInteractor.deleteShoppingCartItems()
        }
        // The update runs only after a successful account read. handleStoreUpdateError is attached
        // to the outcome returned by flatMapSuccess.
        shopperAccountInteractor.getShopperAccount().flatMapSuccess { account ->
            updateSelectedStoreAccount(
                account = account,
                newUserHomeStoreId = storeId,
                fulfillmentMethod = method
            )
        }.doOnError { handleStoreUpdateError(it) }
    }

    /**
     * Saves the store and its way to shop on the account; only the store and way to shop change.
     */
    private suspend fun updateSelectedStoreAccount(
        account: ShopperAccount?,
        newUserHomeStoreId: String,
        fulfillmentMethod: FulfillmentMethod?
    ): Outcome<ShopperAccountUpdateResult, Error> {
        // A null account yields Error.NotFound without calling updateShopperAccount.
        if (account == null) return Outcome.Error(Error.NotFound)
        // The method is matched against the loaded store's waysToShop. With a null method,
        // wayToShop is null and the account's waysToShop attribute is written as null as well.
        val wayToShop = fulfillmentMethod?.toAvailableWayToShop(modelState.storeDetails?.waysToShop)
        // handleStoreUpdateSuccess runs only on success and receives the result, the method, the
        // new store id and the account as it was read before the update.
        return shopperAccountInteractor.updateShopperAccount(
            account.attributes.copy(selectedStore = newUserHomeStoreId, waysToShop = wayToShop?.value)
        ).doOnSuccess { handleStoreUpdateSuccess(it, fulfillmentMethod, newUserHomeStoreId, account) }
    }

    /** The selected store is saved with the way to shop the screen was opened for. */
    private suspend fun getStoreSelectionDetails() =
        updateSelectedStore(modelState.storeId, modelState.selectedFulfillmentMethod)

    /**
     * Confirm action of the empty-cart dialog: it closes the dialog, then runs the same save as
     * the direct path in updateMyStore. The cart items themselves are deleted inside
     * updateSelectedStore.
     */
    private fun onConfirmEmptyCartTap() {
        dismissDialog()
        launchActive { getStoreSelectionDetails() }
    }

    private fun onBackButtonTap() = navigateBack()

    /**
     * Bound as the directions button callback; the id it receives is forwarded to onAddressTap.
     */
    private fun launchMapDirections(id: String) = onAddressTap(id)

    /**
     * Phone rows are built with id = number.id and this function as tapAction; the id received is
     * forwarded to onPhoneNumberTap.
     */
    private fun onPhoneCallTapped(id: String) = onPhoneNumberTap(id)

    /**
     * The id is ignored. The tap becomes an OnStoreTimetableTapped intent so that toggling and
     * logging both go through handleIntent.
     */
    private fun onStoreTimetableTapped(id: String) = onIntent(StoreDetailsIntentV2.OnStoreTimetableTapped)

    /**
     * Emits an external event carrying the current store id and changes no state.
     */
    private fun onWeeklyAdsButtonTap() =
        handleExternalEvent(StoreDetailsExternalEventV2.DidClickWeeklyAds(modelState.storeId))

    /**
     * Shared formatter for every time of day shown in the timetables.
     */
    private fun getDateFormatter() = viewModelDependencies.formatters.dateTimeFormatter

    /**
     * Builds one timetable block, used both for the whole store (departmentId null) and for each
     * department. The header row's text and colour come from the open state at this moment in the
     * given time zone. The expandable list holds one entry per day in operationalHours.weekly.
     */
    private fun getStoreHoursViewState(
        timeZone: TimeZone,
        operationalHours: OperationalHours,
        showHiddenText: String?,
        hiddenText: String?,
        expanded: Boolean,
        departmentId: String?,
        onStoreDepartmentTimetableTap: (String) -> Unit
    ): SwiftlyStoreHoursViewState {
        val appStrings = viewModelDependencies.stringProvider
        // Use the time zone of the store rather than the one of the device
        val now = Instant.fromEpochMilliseconds(systemTimeProvider.currentTimeMillis()).toLocalDateTime(timeZone)
        // Stays Closed unless an open branch below sets it, so branches 4, 5 and the fallback keep
        // the failure colour.
        var openStatus = StoreStatus.Closed
        // Day whose entry supplies the closing time. It moves back one day when the store is open
        // on the previous day's hours.
        var openDayOfWeek: DayOfWeek = now.dayOfWeek
        val allWeeklyTimes = operationalHours.weekly
        val nowOpenState = allWeeklyTimes.getStoreNowOpenState(now)

        // Branches follow the declaration order of StoreOpenState
        val displayText = when (nowOpenState.ordinal) {
            // Example: at 01:30 on Tuesday with OpenNowWithinYesterdaysTime, the close time is
            // read from Monday's entry. If getYesterdayDayOfWeek returns null, today is used.
            0, 1 -> {
                if (nowOpenState == StoreOpenState.OpenNowWithinYesterdaysTime) {
                    openDayOfWeek = getYesterdayDayOfWeek(now) ?: now.dayOfWeek
                }
                openStatus = StoreStatus.Open
                // A missing day entry or close time gives an empty string inside the message. A
                // present value must parse as a LocalTime.
                val closeTime = allWeeklyTimes[openDayOfWeek]?.closeTime
                val closeTimeFormatted = closeTime?.let { LocalTime.parse(it) }
                    ?.let { getDateFormatter().formatTime(it) } ?: ""
                // Department blocks name the department in the message; the store block uses the
                // form without a name.
                if (departmentId != null) {
                    appStrings.formatted(
                        Strings.store_details_screen_department_timetable_open,
                        departmentId,
                        closeTimeFormatted
                    )
                } else {
                    appStrings.formatted(Strings.store_details_screen_store_timetable_open, closeTimeFormatted)
                }
            }

            // Branches 2 and 3 also count as open and take the success colour, but show a fixed
            // message with no close time.
            2 -> {
                openStatus = StoreStatus.Open
                appStrings.formatted(Strings.store_locator_search_store_open_24_hours)
            }

            3 -> {
                openStatus = StoreStatus.Open
                appStrings.formatted(Strings.store_locator_search_store_closing_soon)
            }

            // Branch 4 stays Closed and, like the open case, names the department when one is
            // given.
            4 -> if (departmentId != null) {
                appStrings.formatted(Strings.store_details_screen_department_closed, departmentId)
            } else {
                appStrings.formatted(Strings.store_details_screen_store_timetable_closed)
            }

            // Branch 5 shows the same closed-all-day text for the store and for departments.
            5 -> appStrings.formatted(Strings.store_locator_search_store_closed_all_day)

            else -> ""
        }

        // Header row of the block. Its id is the department id when present, so department rows
        // stay distinct. The subtitle text and arrow direction switch with expanded.
        val lastSectionCurrentDay = SwiftlyRowViewState.MultiLineLargeLabel(
            id = departmentId ?: "storeHoursRowViewState",
            labelText = displayText,
            labelColor = if (openStatus == StoreStatus.Open) {
                SemanticColor.AdditionalSuccess
            } else {
                SemanticColor.AdditionalFail
            },
            subtitleText = (if (expanded) showHiddenText else hiddenText).orEmpty(),
            rowArrowIcon = if (expanded) {
                SwiftlyRowArrowIcon.Up
            } else {
                SwiftlyRowArrowIcon.Down
            },
            showDivider = false,
            tapAction = onStoreDepartmentTimetableTap
        )

        // Each weekly entry becomes one day row, in the map's iteration order. isCurrentDay
        // compares with now.dayOfWeek, even when openDayOfWeek was moved back to yesterday.
        val weeklyItems =
            operationalHours.weekly.map { (day, details) ->
                val dayString = when (day) {
                    DayOfWeek.MONDAY -> appStrings.string(Strings.store_details_screen_timetable_monday)
                    DayOfWeek.TUESDAY -> appStrings.string(Strings.store_details_screen_timetable_tuesday)
                    DayOfWeek.WEDNESDAY -> appStrings.string(Strings.store_details_screen_timetable_wednesday)
                    DayOfWeek.THURSDAY -> appStrings.string(Strings.store_details_screen_timetable_thursday)
                    DayOfWeek.FRIDAY -> appStrings.string(Strings.store_details_screen_timetable_friday)
                    DayOfWeek.SATURDAY -> appStrings.string(Strings.store_details_screen_timetable_saturday)
                    DayOfWeek.SUNDAY -> appStrings.string(Strings.store_details_screen_timetable_sunday)

                    else -> appStrings.string(Strings.store_details_screen_timetable_unknown)
                }

                // Branches follow the declaration order of the daily hours type
                val timeString: String = when (details?.type?.ordinal) {
                    // Regular hours need both times. For example, open 08:00 and close 21:00 give
                    // the two formatted times joined by " - ", while a missing time gives an empty
                    // string.
                    0 -> {
                        val openTime = details?.openTime
                        val closeTime = details?.closeTime
                        if (openTime != null && closeTime != null) {
                            "${
                                getDateFormatter().formatTime(LocalTime.parse(openTime))
                            } - ${getDateFormatter().formatTime(LocalTime.parse(closeTime))}"
                        } else {
                            ""
                        }
                    }
                    // Types 1 and 2 ignore the stored open and close times, and a null type falls
                    // to the empty string.
                    1 ->
                        appStrings.string(Strings.store_locator_search_store_closed_all_day)
                    2 ->
                        appStrings.formatted(Strings.store_locator_search_store_open_24_hours)
                    else -> ""
                }

                // The special-hours text is attached only when the day is flagged isSpecialHours;
                // otherwise alcoholLabel is null.
                StoreHoursDayInfo(
                    dayName = dayString,
                    openingStatus = timeString,
                    isCurrentDay = day == now.dayOfWeek,
                    alcoholLabel = if (details?.isSpecialHours == true) appStrings.string(Strings.store_details_special_hours) else null
                )
            }

        // The block id follows the same rule as the header row, and expanded is passed through
        // unchanged from the caller.
        return SwiftlyStoreHoursViewState(
            id = departmentId ?: "storeHoursViewState",
            swiftlyRowViewState = lastSectionCurrentDay,
            status = openStatus,
            storeHoursDayInfo = weeklyItems,
            expanded = expanded
        )
    }

    /**
     * Builds a titled text section, or null when value is empty. An empty list joined with ", "
     * therefore hides the section instead of showing a bare title.
     */
    private fun getStoreMoreInfoViewState(
        id: String,
        titleText: Strings,
        iconText: SemanticIcon?,
        value: String
    ): StoreDetailsViewStateV2.StoreMoreInfoViewState? =
        if (value.isNotEmpty()) {
            StoreDetailsViewStateV2.StoreMoreInfoViewState(
                SwiftlyHeadlineViewState.Simple(id, SemanticText.Res(titleText), iconLeading = iconText),
                SwiftlyTextViewState(
                    semanticText = SemanticText.Raw(value),
                    typography = SemanticTypography.BodyRegular,
                    semanticColor = SemanticColor.LayoutOnSurface
                )
            )
        } else {
            null
        }

    /**
     * Handles both intents; each one flips expansion state and logs telemetry. Department
     * expansion is keyed by the department display name, the same value mapViewState checks.
     */
    override suspend fun handleIntent(
        state: StoreDetailsModelStateV2,
        intent: StoreDetailsIntentV2
    ) {
        when (intent) {
            is StoreDetailsIntentV2.OnStoreDepartmentTimetableTapped -> {
                val departmentId = intent.id
                // Works on a mutable copy and writes back a read-only list, so the previous
                // state's list is never changed in place.
                val expandedDepartments = modelState.expandedDepartments.toMutableList()
                var expandedDepartment = false
                // Toggle: a name already present is removed (collapse), otherwise it is added
                // (expand). expandedDepartment records which one happened for the log.
                if (expandedDepartments.contains(departmentId)) {
                    expandedDepartments.remove(departmentId)
                } else {
                    expandedDepartments.add(departmentId)
                    expandedDepartment = true
                }
                updateState { copy(expandedDepartments = expandedDepartments.toList()) }
                // Logged after the state update, with the direction taken and the department name.
                viewModelDependencies.telemetryLogger.logEvent(
                    StoreDetailsHoursTap(
                        if (expandedDepartment) {
                            "Expanded"
                        } else {
                            "Collapsed"
                        },
                        departmentId
                    )
                )
            }
            is StoreDetailsIntentV2.OnStoreTimetableTapped -> {
                // The flip is applied first. HandleIntentHoursTapLambda then reads
                // storeTimetableExpanded from the model state, so the logged word reflects the
                // state at the moment it runs.
                updateStateAfter({ copy(storeTimetableExpanded = !storeTimetableExpanded) }) {
                    HandleIntentHoursTapLambda(this)()
                }
            }
        }
    }

    /**
     * Relies on storeId having been set by onAttached. On success the details are handed to
     * onStoreDetailLoaded.
     */
    override suspend fun loadData(reload: Boolean) =
        storeDetailInteractor.getStoreDetailV2(modelState.storeId).doOnSuccess { details ->
            onStoreDetailLoaded(details)
        }

    /**
     * Maps the model state to the view state. While data is Initialized or Loading, the name,
     * address, contact rows and buttons become skeletons, and sections without data become null or
     * empty.
     */
    @Suppress("LongMethod")
    override fun mapViewState(currentState: StoreDetailsModelStateV2): StoreDetailsViewStateV2 {
        val loadState = currentState.commonState.dataLoadState
        val loading = loadState == LoadState.Initialized || loadState is LoadState.Loading
        val storeDetails = currentState.storeDetails

        // Whether the displayed store is the user's store
        val isJustEnteredStoreEqualToUserStore = currentState.userStoreId == storeDetails?.storeId

        // The user's stored ways to shop are turned into a fulfillment method. The match requires
        // that method to be non-null, so null on both sides counts as no match.
        val usersFulfillmentMethod = currentState.userWaysToShop.toFulfillmentMethod()
        val selectedFulfillmentMethodAndWaysToShopMatch =
            currentState.selectedFulfillmentMethod == usersFulfillmentMethod && usersFulfillmentMethod != null

        val appStrings = viewModelDependencies.stringProvider

        val commonState = mapCommonState(currentState, appStrings)

        return StoreDetailsViewStateV2(
            commonViewState = commonState,
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = storeDetails?.displayName ?: "",
                    showBackButton = true,
                    onBackPressed = ::onBackButtonTap
                )
            ),
            nameViewState = if (loading) {
                SwiftlyTextViewState.skeleton()
            } else {
                SwiftlyTextViewState(
                    semanticText = SemanticText.Raw(storeDetails?.displayName ?: ""),
                    typography = SemanticTypography.TitleLargeSemibold,
                    semanticColor = SemanticColor.LayoutOnSurface,
                    skeleton = loading
                )
            },
            addressViewState = if (loading) {
                // Underscore placeholders give the skeleton address item one title line and two
                // description lines.
                val addressTitle = "_".repeat(40)
                val addressDescription = "_".repeat(48) + "\n" + "_".repeat(48)
                SwiftlyAddressItemViewState(
                    id = "",
                    titleString = addressTitle,
                    itemStatus = null,
                    addressString = addressDescription,
                    style = null,
                    skeleton = true
                )
            } else {
                storeDetails?.let {
                    val addressText = it.location.mapToStoreAddressString()
                    // The open status is computed in the store's own time zone, the same way
                    // getStoreHoursViewState does.
                    val now = Instant.fromEpochMilliseconds(systemTimeProvider.currentTimeMillis())
                        .toLocalDateTime(it.location.timezone)
                    val statusString = it.hours.weekly.getStoreNowOpenState(now)
                    val addressItemStatus = statusString.getSwiftlyAddressItemStatus(appStrings)
                    val storeLatLong = it.location.latLong
                    // Distance sources in order: search coordinates from the arguments, then the
                    // device location, then the home store's coordinates, else 0f. For example,
                    // with no search query and no location permission, the distance is measured
                    // from the home store.
                    val distance = modelState.searchQueryCoordinates?.let { from ->
                        getDistance(from.latitude, from.longitude, storeLatLong.latitude, storeLatLong.longitude)
                            .toFloat()
                    } ?: (
                            modelState.usersLocation?.let { from ->
                                getDistance(from.latitude, from.longitude, storeLatLong.latitude, storeLatLong.longitude)
                                    .toFloat()
                            } ?: (
                                    modelState.userHomeStoreCoordinates?.let { from ->
                                        getDistance(
                                            from.latitude,
                                            from.longitude,
                                            storeLatLong.latitude,
                                            storeLatLong.longitude
                                        ).toFloat()
                                    } ?: 0f
                                    )
                            )
                    // titleString stays empty here, and the directions button reports taps to
                    // launchMapDirections.
                    SwiftlyAddressItemViewState(
                        id = "StoreDetails.address",
                        titleString = "",
                        itemStatus = addressItemStatus,
                        addressString = addressText,
                        style = SwiftlyAddressItemStyle.Directions(
                            SwiftlyDirectionsButtonViewState(
                                id = "StoreDetails.directionsButton",
                                mileage = distance,
                                onButtonClicked = ::launchMapDirections
                            )
                        )
                    )
                }
            },
            timetable = storeDetails?.let {
                val appStrings = viewModelDependencies.stringProvider
                // The store-wide block has no department id, so it uses the store messages and its
                // taps go through onStoreTimetableTapped.
                getStoreHoursViewState(
                    timeZone = it.location.timezone,
                    operationalHours = it.hours,
                    showHiddenText = appStrings.string(Strings.store_details_screen_store_timetable_hide_hours),
                    hiddenText = appStrings.string(Strings.store_details_screen_store_timetable_see_hours),
                    expanded = currentState.storeTimetableExpanded,
                    departmentId = null,
                    onStoreDepartmentTimetableTap = ::onStoreTimetableTapped
                )
            },
            departmentsTimetable = storeDetails?.let { store ->
                if (store.departments.isNotEmpty()) {
                    // One block per department, keyed by displayName for both the expanded check
                    // and the tap intent. An empty department list gives null rather than an empty
                    // list.
                    store.departments.mapTo(ArrayList()) { department ->
                        val appStrings = viewModelDependencies.stringProvider
                        val showHiddenText = appStrings.formatted(
                            Strings.store_details_screen_department_hide_hours,
                            department.displayName
                        )
                        val hiddenText = appStrings.formatted(
                            Strings.store_details_screen_department_timetable_see_hours,
                            department.displayName
                        )
                        val isExpanded =
                            modelState.expandedDepartments.contains(department.displayName)

                        getStoreHoursViewState(
                            timeZone = store.location.timezone,
                            operationalHours = department.hours,
                            showHiddenText = showHiddenText,
                            hiddenText = hiddenText,
                            isExpanded,
                            department.displayName,
                            onStoreDepartmentTimetableTap = {
                                onIntent(
                                    StoreDetailsIntentV2.OnStoreDepartmentTimetableTapped(
                                        department.displayName
                                    )
                                )
                            }
                        )
                    }
                } else {
                    null
                }
            },

            contactInformationViewState = if (loading) {
                // Three placeholder rows while loading; the last one has no divider.
                listOf(
                    SwiftlyRowViewState.Skeleton(
                        showDivider = true
                    ),
                    SwiftlyRowViewState.Skeleton(
                        showDivider = true
                    ),
                    SwiftlyRowViewState.Skeleton(
                        showDivider = false
                    )

                )
            } else {
                // Null phoneNumbers gives an empty list. Each row shows the description and the
                // formatted number.
                storeDetails?.phoneNumbers?.map { number ->
                    SwiftlyRowViewState.WithExtraText(
                        id = number.id,
                        icon = SemanticIcon.Phone,
                        labelText = number.description,
                        trailingText = phoneNumberFormatter.formatPhoneNumber(number.value),
                        textColor = SemanticColor.AccentsPrimary,
                        showDivider = true,
                        tapAction = ::onPhoneCallTapped
                    )
                } ?: emptyList()
            },
            languagesViewState = storeDetails?.languages?.let {
                // Null entries are dropped before formatting. An empty or all-null list joins to
                // an empty string, which getStoreMoreInfoViewState turns into null.
                getStoreMoreInfoViewState(
                    id = "StoreDetails.languages",
                    titleText = Strings.store_details_languages,
                    iconText = null,
                    value = it.filterNotNull().joinToString(", ") { language -> languageFormatter.format(language) }
                )
            },
            paymentsViewState = storeDetails?.payments
                ?.joinToString(", ")?.let {
                    // Payments are joined exactly as stored, without formatting.
                    getStoreMoreInfoViewState(
                        id = "StoreDetails.payments",
                        titleText = Strings.store_details_payment_methods,
                        iconText = SemanticIcon.PaymentMethods,
                        value = it
                    )
                },
            amenitiesViewState = storeDetails?.amenities
                ?.let { amenitiesList ->
                    if (amenitiesList.isNotEmpty()) {
                        // One table entry per non-null amenity; an empty list hides the section.
                        SwiftlyTextTableViewState(
                            headlineId = "StoreDetails.amenities",
                            headlineText = SemanticText.Res(Strings.store_details_screen_amenities),
                            headlineIcon = SemanticIcon.Amenities,
                            texts = amenitiesList.filterNotNull().map { amenity -> SemanticText.Raw(amenity) }
                        )
                    } else {
                        null
                    }
                },
            waysToShopViewState = storeDetails?.waysToShop
                ?.joinToString(", ") { wayToShop -> wayToShop.toString() }?.let {
                    // Ways to shop are shown through their toString values.
                    getStoreMoreInfoViewState(
                        id = "StoreDetails.WaysToShop",
                        titleText = Strings.store_details_ways_to_shop,
                        iconText = SemanticIcon.Shop,
                        value = it
                    )
                },
            weeklyAdsButtonViewState = if (loading) {
                SwiftlyButtonViewState.skeleton()
            } else {
                // showFlyersButton comes from the screen arguments copied in onAttached.
                if (currentState.showFlyersButton) {
                    SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(
                            appStrings.string(Strings.store_details_screen_button_weekly_adds)
                        ),
                        style = SwiftlyButtonStyle.Primary,
                        height = SwiftlyButtonHeight.Tall,
                        state = SwiftlyButtonState.Active,
                        onClick = ::onWeeklyAdsButtonTap
                    )
                } else {
                    null
                }
            },
            storeButtonViewState =
                // Show a skeleton button while loading.
                if (loading) {
                    SwiftlyButtonViewState.skeleton()
                } else {
                    // The displayed store is already the user's store with a matching fulfillment method.
                    val isFulfillmentShowingAlreadySelected = isJustEnteredStoreEqualToUserStore && selectedFulfillmentMethodAndWaysToShopMatch
                    val userHasStore = currentState.userStoreId != null
                    // First match wins: a save in progress, then already my store with the same
                    // fulfillment method, then no store yet, then update. Example: user store
                    // "12", viewing "12" with a different method skips the second branch and
                    // offers the update button.
                    when {
                        // The loading button has no onClick, so a tap during a save starts nothing
                        // here either.
                        currentState.settingStore -> {
                            SwiftlyButtonViewState(
                                content = SwiftlyButtonContent.IconWithText(
                                    icon = SwiftlyButtonIcon(
                                        icon = SemanticIcon.Refresh,
                                        orientation = SwiftlyIconOrientation.Leading
                                    ),
                                    text = appStrings.string(Strings.store_details_screen_button_update_my_store)
                                ),
                                style = SwiftlyButtonStyle.Primary,
                                state = SwiftlyButtonState.Loading,
                                height = SwiftlyButtonHeight.Tall
                            )
                        }
                        // Already selected: secondary style and no onClick, so this button cannot
                        // start a save.
                        isFulfillmentShowingAlreadySelected -> {
                            SwiftlyButtonViewState(
                                content = SwiftlyButtonContent.Text(
                                    text = appStrings.string(Strings.store_details_screen_button_my_store)
                                ),
                                style = SwiftlyButtonStyle.Secondary,
                                state = SwiftlyButtonState.Active,
                                height = SwiftlyButtonHeight.Tall
                            )
                        }
                        // The user has no store yet, so a primary set-as-my-store button is shown.
                        !userHasStore -> {
                            SwiftlyButtonViewState(
                                content = SwiftlyButtonContent.Text(
                                    text = appStrings.string(Strings.store_details_screen_button_set_as_my_store)
                                ),
                                style = SwiftlyButtonStyle.Primary,
                                state = SwiftlyButtonState.Active,
                                height = SwiftlyButtonHeight.Tall,
                                onClick = ::updateMyStore
                            )
                        }
                        else -> {
                            // The user has another store, or this store with a different method,
                            // so a secondary update button is shown.
                            SwiftlyButtonViewState(
                                content = SwiftlyButtonContent.Text(
                                    text = appStrings.string(Strings.store_details_screen_button_update_my_store)
                                ),
                                style = SwiftlyButtonStyle.Secondary,
                                state = SwiftlyButtonState.Active,
                                height = SwiftlyButtonHeight.Tall,
                                onClick = ::updateMyStore
                            )
                        }
                    }
                }
        )
    }

    /**
     * Copies the arguments into state before starting any observers, so work launched afterwards
     * sees storeId and the fulfillment method already set.
     */
    override fun onAttached(arguments: StoreDetailsArgumentsV2) {
        val args = arguments
        super.onAttached(args)

        val latitude = args.searchQueryLatitude
        val longitude = args.searchQueryLongitude
        // Search coordinates need both values. A latitude without a longitude gives null, and the
        // distance then uses the next source.
        val coordinates = if (latitude != null && longitude != null) {
            SwiftlyLatLong(latitude, longitude)
        } else {
            null
        }

        // The fulfillment method arrives as a name and is converted with
        // FulfillmentMethod.fromName; a null name leaves it null.
        updateState {
            copy(
                storeId = args.storeId,
                searchQueryCoordinates = coordinates,
                selectedFulfillmentMethod = args.fulfillmentMethod?.let(FulfillmentMethod::fromName),
                showFlyersButton = args.showFlyersButton,
            )
        }

        // Cart observation starts only when e-commerce is enabled, the same condition under which
        // updateSelectedStore deletes cart items.
        if (cartInteractor.isEcommEnabled()) {
            launchAttached { observeCartState() }
        }
        // The account and home store observers start on every attach, each in its own
        // launchAttached block.
        launchAttached { observeShopperAccount() }
        launchAttached { observeUserHomeStore() }
    }


    /**
     * Whole state of the screen. expandedDepartments holds department display names, and
     * settingStore marks a save in progress. The three coordinate fields are the distance sources
     * in priority order: searchQueryCoordinates, usersLocation, then userHomeStoreCoordinates.
     */
    internal data class StoreDetailsModelStateV2(
        val storeId: String,
        val storeDetails: StoreDetailV2?,
        val storeTimetableExpanded: Boolean,
        val storeDepartments: List<StoreDepartment>,
        val expandedDepartments: List<String>,
        val settingStore: Boolean,
        val cartHasProducts: Boolean,
        val selectedFulfillmentMethod: FulfillmentMethod?,
        val showFlyersButton: Boolean,
        val userStoreId: String?,
        val userWaysToShop: WaysToShop?,
        val usersLocation: SwiftlyLatLong?,
        val userHomeStoreCoordinates: SwiftlyLatLong?,
        val searchQueryCoordinates: SwiftlyLatLong?,
        override val commonState: CommonState
    ) : StateCommon {
        /**
         * Lets the base model replace the shared commonState while keeping this screen's own
         * fields.
         */
        override fun copyCommon(commonState: CommonState): StoreDetailsModelStateV2 {
            return copy(
                commonState = commonState
            )
        }
    }

    /**
     * Fills one distance source: the device location when permission is granted, otherwise the
     * home store's coordinates. With neither permission nor a home store, the state is left
     * unchanged.
     */
    internal suspend fun grabCoordinatesForDirections(storeDetails: StoreDetailV2) {
        if (locationPermission.isGranted()) {
            grabUsersCurrentLocation()
        }
        else {
            userHomeStoreInteractor.userHomeStore?.let { userStore ->
                updateState {
                    copy(
                        userHomeStoreCoordinates = userStore.location.latLong
                    )
                }
            }
        }
    }
}
