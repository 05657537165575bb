/*
 * Binds a header row's text view and sets a typeface from the Analytics config, choosing either
 * the display face or the default face.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;

public final class TextHeaderHolder extends ItemViewHolder {
    public final TextView contentTextView;
    /** The headline's title (view type 27, InfoSettingsItem): the content text. */
    public final TextView titleView;
    /** The headline's subtitle under the title (view type 27); absent from the total usage row. */
    public final TextView subtitleView;
    /** The total usage row's duration (view type 38, TextItem): the content text. */
    public final TextView durationView;
    /** The total usage row's label under the duration (view type 38); absent from the headline. */
    public final TextView labelView;
    
    public TextHeaderHolder(ItemMoveCallbacks screenContext, View rootView, boolean displayStyle, int flags) {
        // Bit 4 of flags is passed to the superclass as a boolean.
        super(screenContext, rootView, (flags & 4) != 0);
        
        // When bit 8 of flags is set, the caller's displayStyle is ignored and the default
        // typeface is chosen.
        boolean displayStyle2 = (flags & 8) != 0 ? false : displayStyle;

        this.contentTextView = (TextView) rootView.findViewById(R.id.content_text_view);
        this.titleView = this.contentTextView;
        this.subtitleView = (TextView) rootView.findViewById(R.id.subtitle_text_view);
        this.durationView = this.contentTextView;
        this.labelView = (TextView) rootView.findViewById(R.id.label_text_view);

        // Apply typeface
        // Resolved from the holder's own scope when it has one, otherwise from the root scope
        Object product = ((Object) this instanceof KoinScopeComponent
                ? ((KoinScopeComponent) (Object) this).getScope()
                : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                .get(JvmClassMappingKt.getKotlinClass(ClockSource2.class), null, null);
        TypefaceSet config = ((ClockSource2) product).getFontSet();
        Typeface defaultTypeface = displayStyle2 ? config.displayTypeface : config.defaultTypeface;
        this.contentTextView.setTypeface(defaultTypeface);
    }
}
