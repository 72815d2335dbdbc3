/*
 * Caches loyalty challenges in memory under three lookups: by challenge id, by store id and by a
 * "latitude-longitude" key. A separate state flow keeps the latest known challenge per id. Every
 * method switches to the single-threaded dispatcher before touching these fields, so reads and
 * writes on the maps never overlap. A map stays null until its first write and becomes null again
 * on clear, and any read from a null map answers Error.Cache. Single-challenge updates rewrite the
 * challenge in whichever of the three maps hold it and succeed if at least one did.
 */
package com.caltano.platform.data.loyalty.challenges

import com.caltano.platform.domain.loyalty.models.challenges.Challenge
import com.caltano.platform.domain.loyalty.models.challenges.ChallengeStatus
import com.caltano.platform.framework.cache.Clearable
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.util.replaceItemMatching
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Callers must pass a dispatcher backed by one thread, since the plain mutable maps below rely on
 * it for exclusive access.
 */
class InMemoryChallengesLocalDataSource(
    private val singleThreadedContext: ExecutorCoroutineDispatcher
) : Clearable {
    /**
     * Challenge id to latest challenge, merged by both updateChallengeStateCache overloads.
     */
    private val challengeState = MutableStateFlow<Map<String, Challenge?>>(emptyMap())
    private var challengesById: MutableMap<String, Challenge>? = null // challengeId -> Challenge
    private var challengesByStoreId: MutableMap<String, List<Challenge>>? = null // storeId -> Challenges
    private var challengesByLatLong: MutableMap<String, List<Challenge>>? = null // "lat-long" -> Challenges

    /**
     * Resets only the three lookup maps, so later reads fail with Error.Cache until refilled,
     * while challengeState keeps its entries.
     */
    override suspend fun clear() {
        withContext(singleThreadedContext) {
            challengesById = null
            challengesByStoreId = null
            challengesByLatLong = null
        }
    }

    /**
     * Answers Error.Cache when the id map is null, but an empty list when it was filled with no
     * challenges.
     */
    suspend fun getAllChallenges(): Outcome<List<Challenge>, Error> = withContext(singleThreadedContext) {
        challengesById?.values?.toList()?.let {
            Outcome.Success(it)
        } ?: Outcome.Error(Error.Cache)
    }

    /**
     * Looks in the id map first, then every store list, then every lat-long list, and returns the
     * first match. A challenge held in more than one place may differ between them, because store
     * and lat-long copies get only status and progress from updateChallenge.
     */
    suspend fun getChallengeDetails(challengeId: String): Outcome<Challenge, Error> = withContext(singleThreadedContext) {
        challengesById?.get(challengeId)?.let { // Search in challengesById map
            return@withContext Outcome.Success(it)
        }

        challengesByStoreId?.values?.flatten()?.firstOrNull { // Search across all challengesByStoreId lists
            it.challengeId == challengeId
        }?.let {
            return@withContext Outcome.Success(it)
        }

        challengesByLatLong?.values?.flatten()?.firstOrNull { // Search across all challengesByLatLong lists
            it.challengeId == challengeId
        }?.let {
            return@withContext Outcome.Success(it)
        }

        return@withContext Outcome.Error(Error.Cache) // Challenge not found in any cache
    }

    suspend fun getChallengesByLatLong(
        latitude: Double,
        longitude: Double
    ): Outcome<List<Challenge>, Error> = withContext(singleThreadedContext) {
        // The key must match the one built in updateChallengesByLatLong exactly, for example 12.5
        // and -3.0 give "12.5--3.0". Coordinates that differ only after rounding therefore miss
        // the cache.
        val key = "$latitude-$longitude"
        challengesByLatLong?.get(key)?.let {
            Outcome.Success(it)
        } ?: Outcome.Error(Error.Cache)
    }

    suspend fun getChallengesByStoreId(storeId: String): Outcome<List<Challenge>, Error> =
        withContext(singleThreadedContext) {
            challengesByStoreId?.get(storeId)?.let {
                Outcome.Success(it)
            } ?: Outcome.Error(Error.Cache)
        }

    /**
     * Replaces the whole id map, so ids missing from the new list are dropped. For duplicate ids
     * associateBy keeps the last one. The state flow is merged, not replaced.
     */
    suspend fun updateAllChallenges(challenges: List<Challenge>): Outcome<Unit, Unit> =
        withContext(singleThreadedContext) {
            updateChallengeStateCache(challenges)
            challengesById = challenges.associateBy { it.challengeId }.toMutableMap()
            Outcome.Success(Unit)
        }

    suspend fun updateChallenge(challenge: Challenge): Outcome<Unit, Error> =
        withContext(singleThreadedContext) {
            val challengeId = challenge.challengeId

            // Only the status reaches the state flow, and only if the id is already there.
            updateChallengeStateCache(challengeId, challenge.status)

            // Counts the maps that held the challenge. For example, a challenge in the id map and
            // in two store lists gives 1 + 2 + 0 = 3.
            var wasChallengeUpdated = 0

            wasChallengeUpdated += challengesById?.get(challenge.challengeId)?.let {
                // The id map takes the whole incoming challenge, not just its status and progress.
                requireNotNull(challengesById)[it.challengeId] = challenge
                1
            } ?: 0

            // Entries are copied into pairs before counting, so the writes back into
            // challengesByStoreId happen while iterating the copy, not the map itself.
            wasChallengeUpdated += challengesByStoreId?.entries?.map {
                it.key to it.value
            }?.count { (storeId, challenges) ->
                if (challenges.any { existing -> existing.challengeId == challenge.challengeId }) {
                    // Store lists keep their own copy and take only the status and progress. The id
                    // map takes the whole challenge.
                    val updated = challenges.toMutableList()
                        .replaceItemMatching(
                            { it.challengeId == challenge.challengeId },
                            { current ->
                                current.copy(
                                    status = challenge.status,
                                    progress = challenge.progress,
                                )
                            }
                        )

                    requireNotNull(challengesByStoreId)[storeId] = updated
                    true
                } else {
                    false
                }
            }?.toInt() ?: 0

            // Same pass as the store lists, keyed by "lat-long" strings, again copying only status
            // and progress.
            wasChallengeUpdated += challengesByLatLong?.entries?.map {
                it.key to it.value
            }?.count { (key, challenges) ->
                if (challenges.any { it.challengeId == challenge.challengeId }) {
                    val updated = challenges.toMutableList().replaceItemMatching(
                        { it.challengeId == challenge.challengeId },
                        { current ->
                            current.copy(
                                status = challenge.status,
                                progress = challenge.progress,
                            )
                        }
                    )
                    requireNotNull(challengesByLatLong)[key] = updated
                    true
                } else {
                    false
                }
            }?.toInt() ?: 0

            // Error.Cache means no map held the id, including when all three are null after clear.
            if (wasChallengeUpdated > 0) {
                Outcome.Success(Unit)
            } else {
                Outcome.Error(Error.Cache)
            }
        }

    /**
     * Merges rather than replaces, so challenges not in the list keep their earlier state. update
     * retries its lambda if the flow changes concurrently, which the lambda allows because it
     * builds a fresh map from cachedState each time.
     */
    suspend fun updateChallengeStateCache(challenges: List<Challenge>) {
        withContext(singleThreadedContext) {
            challengeState.update { cachedState ->
                cachedState.toMutableMap().apply {
                    challenges.forEach {
                        put(it.challengeId, it)
                    }
                }.toMap()
            }
        }
    }

    /**
     * Changes only the status of an entry already in the flow and never adds an unknown id.
     */
    private suspend fun updateChallengeStateCache(challengeId: String, status: ChallengeStatus) {
        withContext(singleThreadedContext) {
            challengeState.update { cachedState ->
                cachedState.toMutableMap().apply {
                    get(challengeId)?.let {
                        put(challengeId, it.copy(status = status))
                    }
                }.toMap()
            }
        }
    }

    /**
     * Works like updateChallenge but copies only the status into every map, including the id map,
     * so progress and other fields stay as cached.
     */
    suspend fun updateChallengeStatus(
        challengeId: String,
        status: ChallengeStatus
    ): Outcome<Unit, Error> =
        withContext(singleThreadedContext) {
            updateChallengeStateCache(challengeId, status)

            var wasChallengeUpdated = 0

            wasChallengeUpdated += challengesById?.get(challengeId)?.let {
                requireNotNull(challengesById)[it.challengeId] = it.copy(status = status)
                1
            } ?: 0

            wasChallengeUpdated += challengesByStoreId?.entries?.map {
                it.key to it.value
            }?.count { (storeId, challenges) ->
                if (challenges.any { it.challengeId == challengeId }) {
                    val updated = challenges.toMutableList().replaceItemMatching(
                        { it.challengeId == challengeId },
                        { current ->
                            current.copy(
                                status = status
                            )
                        }
                    )
                    requireNotNull(challengesByStoreId)[storeId] = updated
                    true
                } else {
                    false
                }
            }?.toInt() ?: 0

            wasChallengeUpdated += challengesByLatLong?.entries?.map {
                it.key to it.value
            }?.count { (key, challenges) ->
                if (challenges.any { it.challengeId == challengeId }) {
                    val updated = challenges.toMutableList().replaceItemMatching(
                        { it.challengeId == challengeId },
                        { current ->
                            current.copy(
                                status = status
                            )
                        }
                    )
                    requireNotNull(challengesByLatLong)[key] = updated
                    true
                } else {
                    false
                }
            }?.toInt() ?: 0

            if (wasChallengeUpdated > 0) {
                Outcome.Success(Unit)
            } else {
                Outcome.Error(Error.Cache)
            }
        }

    suspend fun updateChallengesByLatLong(
        latitude: Double,
        longitude: Double,
        challenges: List<Challenge>
    ): Outcome<Unit, Unit> =
        withContext(singleThreadedContext) {
            val key = "$latitude-$longitude"
            // Creates the map on first use. A second call with the same coordinates replaces that
            // key's list and leaves other keys alone.
            challengesByLatLong = (challengesByLatLong ?: mutableMapOf()).apply {
                put(key, challenges)
            }
            Outcome.Success(Unit)
        }

    suspend fun updateChallengesByStoreId(
        storeId: String,
        challenges: List<Challenge>
    ): Outcome<Unit, Unit> = withContext(singleThreadedContext) {
        // Lazily creates the store map and overwrites the list for this store id.
        challengesByStoreId = (challengesByStoreId ?: mutableMapOf()).apply {
            put(storeId, challenges)
        }
        Outcome.Success(Unit)
    }

    /**
     * Overwrites only ids the id map already holds. Unknown ids in the list are ignored. If the
     * map is null nothing changes, yet Success is still returned. The state flow is not touched.
     */
    suspend fun updatePreExistingChallenges(
        challenges: List<Challenge>
    ): Outcome<Unit, Unit> = withContext(singleThreadedContext) {
        challengesById?.forEach {
            challenges.firstOrNull { challenge -> challenge.challengeId == it.key }?.let { challenge ->
                challengesById?.set(it.key, challenge)
            }
        }
        Outcome.Success(Unit)
    }
}
