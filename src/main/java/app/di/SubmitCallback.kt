package app.di

import java.util.regex.Pattern

/** What the e-mail dialog accepts as an address: the whole text matches [pattern]. */
class SubmitCallback(
	private val pattern: Pattern,
) {
	fun matches(text: CharSequence): Boolean = pattern.matcher(text).matches()
}
