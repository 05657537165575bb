/*
 * View holder that inflates the home tile tip layout into the recycler view, sizes its icon for
 * the launcher screen and exposes the layout's button as an underlined TextView.
 */
package app.di;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

public final class HomeTileTipViewHolder extends IconHeaderViewHolder {
    public final TextView button;

    public HomeTileTipViewHolder(ItemMoveCallbacks callbacks, RecyclerView recyclerView) {
        super(callbacks, ViewUtilsKt.inflateLayout(recyclerView, R.layout.home_tile_tip), IconSizeType.LAUNCHER_SCREEN, true);
        View buttonView = this.itemView.findViewById(R.id.button);
        // The cast needs the view with id button to be a TextView, otherwise construction fails
        // with ClassCastException.
        TextView textView = (TextView) buttonView;
        // underline the button text
        textView.setPaintFlags(textView.getPaintFlags() | 8);
        this.button = textView;
    }

    @Override
    public final String toString() {
        super.toString();
        // Returns the same fixed text for every instance, whatever its state.
        return "Tvh{Aivh(t=***)}";
    }
}
