/*
 * Turns a page's visible state into LiveData that a floating action button can observe, and
 * colours that button on request. update copies the toolbar state, the drawable with its tint, and
 * the enabled flag into three LiveData holders, but only while the state is visible. applyTint
 * then reads the latest tintData and asks TintResolver for an image tint and background colour
 * pair. isTintSuppressed decides whether the freshly built drawable reaches tintData at all.
 */
package app.di;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AuthProvider implements FabTintBinder
{
    public static final TintResolver Companion = new TintResolver();

    public final PageLoader owner;
    public final MutableLiveData<ToolbarState> visibilityData;
    public final MutableLiveData<TintedDrawable> tintData;
    public final MutableLiveData<Boolean> enabledData;

    /**
     * When true, update publishes null to tintData, and applyTint then returns early.
     */
    public boolean isTintSuppressed;
    /**
     * Updated on every visible update even while suppressed, so it always holds the drawable built
     * from the latest state.
     */
    public TintedDrawable tintedDrawable;

    /** The togglesearchfabinternal command's (J36) name for {@link #update}: the page's toolbar and button drawn anew. */
    public final void refresh(AppModule state) {
        update(state);
    }

    public final void update(AppModule state)
    {

        {
            // A state that is not visible changes nothing, so observers keep the values from the
            // last visible state.
            if(state.isVisible()) {

                ToolbarState toolbarState = state.getToolbarState();

                MutableLiveData<ToolbarState> visibilityData = this.visibilityData;

                // Comparing first means setValue, and the observer notification that comes with
                // it, happens only when the toolbar state actually changed.
                if(!Intrinsics.areEqual(visibilityData.getValue(), toolbarState))
                {
                    visibilityData.setValue(toolbarState);
                }

                Drawable drawable = state.getDrawable();

                // A missing drawable yields null, which then flows into tintData and makes
                // applyTint a no-op.
                TintedDrawable tintedDrawable = drawable == null ? null : new TintedDrawable(drawable, state.getTint());

                this.tintedDrawable = tintedDrawable;

                TintedDrawable tintData = !isTintSuppressed ? tintedDrawable : null;

                MutableLiveData<TintedDrawable> tintDataState = this.tintData;

                if(!Intrinsics.areEqual(tintDataState.getValue(), tintData))
                {
                    tintDataState.setValue(tintData);
                }

                // Unlike the two values above, this is set on every visible update without an
                // equality check, so observers hear about it even when the flag is unchanged.
                enabledData.setValue(state.isEnabled());

            }

        }

    }

    public final void applyTint(FloatingActionButton button, TintSpec tintSpec)
    {
        TintedDrawable value = tintData.getValue();

        if(value == null)
        {
            return;
        }

        Context context = button.getContext();

        // A null pair, which resolve returns when tintSpec is null, leaves the button as it is.
        Pair colors = TintResolver.resolve(value, tintSpec, context);

        if(colors == null)
        {
            return;
        }

        // The pair holds the image tint first and the background colour second, as resolve builds
        // it.
        int tint = ((Number) colors.getFirst()).intValue();
        int background = ((Number) colors.getSecond()).intValue();

        value.image.setTint(tint);

        // A zero background colour leaves the button's background tint untouched.
        if(background != 0)
        {
            ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(background));
        }
    }

    public AuthProvider(PageLoader host)
    {
        this.owner = host;
        visibilityData = new MutableLiveData<>();
        tintData = new MutableLiveData<>();
        enabledData = new MutableLiveData<>();
    }

    public final static class TintResolver
    {

        /**
         * A drawable that blends in with the background takes both colours straight from tintSpec.
         * Otherwise the image is tinted white, and the background comes from the theme's
         * primaryColorAgainstWhite attribute, with 0 as the default when the theme lacks it.
         */
        public static Pair resolve(TintedDrawable tintedDrawable, TintSpec tintSpec, Context context)
        {
            Pair tintPair = null;

            if(tintSpec != null)
            {
                if (tintedDrawable.blendInWithBackground)
                {
                    tintPair = new Pair(tintSpec.tint, tintSpec.fallback);
                }
                else {
                    TypedArray attributes = context.obtainStyledAttributes(new int[] {
                        R.attr.primaryColorAgainstWhite
                    });

                    try {
                        Pair<Integer,Integer> colors = new Pair(ContextCompat.getColor(context,R.color.white) ,
                            attributes.getColor(
                                0,
                                0
                            )
                        );

                        tintPair = colors;

                    } finally {
                        // Recycling in finally returns the TypedArray even if reading a colour
                        // throws.
                        attributes.recycle();
                    }

                }

            }


            return tintPair;
        }

    }

}
