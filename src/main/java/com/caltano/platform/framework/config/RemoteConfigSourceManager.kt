/*
 * Combines several remote config sources into one by asking them in list order and returning the
 * first non-null value for a key, so list position decides precedence.
 */
package com.caltano.platform.framework.config

class RemoteConfigSourceManager(val sources: List<RemoteConfigSource>) : RemoteConfigSource {
    /**
     * Being a lazy sequence, sources after the first hit are not queried; an empty list or
     * all-null answers give null.
     */
    override fun getBooleanOrNull(key: String): Boolean? = sources.asSequence()
        .map { it.getBooleanOrNull(key) }
        .firstOrNull { it != null }

    override fun getDoubleOrNull(key: String): Double? = sources.asSequence()
        .map { it.getDoubleOrNull(key) }
        .firstOrNull { it != null }

    override fun getIntOrNull(key: String): Int? = sources.asSequence()
        .map { it.getIntOrNull(key) }
        .firstOrNull { it != null }

    override fun getLongOrNull(key: String): Long? = sources.asSequence()
        .map { it.getLongOrNull(key) }
        .firstOrNull { it != null }

    override fun getStringOrNull(key: String): String? = sources.asSequence()
        .map { it.getStringOrNull(key) }
        .firstOrNull { it != null }
}
