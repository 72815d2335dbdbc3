package com.caltano.platform.framework.data

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.newSingleThreadContext

/**
 * The one thread that the in-memory local data sources share: each reads and writes its cache
 * on it, so no cache is touched by two threads at once.
 */
@OptIn(DelicateCoroutinesApi::class)
val swiftlyCoroutineContext: ExecutorCoroutineDispatcher = newSingleThreadContext("swiftlyCoroutineContext")
