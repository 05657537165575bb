package app.di

/**
 * The sections of the home rows (a row's [MediaActionListener.section], HomeScreen's OrderedHsi), in their order
 * on the home screen. The enum was shrunk to its ordinal, so a section is that int; of its entries the one the
 * code names is here: the most used apps (AppSuggestions' rows; the favourites' rows are section 11).
 */
object HsiSection {
    const val MOST_USED = 13
}
