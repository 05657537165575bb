package app.di

import java.io.File

/** Orders font files by name, ignoring case. */
class FileComparator : Comparator<File> {
    override fun compare(first: File, second: File): Int = first.name.compareTo(second.name, ignoreCase = true)
}
