package dralalio.launcher.dialog

/**
 * The dialog host under the name its Kotlin callers give it (`DialogManager.show(host) { ... }`,
 * a `DialogManager` constructor argument): the app's [DialogHost].
 */
typealias DialogManager = DialogHost
