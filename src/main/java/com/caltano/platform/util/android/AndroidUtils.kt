package com.caltano.platform.util.android

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.caltano.platform.util.SwiftlyNumberFormatter
import com.caltano.platform.util.coordinates.SwiftlyLatLong
import java.text.NumberFormat
import java.util.Locale

/** Groups digits the device's way: 12500 → "12,500". */
class AndroidSwiftlyNumberFormatter : SwiftlyNumberFormatter {
    override fun formatNumber(number: Int): String = NumberFormat.getIntegerInstance().format(number)
}

/** A language code, such as "es", as the language's name in the device's language. */
class AndroidLanguageFormatter {
    fun format(language: String): String =
        Locale.forLanguageTag(language).getDisplayLanguage(Locale.getDefault()).ifEmpty { language }
}

/** Starts calls; its [context] launches the dialer. */
class AndroidPhoneNumberAction(val context: Context)

/**
 * Opens directions to a place in a map app the shopper picks. The Apple Maps label has no app on
 * Android; the chooser offers every installed map app, Google Maps and Waze among them.
 */
class AndroidMapDirections(private val context: Context) {
    fun launchMapDirections(
        coordinates: SwiftlyLatLong,
        mapsAppsTitle: String,
        mapsAppsBody: String,
        mapsAppsApple: String,
        mapsAppsGoogle: String,
        mapsAppsWaze: String,
        cancel: String,
    ) {
        val place = "${coordinates.latitude},${coordinates.longitude}"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$place?q=$place"))
        context.startActivity(
            Intent.createChooser(intent, mapsAppsTitle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}
