package app.cashback.lambdas

/**
 * Both arguments are ignored; invoking it only evaluates flag and returns Unit.
 */
internal class UnusedVarHandler : Function2<String, Boolean, Unit> {
    override fun invoke(unusedVar: String, flag: Boolean) {
        flag
        return
    }
}
