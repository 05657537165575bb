package app.di

/** The icon assistant's controller as EnableAssistantIcon names it: the icon repository (as in IconOverviewPage). */
typealias IconAssistantController = app.DataRepository
