package app.di

import android.content.Context
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.ItemInfo

/**
 * A search page row that runs an action when tapped (a web suggestion's link, OpenUrlItem; the
 * contacts permission request, ContactsPermissionAction): a title, an optional second line and an
 * optional icon, shown by SecondaryTextTileHolder (view type 22). A tap on an enabled row runs
 * [launch].
 */
abstract class ItemAction2(
    @JvmField val title: CharSequence,
    @JvmField val subtitle: CharSequence? = null,
    @JvmField val iconRes: Int? = null,
    id: Long = IdGenerator.nextId(),
    @JvmField val enabled: Boolean = true,
    @JvmField val context: Context,
    @JvmField val cache: CacheStore4,
) : ListItem(22, id) {

    /**
     * The Java form with the defaults mask: each set bit (the parameter's index) takes the default
     * instead of the given value (1 subtitle: none, 2 icon: none, 3 id: a new one, 4 enabled: true).
     */
    constructor(
        title: CharSequence, subtitle: CharSequence?, iconRes: Int?, id: Long, enabled: Boolean,
        context: Context, cache: CacheStore4, defaults: Int,
    ) : this(
        title,
        if (defaults and 2 != 0) null else subtitle,
        if (defaults and 4 != 0) null else iconRes,
        if (defaults and 8 != 0) IdGenerator.nextId() else id,
        defaults and 16 != 0 || enabled,
        context,
        cache,
    )

    /** Runs the row's action; [item] is the item the action is about, null for a row of its own. */
    abstract fun launch(callback: ActionCallback, item: ItemInfo?, view: View?)

    open fun isEnabled(): Boolean = enabled

    override fun onClick(host: ActionCallback, holder: ItemViewHolder, view: View) {
        if (isEnabled()) {
            launch(host, null, view)
        }
    }

    override fun onBind(holder: ItemViewHolder) {
        require(holder is SecondaryTextTileHolder) { "Failed requirement for $holder" }
        holder.headerTextView.text = title
        holder.headerTextView.visibility = View.VISIBLE
        holder.textView.text = subtitle
        holder.textView.visibility = if (subtitle != null) View.VISIBLE else View.GONE
        val icon = iconRes?.let { AppCompatResources.getDrawable(context, it) }
        holder.iconImageView.setImageDrawable(icon)
        holder.iconImageView.visibility = if (icon != null) View.VISIBLE else View.GONE
    }
}
