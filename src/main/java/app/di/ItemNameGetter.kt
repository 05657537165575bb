/*
 * Maps an icon pack CategoryItem to its name; any other argument throws ClassCastException.
 */
package app.di

import app.di.IconPack.CategoryItem as IconEntry

object ItemNameGetter : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        val entry = p1 as IconEntry
        return entry.name
    }
}
