package app.di

/**
 * The state of one entry of an icon list, as IconEntryFactory (a `() -> IconEntryState`, the form a lazy
 * initializer or a state holder's factory takes) makes it fresh for each entry. The first commit reads none of
 * its members, so it declares none.
 */
class IconEntryState
