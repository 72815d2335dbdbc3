package com.caltano.platform.framework.data

import java.util.concurrent.Executors
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * The one single-threaded context that the in-memory caches share, so their reads and writes never interleave.
 */
val swiftlyCoroutineContext: ExecutorCoroutineDispatcher =
    Executors.newSingleThreadExecutor { Thread(it, "swiftly").apply { isDaemon = true } }.asCoroutineDispatcher()
