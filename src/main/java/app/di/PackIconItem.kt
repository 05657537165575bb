/*
 * Shows one drawable of an icon pack as a list tile. Binding sets the entry's name at once and
 * looks the drawable up by name in the pack's resources on the IO dispatcher. A tap hands the
 * entry to onSelect, and diffing counts two tiles as the same content only when their entries are
 * equal.
 */
package app.di

import android.content.res.Resources
import android.view.View
import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A tile of the pack icon page (SuggestionSearchItem): the pack's drawable and its name; a tap picks it ([onSelect]). */
class PackIconItem(
    private val entry: CustomIconEntry,
    private val pack: PackageResources,
    private val onSelect: (CustomIconEntry) -> Unit,
) : ListItem(AppIconItem.VIEW_TYPE, entry.key.hashCode().toLong()) {

    override fun onBind(holder: ItemViewHolder) {
        require(holder is IconHeaderViewHolder)
        holder.headerTextView.text = entry.iconName
        holder.bindIcon(null) {
            withContext(Dispatchers.IO) {
                try {
                    // getIdentifier returns 0 when the pack has no drawable of that name, so the
                    // loader yields null instead of failing.
                    val id = pack.resources.getIdentifier(entry.key, "drawable", pack.packageName)
                    if (id == 0) null else ResourcesCompat.getDrawable(pack.resources, id, null)
                } catch (e: Resources.NotFoundException) {
                    null
                }
            }
        }
    }

    override fun onClick(callback: ActionCallback, holder: ItemViewHolder, view: View) = onSelect(entry)

    override fun hasSameContent(other: ListItem): Boolean =
        super.hasSameContent(other) && other is PackIconItem && other.entry == entry
}
