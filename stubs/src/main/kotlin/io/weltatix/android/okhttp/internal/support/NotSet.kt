// Stand-in for the HTTP inspector library's internal support package (io.weltatix okhttp), which no
// registry here serves: the token for "no value seen yet" that its distinct-until-changed step reads.
package io.weltatix.android.okhttp.internal.support

@JvmField
val a: Any = Any()
