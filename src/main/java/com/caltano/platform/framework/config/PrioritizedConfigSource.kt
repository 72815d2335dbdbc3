/*
 * Pairs a remote config source with an integer priority.
 */
package com.caltano.platform.framework.config

data class PrioritizedConfigSource(val source: RemoteConfigSource, val priority: Int)
