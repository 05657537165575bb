/*
 * Supplies a drawable from a Context as a Kotlin one-argument function, kept as one shared
 * instance.
 */
package app.di;

import android.content.Context;

import androidx.appcompat.content.res.AppCompatResources;

import dralalio.launcher.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The icon of the YouTube keyword search engine ({@link SearchEngineCatalog}): the YouTube mark.
 */
public final class YouTubeContextFunction extends Lambda implements Function1 {
    public static final YouTubeContextFunction INSTANCE = new YouTubeContextFunction();

    public YouTubeContextFunction() {
        // The 1 is the arity that Kotlin's Lambda reports for this function.
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a Context; anything else throws ClassCastException.
        Context context = (Context) o;
        return AppCompatResources.getDrawable(context, R.drawable.ic_keyword_youtube);
    }
}
