package app.di

import android.os.UserHandle

/**
 * An icon pack's drawable for one app component, as ComponentIconResolver finds it in the pack's
 * appfilter table: the pack, its drawable name, and the component's package and class (and user).
 */
class IconPackIcon(
    val iconPack: IconPack,
    val drawableName: String,
    val packageName: String,
    val className: String,
    val user: UserHandle?
) {
    companion object {
        fun create(iconPack: IconPack, drawableName: String, packageName: String, className: String, user: UserHandle?) =
            IconPackIcon(iconPack, drawableName, packageName, className, user)
    }
}
