/*
 * Calls the testing admin endpoint /api/testing/admin/firebase-accounts in two ways. A POST sends
 * a TestingNewData body through jsonRequest, and a GET with no body goes through request. Each
 * method builds fresh query and header maps per call, passes the swiftlyError flag to
 * QueryParams.putFlag, and marks the request as requiring authentication.
 * TestingResourceGetResponse gives the GET's JSON array a named Kotlin type by reusing the
 * TestingDTO list serializer.
 */
package com.caltano.platform.swiftlyservice.consumer.api

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.swiftlyservice.consumer.model.TestingDTO
import com.caltano.platform.swiftlyservice.consumer.model.TestingNewData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod
import com.caltano.platform.swiftlyservice.contentmanagement.api.QueryParams

open class AdminFirebaseAccountsApi(
    requester: AuthorizedRequester?,
    httpClient: SwiftlyHttpClient,
    isVerbose: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrl: String? = null,
    isStrict: Boolean = false
) : ApiClient(requester, httpClient, isVerbose, errorHandler, baseUrl, isStrict) {

    open suspend fun testingResourceCreate(
        apiKey: String? = null,
        testingNewData: TestingNewData? = null,
        idToken: String? = null,
        swiftlyError: Boolean = false
    ): Outcome<SwiftlyHttpResponse, Error> {

        val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
        // apiKey travels as a query parameter, not a header, and is added only when non-null; for
        // example apiKey = "k" yields the query entry apiKey -> [k], while null leaves the key out
        // entirely.
        if (apiKey != null) {
            localVariableQuery["apiKey"] = listOf(apiKey)
        }
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        QueryParams.putFlag(swiftlyError, localVariableQuery, "swiftlyerror")
        val requestConfig = RequestConfig<Unit>(
            method = RequestMethod.POST,
            path = "/api/testing/admin/firebase-accounts",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        // The POST goes through jsonRequest so the TestingNewData body is sent, and a null
        // testingNewData is passed along as is.
        return jsonRequest(requestConfig, testingNewData, idToken)
    }

    /**
     * @param idToken (optional)
     */
    open suspend fun testingResourceGet(
        idToken: String? = null,
        swiftlyError: Boolean = false
    ): Outcome<SwiftlyHttpResponse, Error> {

        val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        QueryParams.putFlag(swiftlyError, localVariableQuery, "swiftlyerror")
        val requestConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/api/testing/admin/firebase-accounts",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        // The GET carries no body, so null is passed and the plain request path is used instead of
        // jsonRequest.
        return request(requestConfig, null, idToken)
    }

    /**
     * Container type for serialization of a list of TestingDTO
     * @property value Json type: list of [TestingDTO]
     */
    @Serializable(with = TestingResourceGetResponse.Companion::class)
    class TestingResourceGetResponse(
        val value: List<TestingDTO>
    ) {
        /**
         * Serializes the wrapper as a bare JSON array rather than an object with a value field,
         * because descriptor, deserialize and serialize all delegate to one List<TestingDTO>
         * serializer. For example, input [ {...}, {...} ] decodes to a wrapper whose value has two
         * elements, and encoding writes that list back the same way.
         */
        companion object : KSerializer<TestingResourceGetResponse> {
            private val listSerializer: KSerializer<List<TestingDTO>> = ListSerializer(TestingDTO.serializer())
            override val descriptor: SerialDescriptor = listSerializer.descriptor
            override fun deserialize(decoder: Decoder): TestingResourceGetResponse =
                TestingResourceGetResponse(listSerializer.deserialize(decoder))
            override fun serialize(encoder: Encoder, value: TestingResourceGetResponse) =
                listSerializer.serialize(encoder, value.value)
        }
    }

}
