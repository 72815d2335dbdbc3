/*
 * Predicate that accepts configuration triples whose first element equals the given key.
 */
package app.debugmenu2

internal class FirstElementMatcher(
    private val key: String,
) : (Triple<String, String, Any>) -> Boolean {
    override fun invoke(triple: Triple<String, String, Any>): Boolean = triple.first == key
}
