package unnamed

import android.content.res.Resources
import com.caltano.platform.framework.strings.`R$plurals`

/** Resolves a plural string by its resource name, through the ids held in [R$plurals]. */
object PluralsResolver {
    /**
     * The quantity string of the plural named [name] for [count], formatted with [args]. An unknown
     * name throws NoSuchFieldException.
     */
    fun getStringValue(name: String, count: Int, vararg args: Any, resources: Resources): String {
        val id = `R$plurals`::class.java.getField(name).getInt(null)
        return resources.getQuantityString(id, count, *args)
    }
}
