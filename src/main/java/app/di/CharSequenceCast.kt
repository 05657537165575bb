/*
 * Exposes a function value that casts its argument to CharSequence, failing on any other type.
 */
package app.di

internal val CharSequenceCast: (Any?) -> CharSequence = { it as CharSequence }
