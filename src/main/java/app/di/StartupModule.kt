package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

/** Bindings of what LauncherBootstrap injects that the app's module files do not register. */
object StartupModule {
    @JvmField
    val module: Module = module {
        single { DatabaseCleanup(get(), get(), get()) }
    }
}
