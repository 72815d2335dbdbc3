package com.caltano.platform.domain.store.model

/** Whether a store is open at a given local time, worked out from its weekly hours. */
public enum class StoreOpenState {
    OpenNow,
    OpenNowWithinYesterdaysTime,
    Open24hrs,
    ClosingSoon,
    ClosedNow,
    ClosedAllDay,
    Unknown,
}
