package com.caltano.platform.swiftlyservice.productcatalog.api

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.contentmanagement.api.QueryParams
import com.caltano.platform.swiftlyservice.productcatalog.model.BarcodeMatch
import com.caltano.platform.swiftlyservice.productcatalog.model.Product
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod

/**
 * Client for the product catalog endpoints. Every call returns the raw SwiftlyHttpResponse inside
 * an Outcome; the body is not decoded here, and the nested response classes below describe the
 * JSON array shapes these endpoints return.
 */
class ProductsApi(
  authorizedRequester: AuthorizedRequester?,
  client: SwiftlyHttpClient,
  verbose: Boolean = false,
  errorHandler: ErrorHandler,
  basePath: String? = null,
  cacheResponses: Boolean = false
) : ApiClient(authorizedRequester, client, verbose, errorHandler, basePath, cacheResponses) {

  /**
   * Get product content of an array of product IDs (admin endpoint).
   *
   * @param productIds Product ids, sent as the productIds query parameter.
   * @param authorization Authorization passed on to the request.
   * @param swiftlyError Sent as the swiftlyerror query parameter.
   */
  
  suspend fun adminGetProducts(productIds: String, authorization: String? = null, swiftlyError: Boolean = false, authenticated: Boolean = false): com.caltano.platform.framework.outcome.Outcome<com.caltano.platform.net.client.SwiftlyHttpResponse, out Error> {
    val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
    // productIds is non-null, so this block always runs and the productIds parameter is always
    // present, even for an empty string. The whole string goes out as one value and is not split,
    // so any list separator must already be in it.
    productIds?.apply { localVariableQuery["productIds"] = mutableListOf<String>("$productIds") }
    val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
    // The flag goes into the same query map as the other parameters, so it travels with the
    // request as the swiftlyerror query parameter.
    QueryParams.putFlag(swiftlyError, localVariableQuery, "swiftlyerror")
    // No extra headers are added; authorization is handed to request separately instead of through
    // this map.
    val localVariableConfig = RequestConfig<Unit>(
      method = RequestMethod.GET,
      path = "/product/api/v2/admin/products",
      headers = localVariableHeaders,
      query = localVariableQuery,
      requiresAuthentication = authenticated,
    )
    return request(localVariableConfig, null, authorization)
  }

  /**
   * Scan and get product content of an array of barcodes (admin endpoint).
   *
   * @param codes Barcodes, sent as the codes query parameter.
   * @param authorization Authorization passed on to the request.
   * @param swiftlyError Sent as the swiftlyerror query parameter.
   */
  
  suspend fun adminScanBarcodes(codes: String? = null, authorization: String? = null, swiftlyError: Boolean = false, authenticated: Boolean = false): com.caltano.platform.framework.outcome.Outcome<com.caltano.platform.net.client.SwiftlyHttpResponse, out Error> {
    val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
    // codes is nullable: when null, no codes parameter is added at all, which differs from an
    // empty string, which is sent as an empty value.
    codes?.apply { localVariableQuery["codes"] = mutableListOf<String>("$codes") }
    val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
    QueryParams.putFlag(swiftlyError, localVariableQuery, "swiftlyerror")
    val localVariableConfig = RequestConfig<Unit>(
      method = RequestMethod.GET,
      path = "/product/api/v2/admin/products/barcodes",
      headers = localVariableHeaders,
      query = localVariableQuery,
      requiresAuthentication = authenticated,
    )
    return request(localVariableConfig, null, authorization)
  }

  /**
   * Get on-sale products of a store.
   *
   * @param storeId StoreId
   * @param personalized Optional, sent as the personalized query parameter.
   * @param limit Optional, sent as the limit query parameter.
   * @param authorization Authorization passed on to the request.
   * @param swiftlyError Sent as the swiftlyerror query parameter.
   */
  
  suspend fun getOnSaleProducts(storeId: String?, personalized: Boolean? = null, limit: Int? = null, authorization: String? = null, swiftlyError: Boolean = false, authenticated: Boolean = false): com.caltano.platform.framework.outcome.Outcome<com.caltano.platform.net.client.SwiftlyHttpResponse, out Error> {
    val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
    // personalized is only sent when non-null. Its string form is "true" or "false", so a caller
    // passing false still sends the parameter.
    personalized?.apply { localVariableQuery["personalized"] = mutableListOf<String>("${personalized}") }
    // limit is only passed on when non-null. How the number is written into the map is left to
    // QueryParams.putSingleValue.
    limit?.apply { QueryParams.putSingleValue(limit, localVariableQuery, "limit") }
    val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
    QueryParams.putFlag(swiftlyError, localVariableQuery, "swiftlyerror")
    // String.replace inserts storeId verbatim with no escaping, so storeId must already be a
    // single valid path segment. For example, "12" gives
    // /product/api/v2/stores/12/products/onsale.
    val localVariableConfig = RequestConfig<Unit>(
      method = RequestMethod.GET,
      path = "/product/api/v2/stores/{storeId}/products/onsale".replace(
        "{" + "storeId" + "}",
        "$storeId"
      ),
      headers = localVariableHeaders,
      query = localVariableQuery,
      requiresAuthentication = authenticated,
    )
    return request(localVariableConfig, null, authorization)
  }

  /**
   * Get a product regardless of any store.
   *
   * @param productId productId
   * @param authorization Authorization passed on to the request.
   * @param swiftlyError Sent as the swiftlyerror query parameter.
   */
  
  suspend fun getProduct(productId: String, authorization: String? = null, swiftlyError: Boolean = false, authenticated: Boolean = false): com.caltano.platform.framework.outcome.Outcome<com.caltano.platform.net.client.SwiftlyHttpResponse, out Error> {
    val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
    val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
    QueryParams.putFlag(swiftlyError, localVariableQuery, "swiftlyerror")
    // productId is inserted as-is by replace, so an id containing '/' or '?' would change the path
    // or start a query. An empty productId yields "/product/api/v2/products/".
    val localVariableConfig = RequestConfig<Unit>(
      method = RequestMethod.GET,
      path = "/product/api/v2/products/{productId}".replace("{" + "productId" + "}", productId),
      headers = localVariableHeaders,
      query = localVariableQuery,
      requiresAuthentication = authenticated,
    )
    return request(localVariableConfig, null, authorization)
  }

  /**
   * Get a product at a store.
   *
   * @param productId productId
   * @param storeId StoreId
   * @param authorization Authorization passed on to the request.
   * @param swiftlyError Sent as the swiftlyerror query parameter.
   */
  
  suspend fun getProductWithStore(productId: String, storeId: String, authorization: String? = null, swiftlyError: Boolean = false, authenticated: Boolean = false): com.caltano.platform.framework.outcome.Outcome<com.caltano.platform.net.client.SwiftlyHttpResponse, out Error> {
    val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
    val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
    QueryParams.putFlag(swiftlyError, localVariableQuery, "swiftlyerror")
    // productId is substituted before storeId. If productId itself contained the literal text
    // "{storeId}", the second replace would rewrite that too. Keep the ids free of braces or swap
    // to a substitution that runs once per placeholder.
    val localVariableConfig = RequestConfig<Unit>(
      method = RequestMethod.GET,
      path = "/product/api/v2/stores/{storeId}/products/{productId}".replace("{" + "productId" + "}", productId).replace("{" + "storeId" + "}", storeId),
      headers = localVariableHeaders,
      query = localVariableQuery,
      requiresAuthentication = authenticated,
    )
    return request(localVariableConfig, null, authorization)
  }

  /**
   * Get products by ids regardless of any store.
   *
   * @param productIds Product ids, sent as the productIds query parameter.
   * @param authorization Authorization passed on to the request.
   * @param swiftlyError Sent as the swiftlyerror query parameter.
   */
  
  suspend fun getProducts(productIds: String, authorization: String? = null, swiftlyError: Boolean = false, authenticated: Boolean = false): com.caltano.platform.framework.outcome.Outcome<com.caltano.platform.net.client.SwiftlyHttpResponse, out Error> {
    val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
    productIds?.apply { localVariableQuery["productIds"] = mutableListOf<String>("$productIds") }
    val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
    QueryParams.putFlag(swiftlyError, localVariableQuery, "swiftlyerror")
    // Same path as getProduct without the trailing segment. The ids travel only in the query, so
    // this call needs no path substitution.
    val localVariableConfig = RequestConfig<Unit>(
      method = RequestMethod.GET,
      path = "/product/api/v2/products",
      headers = localVariableHeaders,
      query = localVariableQuery,
      requiresAuthentication = authenticated,
    )
    return request(localVariableConfig, null, authorization)
  }

  /**
   * Get all the products related to the specified coupon regardless of any store.
   *
   * @param couponId ID of the coupon related to a list of products.
   * @param authorization Authorization passed on to the request.
   * @param swiftlyError Sent as the swiftlyerror query parameter.
   */
  
  suspend fun getProductsByCoupon(couponId: String, authorization: String? = null, swiftlyError: Boolean = false, authenticated: Boolean = false): com.caltano.platform.framework.outcome.Outcome<com.caltano.platform.net.client.SwiftlyHttpResponse, out Error> {
    val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
    val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
    QueryParams.putFlag(swiftlyError, localVariableQuery, "swiftlyerror")
    // couponId is placed in the path unescaped, so it must be a single path segment.
    val localVariableConfig = RequestConfig<Unit>(
      method = RequestMethod.GET,
      path = "/product/api/v2/products/coupon/{couponId}".replace("{" + "couponId" + "}", couponId),
      headers = localVariableHeaders,
      query = localVariableQuery,
      requiresAuthentication = authenticated,
    )
    return request(localVariableConfig, null, authorization)
  }

  /**
   * Get all the products related to the specified coupon at a store.
   *
   * @param couponId ID of the coupon related to a list of products.
   * @param storeId StoreId
   * @param authorization Authorization passed on to the request.
   * @param swiftlyError Sent as the swiftlyerror query parameter.
   */
  
  suspend fun getProductsByCouponInStore(couponId: String, storeId: String, authorization: String? = null, swiftlyError: Boolean = false, authenticated: Boolean = false): com.caltano.platform.framework.outcome.Outcome<com.caltano.platform.net.client.SwiftlyHttpResponse, out Error> {
    val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
    val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
    QueryParams.putFlag(swiftlyError, localVariableQuery, "swiftlyerror")
    // couponId is substituted before storeId, so a couponId containing "{storeId}" would also be
    // rewritten by the second replace.
    val localVariableConfig = RequestConfig<Unit>(
      method = RequestMethod.GET,
      path = "/product/api/v2/stores/{storeId}/products/coupon/{couponId}".replace("{" + "couponId" + "}", couponId).replace("{" + "storeId" + "}", storeId),
      headers = localVariableHeaders,
      query = localVariableQuery,
      requiresAuthentication = authenticated,
    )
    return request(localVariableConfig, null, authorization)
  }

  /**
   * Get products by ids at a store.
   *
   * @param storeId StoreId
   * @param productIds Product ids, sent as the productIds query parameter.
   * @param authorization Authorization passed on to the request.
   * @param swiftlyError Sent as the swiftlyerror query parameter.
   */
  
  suspend fun getProductsWithStore(storeId: String, productIds: String, authorization: String? = null, swiftlyError: Boolean = false, authenticated: Boolean = false): com.caltano.platform.framework.outcome.Outcome<com.caltano.platform.net.client.SwiftlyHttpResponse, out Error> {
    val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
    productIds?.apply { localVariableQuery["productIds"] = mutableListOf<String>("$productIds") }
    val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
    QueryParams.putFlag(swiftlyError, localVariableQuery, "swiftlyerror")
    // storeId goes into the path and productIds into the query. As in getProducts, productIds is
    // always sent because it is non-null.
    val localVariableConfig = RequestConfig<Unit>(
      method = RequestMethod.GET,
      path = "/product/api/v2/stores/{storeId}/products".replace(
        "{" + "storeId" + "}",
        storeId
      ),
      headers = localVariableHeaders,
      query = localVariableQuery,
      requiresAuthentication = authenticated,
    )
    return request(localVariableConfig, null, authorization)
  }

  /**
   * Get product content by barcode.
   *
   * @param barcode Barcode placed in the request path.
   * @param authorization Authorization passed on to the request.
   * @param swiftlyError Sent as the swiftlyerror query parameter.
   */
  
  suspend fun scanBarcode(barcode: String, authorization: String? = null, swiftlyError: Boolean = false, authenticated: Boolean = false): com.caltano.platform.framework.outcome.Outcome<com.caltano.platform.net.client.SwiftlyHttpResponse, out Error> {
    val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
    val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
    QueryParams.putFlag(swiftlyError, localVariableQuery, "swiftlyerror")
    // The barcode is a path segment here, unlike scanBarcodes, where codes travel in the query. A
    // barcode with '/' would split the path.
    val localVariableConfig = RequestConfig<Unit>(
      method = RequestMethod.GET,
      path = "/product/api/v2/products/barcode/{barcode}".replace("{" + "barcode" + "}", barcode),
      headers = localVariableHeaders,
      query = localVariableQuery,
      requiresAuthentication = authenticated,
    )
    return request(localVariableConfig, null, authorization)
  }

  /**
   * Get product content by barcode at a store.
   *
   * @param barcode Barcode placed in the request path.
   * @param storeId StoreId
   * @param authorization Authorization passed on to the request.
   * @param swiftlyError Sent as the swiftlyerror query parameter.
   */
  
  suspend fun scanBarcodeWithStore(barcode: String, storeId: String, authorization: String? = null, swiftlyError: Boolean = false, authenticated: Boolean = false): com.caltano.platform.framework.outcome.Outcome<com.caltano.platform.net.client.SwiftlyHttpResponse, out Error> {
    val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
    val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
    QueryParams.putFlag(swiftlyError, localVariableQuery, "swiftlyerror")
    // barcode is substituted before storeId, so a barcode containing "{storeId}" would also be
    // rewritten by the storeId replace.
    val localVariableConfig = RequestConfig<Unit>(
      method = RequestMethod.GET,
      path = "/product/api/v2/stores/{storeId}/products/barcode/{barcode}".replace("{" + "barcode" + "}", barcode).replace("{" + "storeId" + "}", storeId),
      headers = localVariableHeaders,
      query = localVariableQuery,
      requiresAuthentication = authenticated,
    )
    return request(localVariableConfig, null, authorization)
  }

  /**
   * Scan and get product content of an array of barcodes.
   *
   * @param codes Barcodes, sent as the codes query parameter.
   * @param authorization Authorization passed on to the request.
   * @param swiftlyError Sent as the swiftlyerror query parameter.
   */
  
  suspend fun scanBarcodes(codes: String? = null, authorization: String? = null, swiftlyError: Boolean = false, authenticated: Boolean = false): com.caltano.platform.framework.outcome.Outcome<com.caltano.platform.net.client.SwiftlyHttpResponse, out Error> {
    val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
    // Omitted entirely when codes is null. With no codes parameter the request still goes to the
    // same path.
    codes?.apply { localVariableQuery["codes"] = mutableListOf<String>("$codes") }
    val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
    QueryParams.putFlag(swiftlyError, localVariableQuery, "swiftlyerror")
    val localVariableConfig = RequestConfig<Unit>(
      method = RequestMethod.GET,
      path = "/product/api/v2/products/barcodes",
      headers = localVariableHeaders,
      query = localVariableQuery,
      requiresAuthentication = authenticated,
    )
    return request(localVariableConfig, null, authorization)
  }

  /**
   * Scan and get product content of an array of barcodes at a store.
   *
   * @param storeId StoreId
   * @param codes Barcodes, sent as the codes query parameter.
   * @param options Optional sort order, sent as the sortBy query parameter.
   * @param authorization Authorization passed on to the request.
   * @param swiftlyError Sent as the swiftlyerror query parameter.
   */
  
  suspend fun scanBarcodesWithStore(storeId: String, codes: String? = null, options: com.caltano.platform.swiftlyservice.productcatalog.model.SortProductOptions? = null, authorization: String? = null, swiftlyError: Boolean = false, authenticated: Boolean = false): com.caltano.platform.framework.outcome.Outcome<com.caltano.platform.net.client.SwiftlyHttpResponse, out Error> {
    val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
    // codes and sortBy are each added only when non-null, so either or both can be absent from the
    // query.
    codes?.apply { localVariableQuery["codes"] = mutableListOf<String>("$codes") }
    // The sortBy value is whatever SortProductOptions.toString yields. Changing that toString
    // changes what is sent on the wire.
    options?.apply { localVariableQuery["sortBy"] = mutableListOf<String>("$options") }
    val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
    QueryParams.putFlag(swiftlyError, localVariableQuery, "swiftlyerror")
    val localVariableConfig = RequestConfig<Unit>(
      method = RequestMethod.GET,
      path = "/product/api/v2/stores/{storeId}/products/barcodes".replace("{" + "storeId" + "}", storeId),
      headers = localVariableHeaders,
      query = localVariableQuery,
      requiresAuthentication = authenticated,
    )
    return request(localVariableConfig, null, authorization)
  }

  /**
   * The response body is a bare JSON array, not an object with a "value" field. The custom
   * serializer maps the array straight onto value, so [{...},{...}] becomes
   * GetProductsResponse(value = two products) and [] gives an empty list.
   */
  @Serializable(with = GetProductsResponse.Companion::class)
  class GetProductsResponse(val value: List<Product>) {
    companion object : KSerializer<GetProductsResponse> {
      /**
       * Built once per companion object and reused for every decode and encode.
       */
      private val serializer = serializer<List<Product>>()

      /**
       * Reusing the list descriptor makes this type indistinguishable from List<Product> to the
       * format. Any format sees a plain list here.
       */
      override val descriptor: SerialDescriptor = serializer.descriptor

      override fun deserialize(decoder: Decoder): GetProductsResponse =
        GetProductsResponse(serializer.deserialize(decoder))

      override fun serialize(encoder: Encoder, obj: GetProductsResponse) {
        // Writes only the list, so encoding then decoding round-trips to an equal value list with
        // no wrapper object.
        serializer.serialize(encoder, obj.value)
      }
    }
  }

  /**
   * Same bare-array shape as GetProductsResponse, kept as its own type for the store-scoped call.
   */
  @Serializable(with = GetProductsWithStoreResponse.Companion::class)
  class GetProductsWithStoreResponse(val value: List<Product>) {
    companion object : KSerializer<GetProductsWithStoreResponse> {
      private val serializer = serializer<List<Product>>()

      override val descriptor: SerialDescriptor = serializer.descriptor

      override fun deserialize(decoder: Decoder): GetProductsWithStoreResponse =
        GetProductsWithStoreResponse(serializer.deserialize(decoder))

      override fun serialize(encoder: Encoder, obj: GetProductsWithStoreResponse) {
        serializer.serialize(encoder, obj.value)
      }
    }
  }

  /**
   * Bare array of products returned for a coupon, decoded straight into value.
   */
  @Serializable(with = GetProductsByCouponResponse.Companion::class)
  class GetProductsByCouponResponse(val value: List<Product>) {
    companion object : KSerializer<GetProductsByCouponResponse> {
      private val serializer = serializer<List<Product>>()

      override val descriptor: SerialDescriptor = serializer.descriptor

      override fun deserialize(decoder: Decoder): GetProductsByCouponResponse =
        GetProductsByCouponResponse(serializer.deserialize(decoder))

      override fun serialize(encoder: Encoder, obj: GetProductsByCouponResponse) {
        serializer.serialize(encoder, obj.value)
      }
    }
  }

  /**
   * Bare array of products for a coupon at a store, same mapping as the other list wrappers.
   */
  @Serializable(with = GetProductsByCouponInStoreResponse.Companion::class)
  class GetProductsByCouponInStoreResponse(val value: List<Product>) {
    companion object : KSerializer<GetProductsByCouponInStoreResponse> {
      private val serializer = serializer<List<Product>>()

      override val descriptor: SerialDescriptor = serializer.descriptor

      override fun deserialize(decoder: Decoder): GetProductsByCouponInStoreResponse =
        GetProductsByCouponInStoreResponse(serializer.deserialize(decoder))

      override fun serialize(encoder: Encoder, obj: GetProductsByCouponInStoreResponse) {
        serializer.serialize(encoder, obj.value)
      }
    }
  }

  /**
   * Bare array of products from the admin endpoint, decoded straight into value.
   */
  @Serializable(with = AdminGetProductsResponse.Companion::class)
  class AdminGetProductsResponse(val value: List<Product>) {
    companion object : KSerializer<AdminGetProductsResponse> {
      private val serializer = serializer<List<Product>>()

      override val descriptor: SerialDescriptor = serializer.descriptor

      override fun deserialize(decoder: Decoder): AdminGetProductsResponse =
        AdminGetProductsResponse(serializer.deserialize(decoder))

      override fun serialize(encoder: Encoder, obj: AdminGetProductsResponse) {
        serializer.serialize(encoder, obj.value)
      }
    }
  }

  /**
   * Element type is BarcodeMatch rather than Product, so a barcode response cannot be decoded with
   * the product wrappers. A body of [] gives an empty match list.
   */
  @Serializable(with = ScanBarcodesResponse.Companion::class)
  class ScanBarcodesResponse(val value: List<BarcodeMatch>) {
    companion object : KSerializer<ScanBarcodesResponse> {
      private val serializer = serializer<List<BarcodeMatch>>()

      override val descriptor: SerialDescriptor = serializer.descriptor

      override fun deserialize(decoder: Decoder): ScanBarcodesResponse =
        ScanBarcodesResponse(serializer.deserialize(decoder))

      override fun serialize(encoder: Encoder, obj: ScanBarcodesResponse) {
        serializer.serialize(encoder, obj.value)
      }
    }
  }

  /**
   * Bare array of BarcodeMatch for the store-scoped barcode scan.
   */
  @Serializable(with = ScanBarcodesWithStoreResponse.Companion::class)
  class ScanBarcodesWithStoreResponse(val value: List<BarcodeMatch>) {
    companion object : KSerializer<ScanBarcodesWithStoreResponse> {
      private val serializer = serializer<List<BarcodeMatch>>()

      override val descriptor: SerialDescriptor = serializer.descriptor

      override fun deserialize(decoder: Decoder): ScanBarcodesWithStoreResponse =
        ScanBarcodesWithStoreResponse(serializer.deserialize(decoder))

      override fun serialize(encoder: Encoder, obj: ScanBarcodesWithStoreResponse) {
        serializer.serialize(encoder, obj.value)
      }
    }
  }

  /**
   * Bare array of BarcodeMatch from the admin barcode scan.
   */
  @Serializable(with = AdminScanBarcodesResponse.Companion::class)
  class AdminScanBarcodesResponse(val value: List<BarcodeMatch>) {
    companion object : KSerializer<AdminScanBarcodesResponse> {
      private val serializer = serializer<List<BarcodeMatch>>()

      override val descriptor: SerialDescriptor = serializer.descriptor

      override fun deserialize(decoder: Decoder): AdminScanBarcodesResponse =
        AdminScanBarcodesResponse(serializer.deserialize(decoder))

      override fun serialize(encoder: Encoder, obj: AdminScanBarcodesResponse) {
        serializer.serialize(encoder, obj.value)
      }
    }
  }

  /**
   * Bare array of products on sale, decoded straight into value. A limit in the request does not
   * change this shape.
   */
  @Serializable(with = GetOnSaleProductsResponse.Companion::class)
  class GetOnSaleProductsResponse(val value: List<Product>) {
    companion object : KSerializer<GetOnSaleProductsResponse> {
      private val serializer = serializer<List<Product>>()

      override val descriptor: SerialDescriptor = serializer.descriptor

      override fun deserialize(decoder: Decoder): GetOnSaleProductsResponse =
        GetOnSaleProductsResponse(serializer.deserialize(decoder))

      override fun serialize(encoder: Encoder, obj: GetOnSaleProductsResponse) {
        serializer.serialize(encoder, obj.value)
      }
    }
  }
}
