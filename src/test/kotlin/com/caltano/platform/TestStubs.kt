package com.caltano.platform

import com.caltano.platform.framework.config.RemoteConfigSource
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow

/** A stand-in for an interface the test doesn't exercise: members that return a String give "text", the others null. */
internal inline fun <reified T> stub(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
    if (method.returnType == String::class.java) "text" else null
} as T

/** A remote configuration that holds nothing, so every setting keeps its default. */
internal object NoRemote : RemoteConfigSource {
    override fun getLongOrNull(param: String): Long? = null
    override fun getStringOrNull(param: String): String? = null
    override fun getIntOrNull(param: String): Int? = null
    override fun getDoubleOrNull(param: String): Double? = null
    override fun getBooleanOrNull(param: String): Boolean? = null
}

/**
 * A child view model for a parent under test: its view state is [state], it sends [events] and hands each intent to
 * [onIntent]; other members give what [answers] gives for their name and arguments, by default null. Equal only to itself.
 */
internal inline fun <reified T> fakeChild(
    state: Any? = null,
    events: Any = emptyFlow<Any>(),
    noinline onIntent: (Any?) -> Unit = {},
    noinline answers: (String, Array<out Any?>?) -> Any? = { _, _ -> null },
): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
    when (method.name) {
        "hashCode" -> System.identityHashCode(proxy)
        "equals" -> proxy === args[0]
        "toString" -> T::class.java.simpleName
        "getViewStateFlow" -> MutableStateFlow(state)
        "getViewState" -> state
        "getExternalEvents" -> events
        "onIntent" -> onIntent(args[0])
        else -> answers(method.name, args)
    }
} as T
