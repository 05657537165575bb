package app.di

/**
 * The free-trial notice under a plan's price: [NoNotice] no trial is offered, [Days] a free trial
 * of that many days, [Forever] the trial was already used (the plan is paid from the first day).
 */
sealed class PeriodInfo {
    object NoNotice : PeriodInfo() {
        /** The object as PurchaseMapperKt (Java) names it. */
        @JvmField
        val instance: NoNotice = this
    }

    object Forever : PeriodInfo() {
        /** The object as PurchaseMapperKt (Java) names it. */
        @JvmField
        val instance: Forever = this
    }
    data class Days(@JvmField val days: Int) : PeriodInfo()
}
