package com.caltano.platform

import com.caltano.platform.framework.config.RemoteConfigSource
import java.lang.reflect.Proxy

/** A stand-in for an interface the test doesn't exercise: members that return a String give "text", the others null. */
internal inline fun <reified T> stub(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
    if (method.returnType == String::class.java) "text" else null
} as T

/** A remote configuration that holds nothing, so every setting keeps its default. */
internal object NoRemote : RemoteConfigSource {
    override fun getLongOrNull(): Long? = null
    override fun getStringOrNull(param: String): String? = null
    override fun getIntOrNull(param: String): Int? = null
    override fun getDoubleOrNull(param: String): Double? = null
    override fun getBooleanOrNull(param: String): Boolean? = null
}
