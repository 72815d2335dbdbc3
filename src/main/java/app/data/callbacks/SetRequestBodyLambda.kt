/*
 * Sets the captured list as the body of the request builder it is invoked with, then returns Unit.
 */
package app.data.callbacks

import com.caltano.platform.net.client.SwiftlyRequestBuilder

public class SetRequestBodyLambda(
    public val body: ArrayList<*>
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val request: SwiftlyRequestBuilder = p1 as SwiftlyRequestBuilder
        request.setBody(body = body)
        return Unit
    }
}
