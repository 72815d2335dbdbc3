/*
 * Sets up an outgoing request as a JSON POST with id and user headers. It then passes the request
 * to the caller's block for further setup.
 */
package app.data.callbacks

import com.caltano.platform.net.client.HttpMethod
import com.caltano.platform.net.client.SwiftlyRequestBuilder
import java.util.UUID

public class PostRequestHeadersLambda(
    public val userId: String?,
    public val anonymous: Boolean,
    public val block: Function1<Any?, Unit>
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val request: SwiftlyRequestBuilder = p1 as SwiftlyRequestBuilder
        request.method = HttpMethod.Post
        val headersBuilder = request.headersBuilder
        // The operation id is the first group of a fresh UUID
        val operationId: String = UUID.randomUUID().toString().split("-")[0]
        // The request id and operation id come from two separate UUIDs, so they are unrelated and
        // both change on every call.
        val requestId: String = UUID.randomUUID().toString()
        headersBuilder.append(requestId, "X-PrestoQ-Api-RequestId")
        // With no user id, the user header is left out entirely.
        if(userId != null) {
            headersBuilder.append(userId, "X-Swiftly-User-Id")
        }
        headersBuilder.append(operationId, "X-PrestoQ-Api-OperationId")
        headersBuilder.append(anonymous, "X-Swiftly-Anonymous")
        request.headersBuilder.appendContentTypeJson()
        // The block runs last, so it sees the method and headers already set.
        block.invoke(request)
        return Unit
    }
}
