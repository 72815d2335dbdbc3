package com.caltano.platform

import java.lang.reflect.Proxy

/** A stand-in for an interface the test doesn't exercise: members that return a String give "text", the others null. */
internal inline fun <reified T> stub(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
    if (method.returnType == String::class.java) "text" else null
} as T
