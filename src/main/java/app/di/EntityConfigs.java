/*
 * A deprecated abstract base for producing text links, with a guard against running on the main
 * thread and a nested Builder that turns its entity lists and flag into a platform
 * TextClassifier.EntityConfig. The Builder's lists are fixed empty lists, and its only constructor
 * sets the flag to true. buildEntityConfig therefore chooses between the API 29+ builder and the
 * older static factories by platform version alone.
 */
package app.di;

import android.os.Build;
import android.os.Looper;
import android.view.textclassifier.TextClassifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Deprecated
public abstract class EntityConfigs {

    /**
     * Throws when the calling thread's looper is the main looper; a background thread with no
     * looper gets null from myLooper and passes.
     */
    public static void assertNotOnMainThread() {
        Looper mainLooper = Looper.getMainLooper();
        if (Looper.myLooper() == mainLooper) {
            throw new IllegalStateException("Must not be on main thread");
        }
    }

    public abstract TextClassifierLinks generateClassifierLinks(TextClassifierLinks.RequestBuilder builder);

    public abstract TextLinksCompat generateLinks(TextLinksCompat.RequestBuilder builder);

    @Deprecated
    public final static class Builder {

        public final List<String> includedTypes = Collections.emptyList();
        public final List<String> excludedTypes = Collections.emptyList();
        public final List<String> hints = Collections.emptyList();
        public final boolean includeTypesFromTextClassifier;

        public Builder() {
            includeTypesFromTextClassifier = true;
        }

        public final TextClassifier.EntityConfig buildEntityConfig() {
            int sdk = Build.VERSION.SDK_INT;
            List<String> hints = this.hints;
            List<String> includedTypes = this.includedTypes;
            List<String> excludedTypes = this.excludedTypes;
            boolean includeTypesFromTextClassifier = this.includeTypesFromTextClassifier;
            // From API 29 the EntityConfig.Builder takes all four settings directly, while older
            // releases only offer the static factories below.
            if (sdk >= 29) {
                return new TextClassifier.EntityConfig.Builder().setIncludedTypes(includedTypes).setExcludedTypes(excludedTypes).setHints(hints).includeTypesFromTextClassifier(includeTypesFromTextClassifier).build();
            }
            TextClassifier.EntityConfig config;
            if (includeTypesFromTextClassifier) {
                config = TextClassifier.EntityConfig.create(hints, includedTypes, excludedTypes);
            } else {
                SimpleArraySet<String> types = new SimpleArraySet<>(0);
                if (includedTypes != null) {
                    types.addAll(includedTypes);
                }
                types.removeAll(excludedTypes);
                config = TextClassifier.EntityConfig.createWithExplicitEntityList(new ArrayList<>(types));
            }
            return config;
        }
    }
}
