/*
 * Holds a text together with the link spans found in it, and builds platform TextLinks.Request
 * objects. TextLink checks each span's bounds and entity scores when it is built and wraps the
 * scores in a WeightSorter. RequestBuilder copies the text into a SpannedString and turns its
 * locales and entity configuration into a request, passing null for any part it lacks. The outer
 * object exposes its links only through an unmodifiable view.
 */
package app.di;

import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.text.SpannedString;
import android.view.textclassifier.TextLinks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

@Deprecated
public final class TextLinksCompat {
    public static final int DEFAULT_FLAGS = 0;
    public final CharSequence text;
    public final List<TextLink> links;

    static {
        Executors.newFixedThreadPool(1);
        new Handler(Looper.getMainLooper());
    }

    @Deprecated
    public static final class TextLink {
        public final int start;
        public final int end;
        public final WeightSorter entityScores;

        public TextLink(
                int start,
                int end,
                Map<String, Float> entityScores) {
            // getClass() throws NullPointerException when entityScores is null, so a missing map
            // fails before the other checks run.
            entityScores.getClass();
            // These checks ask for at least one scored entity and for start no greater than end;
            // an empty span, with start equal to end, passes.
            Checks.require(!entityScores.isEmpty());
            Checks.require(start <= end);
            this.start = start;
            this.end = end;
            this.entityScores = new WeightSorter(entityScores);
        }

        @Override
        public final String toString() {
            return String.format(Locale.US, "TextLink{start=%s, end=%s, entityScores=%s}", start, end, entityScores);
        }
    }

    @Deprecated
    public static final class RequestBuilder {
        public final SpannedString text;
        public final LocaleHolder locales;
        public final EntityConfigs.Builder entityConfig;

        public RequestBuilder(CharSequence text) {
            this.text = SpannedString.valueOf(text);
            // locales is final and set to null here, so build2 always passes null as the default
            // locales.
            this.locales = null;
            this.entityConfig = new EntityConfigs.Builder();
        }

        /**
         * Each optional part maps to null when it is absent, and the entity configuration is built
         * fresh on every call.
         */
        public final TextLinks.Request build2() {
            TextLinks.Request.Builder builder = new TextLinks.Request.Builder(this.text)
                .setDefaultLocales(this.locales == null ? null : (LocaleList) this.locales.localeList.get())
                .setEntityConfig(this.entityConfig == null ? null : this.entityConfig.build());

            return builder.build();
        }
    }

    public TextLinksCompat(CharSequence fullText, ArrayList links) {
        this.text = fullText;
        // The list is wrapped, not copied, so later changes to the passed ArrayList show through
        // the links field.
        this.links = Collections.unmodifiableList(links);
    }

    @Override
    public final String toString() {
        return String.format(Locale.US, "TextLinks{fullText=%s, links=%s}", this.text, this.links);
    }
}
