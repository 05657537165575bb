/*
 * Holds one shared Kotlin function object that takes a Context and returns the keyword search icon
 * drawable, loaded through AppCompatResources.
 */
package app.di;

import android.content.Context;

import androidx.appcompat.content.res.AppCompatResources;

import dralalio.launcher.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The icon of the Google Translate keyword search engine ({@link SearchEngineCatalog}): the translate mark.
 */
public final class GoogleTranslateContextFunction extends Lambda implements Function1 {
    public static final GoogleTranslateContextFunction INSTANCE = new GoogleTranslateContextFunction();

    public GoogleTranslateContextFunction() {
        // Arity 1 tells Kotlin's Lambda base that this function takes one argument, matching
        // Function1.
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // A caller passing anything other than a Context gets a ClassCastException here.
        Context context = (Context) o;
        return AppCompatResources.getDrawable(context, R.drawable.ic_keyword_translate);
    }
}
