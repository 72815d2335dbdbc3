/*
 * Wraps a String in curly braces, so abc becomes {abc}; a non-String throws ClassCastException.
 */
package app.mapping3

class BraceWrapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = "{${value as String}}"
}
