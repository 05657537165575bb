/*
 * Holds a floating action button, a drawable and an AuthProvider, and when invoked puts the
 * drawable on the button and then tints the button with the colour from the provider's owner.
 */
package app.di;

import kotlin.jvm.internal.Lambda;

import android.graphics.drawable.Drawable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FabDrawableTask extends Lambda implements Function0 {
    public final FloatingActionButton button;
    public final Drawable drawable;
    public final AuthProvider callback;

    public FabDrawableTask(FloatingActionButton button, Drawable drawable, AuthProvider callback) {
        super(0);
        this.button = button;
        this.drawable = drawable;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // The icon is replaced before applyTint runs, so the tint call always follows the new
        // drawable.
        this.button.setImageDrawable(drawable);
        callback.applyTint(this.button, callback.owner.getTint());
        return Unit.INSTANCE;
    }
}
