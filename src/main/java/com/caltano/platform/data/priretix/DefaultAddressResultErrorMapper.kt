package com.caltano.platform.data.priretix

import com.caltano.platform.domain.priretix.model.Address
import com.caltano.platform.domain.priretix.model.AddressResult
import com.caltano.platform.domain.priretix.model.InvalidAddressReason
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.swiftlyservice.shoppingcart.model.AddressComponent
import com.caltano.platform.swiftlyservice.shoppingcart.model.AddressValidationResponse
import com.caltano.platform.swiftlyservice.shoppingcart.model.ValidationStatus
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal object DefaultAddressResultErrorMapper {
  private fun getAddressValidationStatus(response: AddressValidationResponse): AddressResult =
    when (response.status) {
      ValidationStatus.invalid ->
        AddressResult.NotValid(
          reasons = response.invalidComponents.map { errorDetails ->
            InvalidAddressReason(
              component = when (errorDetails.component) {
                AddressComponent.first_line -> InvalidAddressReason.AddressComponent.STREET
                AddressComponent.city -> InvalidAddressReason.AddressComponent.CITY
                AddressComponent.state -> InvalidAddressReason.AddressComponent.STATE
                AddressComponent.postal_code -> InvalidAddressReason.AddressComponent.POSTAL_CODE
              },
              description = errorDetails.reason,
            )
          },
        )

      // Unverified gives NotValid with an empty reason list, so no component can be pointed to.
      ValidationStatus.unverified -> AddressResult.NotValid(reasons = listOf())
      ValidationStatus.verified -> AddressResult.Ok(address = null)
      // Partially verified turns each suggested address into a Suggestion entry, in response
      // order.
      ValidationStatus.partially_verified ->
        AddressResult.Suggestion(
          suggestions = response.suggestedAddresses.map { addressData ->
            Address(
              firstLine = addressData.firstLine,
              city = addressData.city,
              state = addressData.state,
              postalCode = addressData.postalCode,
            )
          },
        )
    }

  /**
   * Returns the same error instance it was given, mutated in place when an address result can be
   * attached.
   */
  fun mapError(error: Error) = error.apply {
    // Only request errors with code "2011" are parsed for an address validation payload; all
    // others pass through unchanged.
    if (error is Error.Request && error.errorCode == "2011") {
      try {
        // A missing payload leaves the error without an address result.
        val payload = error.additionalData?.body ?: return@apply
        // Unknown keys are ignored and parsing is lenient, so extra or loosely formatted fields do
        // not fail the decode.
        val response: AddressValidationResponse =
          Json { ignoreUnknownKeys = true; isLenient = true }.decodeFromString(payload)

        val addressResult = getAddressValidationStatus(response)
        error.additionalData?.data = addressResult
      } catch (e: Exception) {
        // An unparsable payload leaves the error unchanged
        return@apply
      }
    }
  }
}
