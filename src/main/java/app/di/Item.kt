package app.di

import android.widget.TextView

/** An item of a presenter's list (ItemClickListener): a tap on its row goes to its presenter's handler. */
class Item {
    /** What binds the items' rows: [handler] gets the tapped item with its text view (ItemClickListener). */
    class Presenter(@JvmField val handler: (Item, TextView) -> Unit)
}
