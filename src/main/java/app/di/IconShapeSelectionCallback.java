package app.di;

import android.content.SharedPreferences;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The icon shape sheet's selection callback: the chosen shape (an item key 1 to 4) and the reshape
 * switch (key Integer.MIN_VALUE, present when on) are stored where the shape service
 * (PrefsPairStore) reads them, which redraws the icons when they change. A shape that was not
 * picked keeps the one the sheet opened with.
 */
public final class IconShapeSelectionCallback extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final int initialShape;
    public final boolean initialReshape;
    public final SharedPreferences preferences;
    public final IconShapeProvider provider;

    public IconShapeSelectionCallback(int initialShape, boolean initialReshape, SharedPreferences preferences, IconShapeProvider provider) {
        super(2);
        this.initialShape = initialShape;
        this.initialReshape = initialReshape;
        this.preferences = preferences;
        this.provider = provider;
    }

    @Override
    public final Unit invoke(Object sheet, Object selection) {
        Collection<?> keys = (Collection<?>) selection;
        int shape = initialShape;
        for (Object key : keys) {
            if (key instanceof Integer && (Integer) key >= 1 && (Integer) key <= 4) {
                shape = (Integer) key;
            }
        }
        boolean reshape = keys.contains(Integer.MIN_VALUE);
        SharedPreferences.Editor editor = preferences.edit();
        if (shape != provider.labelFactory.getIconShape()) {
            editor.putInt("dralalio.launcher.key.ICON_SHAPE", shape);
        }
        if (reshape != initialReshape) {
            editor.putBoolean("dralalio.launcher.key.RESHAPE_NON_ADAPTIVE_ICONS", reshape);
        }
        editor.apply();
        return Unit.INSTANCE;
    }
}
