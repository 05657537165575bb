package app.di

import java.io.File

/** The stored session's file (UserDataLoader, WriteUserDataLambda): the session token as UTF-8 text. */
object TextFiles {
    @JvmStatic
    fun read(file: File): String = file.readText(Charsets.UTF_8)

    @JvmStatic
    fun write(file: File, text: String) = file.writeText(text, Charsets.UTF_8)
}
