package app.di

class NotificationResolver(
    private val component: KoinAware,
) : () -> Any? {
    override fun invoke(): Any? {
        return component.get<AppListViewModel>()
    }
}
