package com.caltano.platform.data.shopperaccount.koin

import java.util.concurrent.Executors
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/** One thread for the shopper account's local writes, so they never interleave. */
internal val singleThreadedContext: ExecutorCoroutineDispatcher =
    Executors.newSingleThreadExecutor().asCoroutineDispatcher()
