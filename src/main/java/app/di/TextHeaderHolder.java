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

public final class TextHeaderHolder extends ScreenViewHolder {
    public final TextView contentTextView;
    
    public TextHeaderHolder(ScreenContext screenContext, View rootView, boolean displayStyle, int flags) {
        // Bit 4 of flags is passed to the superclass as a boolean.
        super(screenContext, rootView, (flags & 4) != 0);
        
        // When bit 8 of flags is set, the caller's displayStyle is ignored and the default
        // typeface is chosen.
        boolean displayStyle2 = (flags & 8) != 0 ? false : displayStyle;

        this.contentTextView = (TextView) rootView.findViewById(R.id.content_text_view);

        // Apply typeface
        // Resolved from the holder's own scope when it has one, otherwise from the root scope
        Object product = ((Object) this instanceof ScopeOwner
                ? ((ScopeOwner) (Object) this).getScope()
                : DiContext.INSTANCE.get().scopes.rootScope)
                .get(JvmClassMappingKt.getKotlinClass(Analytics.class), null, null);
        TypefaceSet config = ((Analytics)product).getConfig();
        Typeface defaultTypeface = displayStyle2 ? config.displayTypeface : config.defaultTypeface;
        this.result.setTypeface(defaultTypeface);
    }
}
