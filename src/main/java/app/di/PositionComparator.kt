/*
 * Orders elements by WidgetGroup position; any other element throws ClassCastException.
 */
package app.di

class PositionComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as WidgetGroup).position, (o2 as WidgetGroup).position)
    }
}
