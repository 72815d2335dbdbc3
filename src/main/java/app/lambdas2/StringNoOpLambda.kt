package app.lambdas2

// Shared no-op lambda class over strings; both variants do nothing.
class StringNoOpLambda(@JvmField val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val variant = this.variant
        // The cast runs before the branch, so every variant rejects non-String input.
        val text = p1 as String
        return when (variant) {
            0 -> Unit
            else -> Unit
        }
    }
}
