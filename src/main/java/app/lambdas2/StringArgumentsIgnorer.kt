/*
 * Takes one required and two nullable strings and ignores all three.
 */
package app.lambdas2

class StringArgumentsIgnorer : (String, String?, String?) -> Unit {
    override fun invoke(p1: String, p2: String?, p3: String?) {
        
    }
}
