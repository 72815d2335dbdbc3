/*
 * Wraps an existing Resources and passes each overridden lookup to it, so the wrapper answers as
 * the wrapped object does. The one change is a paired lookup for the Google app id string.
 * getIdentifier hands out a fixed sentinel id for that name, and the one-argument getString turns
 * that sentinel into the application id from the runtime Google services config. Callers therefore
 * reach the special branch only with the id that getIdentifier returned. The superclass is built
 * from the wrapped object's assets, metrics and configuration, while configuration reads and
 * updates go straight to the wrapped instance.
 */
package com.caltano.platform.app

import android.content.res.AssetFileDescriptor
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.Movie
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import com.caltano.platform.app.external.AndroidFirebaseNativeSdk
import java.io.IOException
import java.io.InputStream
import org.xmlpull.v1.XmlPullParserException

/**
 * Resources wrapper to add a workaround to use string resource processed by firebase
 */
class FirebaseResourcesWrapper(private val wrapped: Resources) : Resources(
    wrapped.assets,
    wrapped.displayMetrics,
    wrapped.configuration
) {

    /**
     * Quantity text, like the other getters below, does not recognise the sentinel id and hands it
     * to wrapped as is.
     */
    @Throws(Resources.NotFoundException::class)
    override fun getQuantityText(id: Int, quantity: Int): CharSequence {
        return wrapped.getQuantityText(id, quantity)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getString(id: Int): String {
        // Must equal the value getIdentifier returns for google_app_id; change both together or
        // the lookup pair stops matching.
        val googleAppIdSentinel = 1999999999

        // Example: getIdentifier("google_app_id", "string", pkg) yields 1999999999, and
        // getString(1999999999) then returns the config's applicationId without reading any
        // packaged resource.
        if (id == googleAppIdSentinel) {
            // The app id is read from the runtime Google services config, not from a packaged
            // string resource. A null applicationId raises IllegalArgumentException (an unassigned
            // config UninitializedPropertyAccessException) rather than Resources.NotFoundException,
            // so callers that catch only the latter will not handle it.
            return AndroidFirebaseNativeSdk.googleServicesConfig.applicationId
                ?: throw IllegalArgumentException("Google app id not found. Firebase Analytics will not work.")
        }

        // Any other id, including one that does not exist, is looked up in wrapped, which raises
        // Resources.NotFoundException for an unknown id.
        return wrapped.getString(id)
    }

    /**
     * The formatting overload does not check the sentinel, so getString(1999999999, arg) is
     * forwarded to wrapped rather than returning the app id.
     */
    @Throws(Resources.NotFoundException::class)
    override fun getString(id: Int, vararg formatArgs: Any?): String {
        return wrapped.getString(id, *formatArgs)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String {
        return wrapped.getQuantityString(id, quantity, *formatArgs)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getQuantityString(id: Int, quantity: Int): String {
        return wrapped.getQuantityString(id, quantity)
    }

    override fun getText(id: Int, def: CharSequence): CharSequence {
        return wrapped.getText(id, def)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getTextArray(id: Int): Array<CharSequence> {
        return wrapped.getTextArray(id)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getStringArray(id: Int): Array<String> {
        return wrapped.getStringArray(id)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getIntArray(id: Int): IntArray {
        return wrapped.getIntArray(id)
    }

    @Throws(Resources.NotFoundException::class)
    override fun obtainTypedArray(id: Int): TypedArray {
        return wrapped.obtainTypedArray(id)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getDimension(id: Int): Float {
        return wrapped.getDimension(id)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getDimensionPixelOffset(id: Int): Int {
        return wrapped.getDimensionPixelOffset(id)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getDimensionPixelSize(id: Int): Int {
        return wrapped.getDimensionPixelSize(id)
    }

    override fun getFraction(id: Int, base: Int, pbase: Int): Float {
        return wrapped.getFraction(id, base, pbase)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getDrawable(id: Int): Drawable {
        return wrapped.getDrawable(id)
    }

    /**
     * The nullable result passes through from wrapped unchanged.
     */
    @Throws(Resources.NotFoundException::class)
    override fun getDrawableForDensity(id: Int, density: Int): Drawable? {
        return wrapped.getDrawableForDensity(id, density)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getMovie(id: Int): Movie {
        return wrapped.getMovie(id)
    }

    /**
     * The theme-less color lookup stays deprecated to match the overridden platform method and
     * forwards to the same deprecated call on wrapped.
     */
    @Deprecated("Deprecated in Java")
    @Throws(Resources.NotFoundException::class)
    override fun getColor(id: Int): Int {
        return wrapped.getColor(id)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getColorStateList(id: Int): ColorStateList {
        return wrapped.getColorStateList(id)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getBoolean(id: Int): Boolean {
        return wrapped.getBoolean(id)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getInteger(id: Int): Int {
        return wrapped.getInteger(id)
    }

    override fun getFloat(id: Int): Float {
        return wrapped.getFloat(id)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getLayout(id: Int): XmlResourceParser {
        return wrapped.getLayout(id)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getAnimation(id: Int): XmlResourceParser {
        return wrapped.getAnimation(id)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getXml(id: Int): XmlResourceParser {
        return wrapped.getXml(id)
    }

    /**
     * Streams and file descriptors opened here come from wrapped and must be closed by the caller
     * as usual.
     */
    @Throws(Resources.NotFoundException::class)
    override fun openRawResource(id: Int): InputStream {
        return wrapped.openRawResource(id)
    }

    @Throws(Resources.NotFoundException::class)
    override fun openRawResource(id: Int, value: TypedValue): InputStream {
        return wrapped.openRawResource(id, value)
    }

    @Throws(Resources.NotFoundException::class)
    override fun openRawResourceFd(id: Int): AssetFileDescriptor {
        return wrapped.openRawResourceFd(id)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getValue(id: Int, outValue: TypedValue, resolveRefs: Boolean) {
        wrapped.getValue(id, outValue, resolveRefs)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getValueForDensity(id: Int, density: Int, outValue: TypedValue, resolveRefs: Boolean) {
        wrapped.getValueForDensity(id, density, outValue, resolveRefs)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getValue(name: String, outValue: TypedValue, resolveRefs: Boolean) {
        wrapped.getValue(name, outValue, resolveRefs)
    }

    /**
     * Bundle parsing fills outBundle in place through wrapped, and XML errors propagate as thrown.
     */
    @Throws(XmlPullParserException::class)
    override fun parseBundleExtra(tagName: String, attrs: AttributeSet, outBundle: Bundle) {
        wrapped.parseBundleExtra(tagName, attrs, outBundle)
    }

    @Throws(XmlPullParserException::class, IOException::class)
    override fun parseBundleExtras(parser: XmlResourceParser, outBundle: Bundle) {
        wrapped.parseBundleExtras(parser, outBundle)
    }

    /**
     * A match needs both the exact name google_app_id and the defType string; defPackage is
     * ignored on that path, so the sentinel is returned for any package. A combined name such as
     * "string/google_app_id" with an empty defType does not match and goes to wrapped.
     */
    override fun getIdentifier(name: String, defType: String, defPackage: String): Int {
        return if ("google_app_id" == name && "string" == defType) {
            1999999999
        } else {
            wrapped.getIdentifier(name, defType, defPackage)
        }
    }

    /**
     * Name lookups do not know the sentinel, which is passed to wrapped as is.
     */
    @Throws(Resources.NotFoundException::class)
    override fun getResourceName(id: Int): String {
        return wrapped.getResourceName(id)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getResourcePackageName(id: Int): String {
        return wrapped.getResourcePackageName(id)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getResourceTypeName(id: Int): String {
        return wrapped.getResourceTypeName(id)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getResourceEntryName(id: Int): String {
        return wrapped.getResourceEntryName(id)
    }

    /**
     * Once construction is done, every configuration change is applied to wrapped, and
     * getConfiguration and getDisplayMetrics read it back from there.
     */
    override fun updateConfiguration(config: Configuration, metrics: DisplayMetrics) {
        // The field can still be unset while the superclass constructor runs
        wrapped?.updateConfiguration(config, metrics) ?: return
    }

    /**
     * Reads come from wrapped rather than from the values handed to the superclass constructor, so
     * they reflect later updates made on wrapped.
     */
    override fun getDisplayMetrics(): DisplayMetrics {
        return wrapped.displayMetrics
    }

    override fun getConfiguration(): Configuration {
        return wrapped.configuration
    }

    override fun obtainAttributes(set: AttributeSet, attrs: IntArray): TypedArray {
        return wrapped.obtainAttributes(set, attrs)
    }

    /**
     * Themed lookups forward the theme, which may be null, unchanged to wrapped.
     */
    @Throws(Resources.NotFoundException::class)
    override fun getColor(id: Int, theme: Theme?): Int {
        return wrapped.getColor(id, theme)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getColorStateList(id: Int, theme: Theme?): ColorStateList {
        return wrapped.getColorStateList(id, theme)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getDrawable(id: Int, theme: Theme?): Drawable {
        return wrapped.getDrawable(id, theme)
    }

    override fun getDrawableForDensity(id: Int, density: Int, theme: Theme?): Drawable? {
        return wrapped.getDrawableForDensity(id, density, theme)
    }

    @Throws(Resources.NotFoundException::class)
    override fun getFont(id: Int): Typeface {
        return wrapped.getFont(id)
    }
}
