package app.di;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of view type 2, FixedHeightItem's spacer: a bare view as wide as the list, whose height
 * the item sets when it binds. Like the padding tiles it is built without the screen's tile callbacks.
 */
public class ServiceTileHolder extends ItemViewHolder {

    public ServiceTileHolder(final ItemMoveCallbacks screen, final RecyclerView recyclerView,
            final IconLoader binding) {
        super(screen, spacer(recyclerView), false);
    }

    private static View spacer(final RecyclerView recyclerView) {
        final View view = new View(recyclerView.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return view;
    }
}
