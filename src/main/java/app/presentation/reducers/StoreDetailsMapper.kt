/*
 * Applies the held payload according to variant. It sets SKUs on a FlyerCouponModelState, sets the
 * user location on store-details state, builds a StoreDetailV2 domain model from a
 * StoreInformation response, or stores a changed password on LordaRelModelState. Both the
 * payload's meaning and the expected input type depend on variant. Both are cast without checks,
 * so a mismatch throws ClassCastException.
 */
package app.presentation.reducers

import com.caltano.platform.data.store.detail.DefaultStoreDetailRemoteDataSource
import com.caltano.platform.data.store.detail.toDepartmentHoursDomain
import com.caltano.platform.data.store.detail.toDomain
import com.caltano.platform.data.store.detail.toStoreHoursDomain
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.domain.store.model.StoreDepartment
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.domain.store.model.StorePhoneNumber
import com.caltano.platform.domain.store.model.StoreWebLink
import com.caltano.platform.feature.priretix.presentation.storedetails.DefaultStoreDetailsViewModelV2
import com.caltano.platform.feature.identity.presentation.lordarel.DefaultLordaRelViewModel
import com.caltano.platform.feature.identity.presentation.lordarel.LordaRelIntent
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponModelState
import com.caltano.platform.swiftlyservice.stores.model.StoreInformation
import com.caltano.platform.util.coordinates.SwiftlyLatLong
import com.caltano.platform.util.date.toLocalDate
import java.util.UUID

@Suppress("UNCHECKED_CAST")
class StoreDetailsMapper(
    private val payload: Any,
    private val variant: Int
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any =
        when (variant) {
            // Because of type erasure, the List<String> cast only checks that payload is a List; a
            // wrong element type fails later, when an element is read.
            0 -> (state as FlyerCouponModelState).copy(skus = payload as List<String>)

            // The nullable cast lets a null payload clear the stored location.
            1 -> (state as DefaultStoreDetailsViewModelV2.StoreDetailsModelStateV2).copy(userLatLong = payload as SwiftlyLatLong?)

            2 -> {
                val storeInformation = state as StoreInformation
                (payload as DefaultStoreDetailRemoteDataSource).run {
                    // Values for which WaysToShop.fromValue returns null are dropped by
                    // mapNotNull, and a missing darkStore flag defaults to false.
                    @Suppress("ktlint:standard:max-line-length")
                    StoreDetailV2(
                        storeId = storeInformation.storeId,
                        displayName = storeInformation.displayName,
                        location = storeInformation.location.toDomain(),
                        phoneNumbers = storeInformation.phoneNumbers.map {
                            // Each phone number gets a fresh random UUID, so mapping the same
                            // store twice produces different ids.
                            StorePhoneNumber(
                                id = UUID.randomUUID().toString(),
                                value = it.value,
                                description = it.description,
                            )
                        },
                        hours = storeInformation.hours.toStoreHoursDomain(
                            today = timeProvider.now(useDatePrecision = true).toLocalDate(),
                        ),
                        amenities = storeInformation.amenities,
                        payments = storeInformation.payments,
                        waysToShop = storeInformation.waysToShop.mapNotNull { WaysToShop.fromValue(it) },
                        departments = storeInformation.departments.map { department ->
                            StoreDepartment(
                                displayName = department.displayName,
                                hours = department.hours.toDepartmentHoursDomain(),
                                description = department.description,
                            )
                        },
                        webLinks = storeInformation.webLinks.map { link ->
                            StoreWebLink(
                                name = link.name,
                                url = link.url,
                            )
                        },
                        languages = storeInformation.languages,
                        darkStore = storeInformation.darkStore ?: false,
                    )
                }
            }

            else -> {
                val withLog = state as DefaultLordaRelViewModel.LordaRelModelState
                // The password comes from the OnPasswordChanged intent's text, and any common
                // error is cleared at the same time.
                val event = (payload as LordaRelIntent.OnPasswordChanged).text
                withLog.copy(
                    commonState = withLog.commonState.copy(error = null),
                    password = event,
                )
            }
        }
}
