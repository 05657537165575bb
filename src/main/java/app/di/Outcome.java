/*
 * Abstract result type with two variants, Success and Failure, and each variant supplies its own
 * serializer().
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public abstract class Outcome {
    public abstract KSerializer serializer();

    public static final class Success extends Outcome {
        @Override
        public final KSerializer serializer() {
            throw null;
        }
    }

    public static final class Failure extends Outcome {
        @Override
        public final boolean equals(Object o) {
            // Equality depends only on the argument being a Failure and on StringUtils2.equal
            // called with two nulls; no fields are compared.
            if (o instanceof Failure) {
                if (Intrinsics.areEqual((Object) null, (Object) null)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            throw null;
        }

        @Override
        public final KSerializer serializer() {
            return null;
        }
    }
}
