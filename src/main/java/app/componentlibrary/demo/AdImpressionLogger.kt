/*
 * Prints the impression id on every impression event, discarding the detail and extra arguments.
 */
package app.componentlibrary.demo

internal class AdImpressionLogger : (String, String?, String?) -> Unit {
    override fun invoke(adImpressionId: String, detail: String?, extra: String?) {
        println("onImpressionEvent $adImpressionId")
    }
}
