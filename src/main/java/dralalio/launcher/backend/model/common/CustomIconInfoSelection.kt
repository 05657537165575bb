package dralalio.launcher.backend.model.common

/**
 * A custom icon pick as CustomIconUploadWorker names its parts: the backend's [CustomIconInfo]
 * (the app's component, the icon's resource and package, the pack it was picked from as
 * [version], the launcher's pack and the flags).
 */
fun CustomIconInfo(
    packageName: String,
    className: String,
    resourceName: String?,
    iconPackPackage: String?,
    launcherIPPN: String?,
    flags: Int,
    version: String?,
): CustomIconInfo = CustomIconInfo(packageName, className, resourceName, iconPackPackage, version, launcherIPPN, flags)
