/*
 * Reads one JSON element inside a DeepRecursiveScope by dispatching on the lexer's next token to
 * the literal, array or object reader; any other token fails with an error.
 */
package app.di

import kotlin.DeepRecursiveScope
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.JsonTreeReader

/**
 * Reads and parses a JSON element from the reader.
 */
suspend fun DeepRecursiveScope<Unit, JsonElement>.readElement(reader: JsonTreeReader): JsonElement {
    return when (reader.lexer.peekNextToken()) {
        1.toByte() -> reader.readLiteral(true)
        0.toByte() -> reader.readLiteral(false)
        8.toByte() -> reader.readArray()
        6.toByte() -> with(reader) { readObject() }
        else -> JsonErrors.fail(reader.lexer, "Can't begin reading element, unexpected token")
    }
}
