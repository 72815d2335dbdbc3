/*
 * Serves rebate reads, clipping and claim filing for the current shopper by picking between
 * shopper-specific and anonymous repository calls. Most reads follow one order: with a shopper id,
 * ask with it; without one, use anonymous data only when the configuration enables the anonymous
 * experience, otherwise return Unauthorized. getRebates can go through a DataFetchBatcher whose
 * fetch operation calls back into internalGetRebates. A background collector clears the
 * repository's local data source whenever the home store's display name changes. Every public
 * suspend method except getClippedRebatesCount switches to the injected dispatcher.
 */
package com.caltano.platform.domain.loyalty.rebates

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.models.rebates.Claim
import com.caltano.platform.domain.loyalty.models.rebates.ClipSource
import com.caltano.platform.domain.loyalty.models.rebates.Rebate
import com.caltano.platform.domain.loyalty.models.rebates.RebateState
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.framework.BaseInteractor
import com.caltano.platform.framework.batcher.DataFetchBatcher
import com.caltano.platform.framework.batcher.ShareStrategy
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalCoroutinesApi::class)
class DefaultRebatesInteractor(
    dispatcher: CoroutineDispatcher,
    val rebatesRepository: DefaultRebatesRepository,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val storeStateNameInteractor: HomeStoreStateNameInteractor,
    private val userHomeStoreInteractor: UserHomeStoreInteractor,
    private val configurationProvider: AppConfigurationProvider,
    systemTimeProvider: SystemTimeProvider,
    allRebatesByCategoryMultiplexer: DefaultAllRebatesByCategoryMultiplexer,
) : BaseInteractor(dispatcher) {

    /**
     * The fetch operation forwards rebateStates, limit, storeName and forceRefresh but no
     * categoryId, so internalGetRebates runs with categoryId null and applies no category filter
     * to batched fetches.
     */
    private val dataFetchBatcher: DataFetchBatcher<AllRebatesByCategoryBatchedRequestArguments, Outcome<List<Rebate>, Error>, AllRebatesByCategorySingleRequestArguments, Outcome<List<Rebate>, Error>> = DataFetchBatcher(
        dispatcher,
        systemTimeProvider = systemTimeProvider,
        fetchOperation = { args: AllRebatesByCategoryBatchedRequestArguments ->
            with(args) {
                internalGetRebates(
                    rebateStates = rebateStates,
                    limit = limit,
                    storeName = storeName,
                    forceRefresh = forceRefresh
                )
            }
        },
        multiplexer = allRebatesByCategoryMultiplexer
    )

    init {
        // Runs for as long as the dispatcher's scope lives; nothing in this class cancels it.
        val scope = CoroutineScope(dispatcher)
        scope.launch {
            // Null names are dropped and repeats are suppressed, so the cache clears on the first
            // name and on each real change: emissions A, A, B clear twice.
            userHomeStoreInteractor.userHomeStoreState
                .map { it?.displayName }
                .filterNotNull()
                .distinctUntilChanged()
                .collectLatest {
                    // Clear cache to ensure we fetch new rebates info for the usState passed
                    rebatesRepository.localDataSource.clear()
                }
        }
    }

    /**
     * Read from the configuration on every access, so each call sees the current setting.
     */
    private val loadAnonymousRebatesData: Boolean
        get() {
            return configurationProvider.loyaltyConfiguration.rebatesConfiguration.showAnonymousExperience
        }

    suspend fun getRebates(
        rebateStates: List<RebateState>,
        categoryId: String? = null,
        limit: Int? = null,
        storeName: String? = null,
        forceRefresh: Boolean = false,
        shareStrategy: ShareStrategy? = null,
    ) = withContext(dispatcher) {
        // With a share strategy the request goes to the batcher; without one it calls
        // internalGetRebates directly with the same arguments.
        if (shareStrategy != null) {
            dataFetchBatcher.fetchData(
                AllRebatesByCategorySingleRequestArguments(
                    rebateStates = rebateStates,
                    categoryId = categoryId,
                    limit = limit,
                    storeName = storeName,
                    forceRefresh = forceRefresh
                ),
                shareStrategy
            )
        } else {
            internalGetRebates(
                rebateStates = rebateStates,
                categoryId = categoryId,
                limit = limit,
                storeName = storeName,
                forceRefresh = forceRefresh
            )
        }
    }

    var pendingRefresh: Boolean = false
    private suspend fun internalGetRebates(
        rebateStates: List<RebateState>,
        categoryId: String? = null,
        limit: Int? = null,
        storeName: String? = null,
        forceRefresh: Boolean
    ): Outcome<List<Rebate>, Error> {
        // When storeName is null this stays null and the lookup continues below.
        val regionName = storeName?.let {
            rebatesRepository.getRebatesByStoreId(it, forceRefresh)
        }

        // A store-id result is returned as it is: no category filter, no shopper check and no
        // anonymous-configuration gate.
        regionName?.let { return regionName }

        // The state name is passed to the repository as its storeId.
        val usState = storeStateNameInteractor.getName()
        // Shopper path. The filter keeps every rebate when categoryId is null; with categoryId "x"
        // it keeps only rebates whose category id is "x", so rebates without a category are
        // dropped.
        shopperAccountInteractor.getShopperIdOrNull()?.let { shopperId ->
            return rebatesRepository.getRebates(
                storeId = usState,
                ownerId = shopperId,
                rebateStates = rebateStates,
                cursor = null,
                limit = limit
            ).mapSuccess { rebates -> rebates.filter { categoryId == null || it.category?.id == categoryId } }
        }
        // With no shopper id, anonymous rebates get the same category filter; with the setting off
        // the result is Unauthorized.
        return if (loadAnonymousRebatesData) {
            rebatesRepository.getRebates(usState, rebateStates, null, limit)
                .mapSuccess { rebates -> rebates.filter { categoryId == null || it.category?.id == categoryId } }
        } else {
            Outcome.Error(Error.Unauthorized)
        }
    }

    suspend fun getRebatesByIds(
        rebateIds: List<String>
    ): Outcome<List<Rebate>, Error> = withContext(dispatcher) {
        // If the shopper call yields null, control falls through to the anonymous check below.
        shopperAccountInteractor.getShopperIdOrNull()?.let {
            // return@withContext leaves the whole withContext block with the shopper result,
            // skipping the anonymous branch.
            rebatesRepository.getRebatesByIds(it, rebateIds)?.let { return@withContext it }
        }
        return@withContext if (loadAnonymousRebatesData) {
            rebatesRepository.getRebatesByIds(rebateIds)
        } else {
            Outcome.Error(Error.Unauthorized)
        }
    }

    /**
     * Same order as getRebatesByIds, for a single rebate.
     */
    suspend fun getRebateById(
        rebateId: String
    ): Outcome<Rebate, Error> = withContext(dispatcher) {
        shopperAccountInteractor.getShopperIdOrNull()?.let {
            rebatesRepository.getRebateById(it, rebateId)?.let { return@withContext it }
        }
        return@withContext if (loadAnonymousRebatesData) {
            rebatesRepository.getRebateById(rebateId)
        } else {
            Outcome.Error(Error.Unauthorized)
        }
    }

    suspend fun getQualifyingRebates(productId: String, forceRefresh: Boolean): Outcome<List<Rebate>, Error> =
        withContext(dispatcher) {
            // The lookup key combines state name, shopper id (null when there is no shopper) and
            // product id, so each combination is fetched separately.
            rebatesRepository.getQualifyingRebates(
                Triple(
                    storeStateNameInteractor.getName(),
                    shopperAccountInteractor.getShopperIdOrNull().orEmpty(),
                    productId
                ),
                forceRefresh
            )
        }

    /**
     * Calls the remote data source directly instead of the repository methods the other reads use.
     */
    suspend fun getRebatesByUSAState(
        usState: String
    ): Outcome<List<Rebate>, Error> = withContext(dispatcher) {
        // A null shopper-based result falls through to the anonymous check.
        shopperAccountInteractor.getShopperIdOrNull()?.let {
            rebatesRepository.remoteDataSource.getRebatesByUsaStateWithCustomerId(it, usState)?.let { return@withContext it }
        }
        return@withContext if (loadAnonymousRebatesData) {
            rebatesRepository.remoteDataSource.getRebatesByUsaStateWithoutCustomerId(usState)
        } else {
            Outcome.Error(Error.Unauthorized)
        }
    }

    /**
     * Only the configuration gates this call; whether a shopper is signed in is not checked.
     */
    suspend fun getRebatesByLatLong(
        latitude: Double,
        longitude: Double
    ): Outcome<List<Rebate>, Error> = withContext(dispatcher) {
        if (loadAnonymousRebatesData) {
            rebatesRepository.remoteDataSource.getRebatesByLatLong(latitude = latitude, longitude = longitude)
        } else {
            Outcome.Error(Error.Unauthorized)
        }
    }

    /**
     * Not wrapped in withContext, so it runs on the caller's context. A failed or missing count
     * becomes 0, so callers cannot tell an error from zero.
     */
    suspend fun getClippedRebatesCount(forceRefresh: Boolean): Int {
        // With no shopper the id is the result of orEmpty and is still paired with the state name
        // as the lookup key.
        val shopperId = shopperAccountInteractor.getShopperIdOrNull().orEmpty()
        val usState = storeStateNameInteractor.getName()

        return rebatesRepository.getClippedRebatesCount(Pair(shopperId, usState), forceRefresh).getOrNull() ?: 0
    }

    suspend fun clipRebate(rebateId: String): Outcome<Unit, Error> = withContext(dispatcher) {
        // Every clip made through this method is recorded with the USER source.
        val clipSource = ClipSource.USER

        // forceRefresh = true makes the authentication status come from a fresh account lookup. A
        // lookup error passes through flatMapSuccess unchanged.
        shopperAccountInteractor.getShopperAccountWithAuth(forceRefresh = true)
            .flatMapSuccess {
                // An account that is not Authenticated, or a missing shopper account, both give
                // Unauthorized.
                if (it?.authStatus is AuthenticationStatus.Authenticated) {
                    it?.shopperAccount?.let { shopperAccount ->
                        rebatesRepository.clipRebate(
                            ownerId = shopperAccount.id,
                            rebateId = rebateId,
                            source = clipSource
                        )
                    } ?: Outcome.Error(Error.Unauthorized)
                } else {
                    Outcome.Error(Error.Unauthorized)
                }
            }
    }

    suspend fun fileClaim(
        shopperEmail: String,
        claimComment: String,
        rebateId: String?,
        shopperPhoneNumber: String?,
        shopperAddress: String?,
        shopperSelectedOption: String,
        additionalInformation: String,
    ): Outcome<Claim, Error> = withContext(dispatcher) {
        // Unlike clipRebate, no authentication status is checked; any account lookup error is
        // passed back unchanged, and no account at all is Unauthorized.
        shopperAccountInteractor.getShopperAccount().flatMapSuccess { shopperAccount ->
            shopperAccount?.let {
                // The shopper account id is sent as the customerId. All other fields are forwarded
                // unchanged.
                rebatesRepository.remoteDataSource.fileClaim(
                    customerId = it.id,
                    shopperEmail = shopperEmail,
                    claimComment = claimComment,
                    rebateId = rebateId,
                    shopperPhoneNumber = shopperPhoneNumber,
                    shopperAddress = shopperAddress,
                    shopperSelectedOption = shopperSelectedOption,
                    additionalInformation = additionalInformation,
                )
            } ?: Outcome.Error(Error.Unauthorized)
        }
    }

    /**
     * Same pattern as fileClaim: no authentication-status check and no anonymous fallback. A
     * missing account gives Unauthorized.
     */
    suspend fun getRedeemedCpgBonusOffers(): Outcome<List<Rebate>, Error> = withContext(dispatcher) {
        shopperAccountInteractor.getShopperAccount().flatMapSuccess { shopperAccount ->
            shopperAccount?.let { rebatesRepository.remoteDataSource.getRedeemedCpgBonusOffers(it.id) }
                ?: Outcome.Error(Error.Unauthorized)
        }
    }
}
