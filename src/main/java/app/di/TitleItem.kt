package app.di

import android.content.Context

/**
 * A text-only row of a page (the yearly usage page's estimates notice and its Niagara title), shown in
 * the text-only tile (view type 14, TitleTileHolder). Its text is made from the holder's context when
 * the row binds, since a text with an inline icon can only be made with a context.
 */
class TitleItem(private val title: (Context) -> Any) : ListItem(14, IdGenerator.nextId()) {
    override fun onBind(holder: ItemViewHolder) {
        require(holder is TitleTileHolder)
        val text = title(holder.context)
        holder.textView.text = text as? CharSequence ?: text.toString()
    }
}
