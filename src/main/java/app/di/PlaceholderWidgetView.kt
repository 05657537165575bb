package app.di

import android.content.Context

/**
 * What the widget host keeps under an app widget id before the host listens: it shows nothing of
 * the provider yet, and the next lookup replaces it with a real widget view.
 */
class PlaceholderWidgetView(context: Context) : AdvanceableAppWidgetView(context)
