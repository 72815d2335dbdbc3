/*
 * Works out whether a store is open at this moment from a weekly map of daily hours and the
 * store's local time. Times become seconds of the day. Any close time or current time that falls
 * after midnight is moved one day later, so that plain comparisons still order them. Today's hours
 * are checked first. If the time is early morning and today's hours don't cover it, yesterday's
 * hours are checked for a window that runs past midnight.
 */
package com.caltano.platform.ui.priretix.presentation.api.util

import com.caltano.platform.domain.store.model.DailyHours
import com.caltano.platform.domain.store.model.DailyHoursType
import com.caltano.platform.domain.store.model.StoreOpenState
import java.time.DayOfWeek
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

public fun Map<DayOfWeek, DailyHours?>.getStoreNowOpenState(nowAtStore: LocalDateTime): StoreOpenState {
    // A missing day or null hours give a null type, which the else branch maps to Unknown.
    val todaysHours = this[nowAtStore.dayOfWeek]

    when (todaysHours?.type) {
        DailyHoursType.OPEN -> {
            val openTime = todaysHours.openTime
            val closeTime = todaysHours.closeTime
            // A missing or empty open or close time gives Unknown, not ClosedNow.
            if (openTime.isNullOrEmpty() || closeTime.isNullOrEmpty()) {
                return StoreOpenState.Unknown
            } else {
                // Parsing expects ISO time text such as "09:00". A malformed string throws here
                // and is not caught in this function.
                val parsedOpenTime = LocalTime.parse(openTime)
                val parsedCloseTime = LocalTime.parse(closeTime)
                val openTimeSeconds = parsedOpenTime.toSecondOfDay()
                // A close at hour 0, or earlier than the opening, means the store closes after
                // midnight, so the close moves into the next day. For 09:00–02:00, open is 32400
                // and close is 7200 + 86400 = 93600. For 08:00–00:00, close is 86400.
                val closeTimeSeconds =
                    if (parsedCloseTime.hour == 0 || (parsedCloseTime.hour > 0 && parsedCloseTime.toSecondOfDay() < openTimeSeconds)) {
                        parsedCloseTime.toSecondOfDay() + SECONDS_PER_DAY
                    } else {
                        parsedCloseTime.toSecondOfDay()
                    }
                // Early-morning times shift the same way. With a 09:00 opening, 01:00 becomes
                // 90000, which falls inside an overnight window that closes at 93600.
                val storeTimeSeconds =
                    if (nowAtStore.time.hour == 0 || nowAtStore.time.toSecondOfDay() < openTimeSeconds) {
                        nowAtStore.time.toSecondOfDay() + SECONDS_PER_DAY
                    } else {
                        nowAtStore.time.toSecondOfDay()
                    }

                // If within 1 hour of close time
                if (closeTimeSeconds - SECONDS_PER_HOUR <= storeTimeSeconds && storeTimeSeconds < closeTimeSeconds) {
                    // The final hour before closing takes precedence. For example, 16:30 against
                    // 09:00–17:00 is 59400, which lies between 57600 and 61200.
                    return StoreOpenState.ClosingSoon
                } else if (openTimeSeconds <= storeTimeSeconds && storeTimeSeconds < closeTimeSeconds - SECONDS_PER_HOUR) {
                    // Together with ClosingSoon this covers opening through closing. A time that
                    // matches neither goes on to the yesterday check or to ClosedNow.
                    return StoreOpenState.OpenNow
                } else if ((nowAtStore.time.hour == 0 && nowAtStore.time.minute > 0) ||
                    (nowAtStore.time.hour > 0 && nowAtStore.time.toSecondOfDay() < openTimeSeconds)
                ) {
                    // if current time is midnight onwards until open time = check yesterday if was open until midnight
                    val yesterdayDayOfWeek = getYesterdayDayOfWeek(nowAtStore)
                    // This branch is reached from 00:01 until today's opening. During the 00:00
                    // minute it is skipped, because the minute must be above zero.
                    if (yesterdayDayOfWeek != null) {
                        val yesterdaysHours = this[yesterdayDayOfWeek]
                        if (yesterdaysHours?.type == DailyHoursType.OPEN) {
                            val yesterdaysOpenTime = yesterdaysHours.openTime
                            val yesterdaysCloseTime = yesterdaysHours.closeTime

                            if (!yesterdaysOpenTime.isNullOrEmpty() && !yesterdaysCloseTime.isNullOrEmpty()) {
                                val yesterdaysLocalOpenTime = LocalTime.parse(yesterdaysOpenTime)
                                val yesterdaysLocalCloseTime = LocalTime.parse(yesterdaysCloseTime)

                                // Only an overnight window from yesterday, one that closes at hour
                                // 0 or earlier than it opened, can still cover an early-morning
                                // time.
                                if (yesterdaysLocalCloseTime.hour == 0 ||
                                    (
                                        yesterdaysLocalCloseTime.hour > 0 &&
                                            yesterdaysLocalCloseTime.toSecondOfDay() < yesterdaysLocalOpenTime.toSecondOfDay()
                                        ) // yesterday's close time is past midnight (ie. 9am-2am)
                                ) {
                                    // The outer condition already holds here, so a day is always
                                    // added to the close.
                                    val yesterdaysCloseTimeConverted =
                                        if (yesterdaysLocalCloseTime.hour == 0 ||
                                            (
                                                yesterdaysLocalCloseTime.hour > 0 &&
                                                    yesterdaysLocalCloseTime.toSecondOfDay() < yesterdaysLocalOpenTime.toSecondOfDay()
                                                )
                                        ) {
                                            yesterdaysLocalCloseTime.toSecondOfDay() + SECONDS_PER_DAY
                                        } else {
                                            yesterdaysLocalCloseTime.toSecondOfDay()
                                        }
                                    // The current time moves onto yesterday's extended scale. With
                                    // yesterday's hours 09:00–02:00 (close 93600) and today's
                                    // hours 09:00–17:00, 01:00 becomes 90000, giving ClosingSoon,
                                    // and 00:30 becomes 88200, giving OpenNowWithinYesterdaysTime.
                                    val currentTimeConverted = nowAtStore.time.toSecondOfDay() + SECONDS_PER_DAY

                                    // If within 1 hour of close time
                                    if (yesterdaysCloseTimeConverted - SECONDS_PER_HOUR <= currentTimeConverted &&
                                        currentTimeConverted < yesterdaysCloseTimeConverted
                                    ) {
                                        return StoreOpenState.ClosingSoon
                                    } else if (SECONDS_PER_DAY <= currentTimeConverted &&
                                        currentTimeConverted < yesterdaysCloseTimeConverted - SECONDS_PER_HOUR
                                    ) {
                                        // The lower bound always holds, because the shifted time
                                        // is at least 86400.
                                        return StoreOpenState.OpenNowWithinYesterdaysTime
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        DailyHoursType.CLOSED -> {
            return StoreOpenState.ClosedAllDay
        }
        DailyHoursType.OPEN_24_HOURS -> {
            return StoreOpenState.Open24hrs
        }
        else -> {
            return StoreOpenState.Unknown
        }
    }

    // Reached when today is OPEN but no window matched: after closing, or before opening with no
    // overnight window from yesterday.
    return StoreOpenState.ClosedNow
}

/**
 * Monday (ordinal 0) wraps to Sunday (ordinal 6). Every result in the range 0–6 matches an entry.
 */
public fun getYesterdayDayOfWeek(nowAtStore: LocalDateTime): DayOfWeek? {
    // Wrap from the first day of the week back to the last one
    var yesterdayOrdinal = nowAtStore.dayOfWeek.ordinal - 1
    if (yesterdayOrdinal < 0) {
        yesterdayOrdinal = 6
    }
    return DayOfWeek.entries.firstOrNull { it.ordinal == yesterdayOrdinal }
}

private const val SECONDS_PER_HOUR = 3600
/**
 * Adding one day's seconds pushes after-midnight times past the 0–86399 range of toSecondOfDay, so
 * they sort after same-day times.
 */
private const val SECONDS_PER_DAY = 86400
