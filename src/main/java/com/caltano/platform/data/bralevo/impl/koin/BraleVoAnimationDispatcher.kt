package com.caltano.platform.data.bralevo.impl.koin

import kotlinx.coroutines.Dispatchers

/** One thread at a time for the stored animation URL, so writes and clears run in order. */
internal val braleVoAnimationDispatcher = Dispatchers.IO.limitedParallelism(1)
