package dralalio.launcher.notification

/*
 * Names that the notification access helper gives to classes that stand under other names.
 */

/**
 * The cancel button of the access onboarding (showAccessOnboarding's `DialogLambda(this)`): the
 * compiled suspend action, started without a completion of its own.
 */
fun DialogLambda(helper: NotificationAccessHelper) = RegistryUpdateSuspendLambda(helper, null)
