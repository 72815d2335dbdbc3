/*
 * Holds user properties in memory for a TelemetryLogger, and changes properties and pendingKeys
 * only while mutex is held. A change runs on the caller's thread when the mutex is free; otherwise
 * it is queued on the dispatcher's scope, so a call can return before its change applies.
 * pendingKeys lists only the keys that were set with persist true.
 */
package com.caltano.platform.framework.log

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

public abstract class InMemoryPropertiesLogger(coroutineDispatcher: CoroutineDispatcher) : TelemetryLogger {
    public var currentUserId: String? = null
        private set

    internal val scope: CoroutineScope = CoroutineScope(coroutineDispatcher)

    protected val mutex: Mutex =
        Mutex()

    protected val properties: MutableMap<String, String> =
        LinkedHashMap()

    protected val pendingKeys: MutableSet<String> =
        LinkedHashSet()

    // Runs the block right away when the mutex is free, otherwise queues it on the scope.
    private fun withLock(withLockBlock: () -> Unit): Unit {
        // A fresh owner for each call lets holdsLock confirm that this call still owns the mutex
        // before unlocking it.
        val owner: Any = Any()
        if (mutex.tryLock(owner)) {
            withLockBlock()
            if (mutex.holdsLock(owner))
                mutex.unlock(owner)
        }
        else {
            scope.launch {
                mutex.withLock {
                    withLockBlock()
                }
            }
        } 
    }

    public override fun reset(): Unit {
        // This is set outside the lock, so it clears at once even when clearing the maps is
        // queued.
        currentUserId = null
        this.withLock {
            properties.clear()
            pendingKeys.clear()
        }
    }

    public override fun setUserId(userId: String): Unit {
        currentUserId = userId
    }

    public override fun setUserProperty(key: String, value: String, persist: Boolean): Unit {
        this.withLock {
            properties[key] = value
            if (persist) {
                pendingKeys.add(key)
            }
        }
    }
}
