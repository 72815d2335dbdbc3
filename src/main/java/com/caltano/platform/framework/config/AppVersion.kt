package com.caltano.platform.framework.config

/** A version such as "4.12.0": three numbers delimited by dots, compared number by number. */
data class AppVersion(val major: Int, val minor: Int, val patch: Int) : Comparable<AppVersion> {
    override fun compareTo(other: AppVersion): Int =
        compareValuesBy(this, other, AppVersion::major, AppVersion::minor, AppVersion::patch)

    override fun toString(): String = "$major.$minor.$patch"
}

/** This string as an [AppVersion], or null when it is not three numbers delimited by dots. */
fun String.asAppVersionOrNull(): AppVersion? {
    val parts = split('.')
    if (parts.size != 3) return null
    val numbers = parts.map { it.toIntOrNull()?.takeIf { n -> n >= 0 } ?: return null }
    return AppVersion(numbers[0], numbers[1], numbers[2])
}

/** Build details shown next to the version on internal builds; [cp] names the configuration package. */
data class SwiftlyConfiguration(val cp: String = "")
