/*
 * Renders a Pair as name=value, URL-encoding the value as UTF-8 when encode is true, so (q, a b)
 * gives q=a+b.
 */
package app.mapping3

import java.net.URLEncoder

class QueryParamEncoder(@JvmField val encode: Boolean) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val (name, paramValue) = value as Pair<*, *>
        val rendered = if (encode) URLEncoder.encode(paramValue.toString(), "UTF-8") else paramValue
        return "$name=$rendered"
    }
}
