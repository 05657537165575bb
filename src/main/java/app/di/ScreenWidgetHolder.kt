package app.di

/**
 * The settings page a row's widget belongs to: the icon size slider (SliderPreference) gives the
 * look page its haptic tick, icon reload and analytics through it.
 */
class ScreenWidgetHolder(val screen: ComponentRegistry) : SliderPreference.WidgetHolder
