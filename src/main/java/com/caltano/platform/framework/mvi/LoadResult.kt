package com.caltano.platform.framework.mvi

/**
 * How a tracked data load ended.
 */
enum class LoadResult {
    Loaded,
    Failed,
    Cancelled,
}
