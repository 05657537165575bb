package app.di

import java.text.Normalizer

/** A typed query as it is sent to a search engine: Unicode NFC, runs of spaces as one, trimmed. */
fun normalize(text: CharSequence): CharSequence =
    Normalizer.normalize(text, Normalizer.Form.NFC).trim().replace(Regex("\\s+"), " ")
