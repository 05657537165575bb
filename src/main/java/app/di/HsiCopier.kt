package app.di

/**
 * Copies of the home screen's rows ("Hsi"s; HomeScreen takes each row it shows as a copy): a new row
 * for the same item, of the same type, place (an icon row's section and position) and style, so that
 * the screen marks its own copy (labels hidden) and a replaced row is bound again (its app's icon
 * changed) while the row the provider built stays as it was.
 */
object HsiCopier {

    /** A copy of a provider's row (the home's item rows are icon rows: ErrorCodeEvent, TextItem2). */
    fun copyItem(row: ListItem): ListItem = copyIcon(row as TextItem2)

    /** A copy of an icon row, with its marks (the hidden label) kept. */
    fun copyIcon(row: TextItem2): TextItem2 {
        val base: ListItem = row
        val copy = if (row is ErrorCodeEvent) {
            ErrorCodeEvent(base.viewType, row.mode, row.index, row.item, row.style)
        } else {
            TextItem2(base.viewType, row.item, base.itemId, row.style)
        }
        copy.flags = row.flags
        return copy
    }
}
