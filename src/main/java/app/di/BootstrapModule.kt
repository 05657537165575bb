package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Bindings of what LauncherBootstrap resolves that the app's module files do not register and that
 * come with the home model (the card channels).
 */
object BootstrapModule {
    @JvmField
    val module: Module = module {
        single { NewYearUsageTip(get(), get(), get(), get()) }
        single { AppError(get(), get()) }
    }
}
