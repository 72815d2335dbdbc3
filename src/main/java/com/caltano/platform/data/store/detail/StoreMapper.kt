/*
 * Converts the stores API model into domain store details. Each weekly hours entry is paired with
 * its date in the coming week, today included, and is replaced by a special-hours entry for that
 * date when one exists. Department hours use the weekly entries only. Location falls back to the
 * system time zone when the zone id is rejected, and to zero coordinates and empty strings when
 * values are missing. Service weekdays map one-to-one to java.time.DayOfWeek.
 */
package com.caltano.platform.data.store.detail

import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.domain.store.model.DailyHours
import com.caltano.platform.domain.store.model.DailyHoursType
import com.caltano.platform.domain.store.model.OperationalHours
import com.caltano.platform.domain.store.model.StoreDepartment
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.domain.store.model.StorePhoneNumber
import com.caltano.platform.domain.store.model.StoreWebLink
import com.caltano.platform.domain.store.model.fromName
import com.caltano.platform.domain.store.model.StoreLocation as DomainStoreLocation
import com.caltano.platform.swiftlyservice.stores.model.DayOfWeek as SwiftlyServiceDayOfWeek
import com.caltano.platform.swiftlyservice.stores.model.OperationalHours as SwiftlyServiceOperationalHours
import com.caltano.platform.swiftlyservice.stores.model.StoreInformation
import com.caltano.platform.swiftlyservice.stores.model.StoreLocation
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.platform.util.coordinates.SwiftlyLatLong
import java.util.UUID
import java.time.DayOfWeek
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.plus

fun SwiftlyServiceOperationalHours.toStoreHoursDomain(
    today: LocalDate
): OperationalHours =
    OperationalHours(
        LinkedHashMap(weekly
            .associate { weekly ->
                val offset = (weekly.day.ordinal - today.dayOfWeek.ordinal + 7) % 7
                // The offset is an ordinal difference wrapped forward, e.g. ordinal 1 with
                // today at 4 gives today plus 4 days.
                val date = today.plus(offset, DateTimeUnit.DAY)
                // The first special entry whose date matches wins, but the key stays the weekly
                // day. A special date with no weekly entry for its weekday is never emitted, and a
                // special without open times yields null open and close times.
                special.firstOrNull { it.date == date }
                    ?.let { special ->
                        toDayOfWeek(weekly.day) to
                            DailyHours(
                                type = DailyHoursType.fromName(special.daily.type),
                                openTime = special.daily.open?.open,
                                closeTime = special.daily.open?.close,
                                isSpecialHours = true
                            )
                    } ?: (
                    toDayOfWeek(weekly.day) to
                        DailyHours(
                            type = DailyHoursType.fromName(weekly.daily.type),
                            openTime = weekly.daily.open?.open,
                            closeTime = weekly.daily.open?.close,
                            isSpecialHours = false
                        )
                    )
            })
    )

/**
 * Special hours are never applied to departments, and a repeated day keeps its last weekly entry.
 */
fun SwiftlyServiceOperationalHours.toDepartmentHoursDomain(): OperationalHours =
    OperationalHours(
        LinkedHashMap(weekly.associate { weekly ->
            toDayOfWeek(weekly.day) to
                DailyHours(
                    type = DailyHoursType.fromName(weekly.daily.type),
                    openTime = weekly.daily.open?.open,
                    closeTime = weekly.daily.open?.close,
                    isSpecialHours = false
                )
        })
    )

fun StoreLocation.toDomain(): DomainStoreLocation =
    DomainStoreLocation(
        address1 = address1,
        city = city,
        timezone =
            try {
                // TimeZone.of throws on an id it does not recognise, and the catch then falls back
                // to the device's zone.
                TimeZone.of(timezone)
            } catch (_: Exception) {
                TimeZone.currentSystemDefault()
            },
        postalCode = postalCode,
        latLong = SwiftlyLatLong(latitude = latitude ?: 0.0, longitude = longitude ?: 0.0),
        state = state ?: "",
        country = country ?: ""
    )

/**
 * Hours are resolved against today's date from [timeProvider]. waysToShop values that WaysToShop
 * does not know are dropped, phone numbers get a random id each time, and a missing darkStore is false.
 */
internal fun StoreInformation.toDomain(timeProvider: SystemTimeProvider): StoreDetailV2 =
    StoreDetailV2(
        storeId = storeId,
        displayName = displayName,
        location = location.toDomain(),
        phoneNumbers = phoneNumbers.map { StorePhoneNumber(UUID.randomUUID().toString(), it.value, it.description) },
        hours = hours.toStoreHoursDomain(Instant.fromEpochMilliseconds(timeProvider.currentTimeMillis()).toLocalDateTime(TimeZone.currentSystemDefault()).date),
        amenities = amenities,
        payments = payments,
        waysToShop = waysToShop.mapNotNull { WaysToShop.fromValue(it) },
        departments = departments.map { StoreDepartment(it.displayName, it.hours.toDepartmentHoursDomain(), it.description) },
        webLinks = webLinks.map { StoreWebLink(it.name, it.url) },
        languages = languages,
        darkStore = darkStore ?: false,
    )

/**
 * The when has no else branch, so a new value in the service enum stops compilation here until it
 * is mapped.
 */
private fun toDayOfWeek(week: SwiftlyServiceDayOfWeek): DayOfWeek =
    when (week) {
        SwiftlyServiceDayOfWeek.MONDAY -> DayOfWeek.MONDAY
        SwiftlyServiceDayOfWeek.TUESDAY -> DayOfWeek.TUESDAY
        SwiftlyServiceDayOfWeek.WEDNESDAY -> DayOfWeek.WEDNESDAY
        SwiftlyServiceDayOfWeek.THURSDAY -> DayOfWeek.THURSDAY
        SwiftlyServiceDayOfWeek.FRIDAY -> DayOfWeek.FRIDAY
        SwiftlyServiceDayOfWeek.SATURDAY -> DayOfWeek.SATURDAY
        SwiftlyServiceDayOfWeek.SUNDAY -> DayOfWeek.SUNDAY
    }
