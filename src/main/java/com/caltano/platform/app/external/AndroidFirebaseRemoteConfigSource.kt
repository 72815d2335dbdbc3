/*
 * Serves typed remote config values from Firebase Remote Config through a per-key cache, and keeps
 * that cache in step with live updates. Each getter checks the cache first. On a miss it reads the
 * value from FirebaseRemoteConfig, treats an empty string form as unset, and caches the result,
 * with null stored as a sentinel. start() sets the fetch interval, fetches and activates in the
 * background, and registers a listener that activates pushed updates and then evicts the updated
 * keys. Otherwise cached values last for the life of the object, so a value read before activation
 * stays cached until an update names its key.
 */
package com.caltano.platform.app.external

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.caltano.platform.framework.config.RemoteConfigSource
import com.caltano.platform.util.logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.LazyThreadSafetyMode

class AndroidFirebaseRemoteConfigSource(
    coroutineDispatcher: CoroutineDispatcher,
) : RemoteConfigSource {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later update callbacks
     * can still launch their work.
     */
    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatcher)
    /**
     * NONE mode skips locking. getInstance() is first called on the first read or in start(), not
     * at construction.
     */
    private val remoteConfigLazy = lazy(LazyThreadSafetyMode.NONE) {
        FirebaseRemoteConfig.getInstance()
    }

    private val remoteConfig get() = remoteConfigLazy.value

    /**
     * Holds Boolean, Double, Long or String values by key, or the sentinel. getIntOrNull and
     * getLongOrNull both store a Long for a key, so they share the same entry.
     */
    private val cache = ConcurrentHashMap<String, Any?>(256)

    // Stored in place of null values, which ConcurrentHashMap does not accept
    private val nullSentinel = UUID.randomUUID()
    /**
     * Maps the sentinel back to null, so a stored null and a missing key look the same here. The
     * getters tell them apart by calling containsKey first.
     */
    private fun ConcurrentHashMap<String, Any?>.getValue(key: String): Any? =
        this[key].takeIf { it != nullSentinel }
    private fun ConcurrentHashMap<String, Any?>.setValue(key: String, value: Any?) {
        put(key, value ?: nullSentinel)
    }

    override fun getBooleanOrNull(key: String): Boolean? {
        return if (cache.containsKey(key)) {
            runCatching {
                cache.getValue(key)
            }.getOrElse {
                (if (remoteConfig.getString(key).isNotEmpty()) remoteConfig.getBoolean(key) else null).also {
                    cache.setValue(key, it)
                }
            } as Boolean?
        } else {
            (if (remoteConfig.getString(key).isNotEmpty()) remoteConfig.getBoolean(key) else null).also {
                cache.setValue(key, it)
            }
        }
    }

    override fun getDoubleOrNull(key: String): Double? {
        return if (cache.containsKey(key)) {
            runCatching {
                cache.getValue(key)
            }.getOrElse {
                (if (remoteConfig.getString(key).isNotEmpty()) remoteConfig.getDouble(key) else null).also {
                    cache.setValue(key, it)
                }
            } as Double?
        } else {
            (if (remoteConfig.getString(key).isNotEmpty()) remoteConfig.getDouble(key) else null).also {
                cache.setValue(key, it)
            }
        }
    }

    /**
     * Reads and caches the value as a Long, then narrows it with toInt(), which keeps the low 32
     * bits: 4294967297 becomes 1.
     */
    override fun getIntOrNull(key: String): Int? {
        return if (cache.containsKey(key)) {
            runCatching {
                cache.getValue(key)
            }.getOrElse {
                (if (remoteConfig.getString(key).isNotEmpty()) remoteConfig.getLong(key) else null).also {
                    cache.setValue(key, it)
                }
            } as Long?
        } else {
            (if (remoteConfig.getString(key).isNotEmpty()) remoteConfig.getLong(key) else null).also {
                cache.setValue(key, it)
            }
        }?.toInt()
    }

    override fun getLongOrNull(key: String): Long? {
        return if (cache.containsKey(key)) {
            runCatching {
                cache.getValue(key)
            }.getOrElse {
                (if (remoteConfig.getString(key).isNotEmpty()) remoteConfig.getLong(key) else null).also {
                    cache.setValue(key, it)
                }
            } as Long?
        } else {
            (if (remoteConfig.getString(key).isNotEmpty()) remoteConfig.getLong(key) else null).also {
                cache.setValue(key, it)
            }
        }
    }

    override fun getStringOrNull(key: String): String? {
        return if (cache.containsKey(key)) {
            runCatching {
                cache.getValue(key)
            }.getOrElse {
                (if (remoteConfig.getString(key).isNotEmpty()) remoteConfig.getString(key) else null).also {
                    cache.setValue(key, it)
                }
            } as String?
        } else {
            (if (remoteConfig.getString(key).isNotEmpty()) remoteConfig.getString(key) else null).also {
                cache.setValue(key, it)
            }
        }
    }

    /**
     * minFetchInterval is in seconds. The fetch runs on the scope, while the listener is
     * registered at once on the calling thread.
     */
    fun start(minFetchInterval: Long) {
        val settings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = minFetchInterval
        }

        scope.launch {
            runCatching {
                remoteConfig.setConfigSettingsAsync(settings).await()
                remoteConfig.fetchAndActivate().await()
            }.onFailure {
                logger.e(it) { "FirebaseRemoteConfig sync and activate" }
            }
        }

        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                scope.launch {
                    runCatching {
                        remoteConfig.activate().await()
                    }.onFailure {
                        logger.e(it) { "FirebaseRemoteConfig activate failed" }
                    }
                    // Only keys reported as updated are evicted, once activation is over, so a
                    // read in between cannot cache the old value again. All other cached values stay.
                    cache.keys
                        .filter { it in configUpdate.updatedKeys }
                        .forEach {
                            cache.remove(it)
                        }
                }
            }

            // Errors from the update stream are only logged and leave the cache unchanged.
            override fun onError(error: FirebaseRemoteConfigException) {
                logger.e(error) { "Error fetching FirebaseRemoteConfig" }
            }
        })
    }
}
