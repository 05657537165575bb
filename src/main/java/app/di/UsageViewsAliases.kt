package app.di

import dralalio.launcher.dialog.DialogBuilder

// Names the usage views (J81: LastWeekUsageAction) give to the dialog builder's and the text's members.

/** The dialog's message text, selectable when [selectable] (no links): the builder's setMessage. */
fun DialogBuilder.addExplanation(message: CharSequence, selectable: Boolean) = setMessage(message, false, selectable)

/** The collected text as a String. */
fun StringBuilder.toText(): String = toString()
