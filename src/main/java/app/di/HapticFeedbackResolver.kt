package app.di

class HapticFeedbackResolver(
    private val component: KoinAware,
) : () -> Any? {
    override fun invoke(): Any? {
        return component.get<HapticFeedback2>()
    }
}
