// Stand-in for the Airship SDK core (com.urbanairship.android:urbanairship-core): an observer.
package com.urbanairship.reactive

fun interface Observer<T> {
    fun onNext(value: T)
}
