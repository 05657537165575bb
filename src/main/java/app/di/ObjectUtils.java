/*
 * Small object helpers: a null-tolerant equality test and a builder that renders an object as its
 * simple class name followed by name=value entries in braces, in the order they were added.
 */
package app.di;

import java.util.ArrayList;

public final class ObjectUtils {
    public static boolean equal(Object a, Object b) {
        // True for the same reference, including two nulls; a null first argument with a non-null
        // second gives false before equals could be called on null.
        return a == b || (!(a == null) && a.equals(b));
    }

    public static final class ToStringHelper {
        public final Object instance;
        public final ArrayList<String> fields;

        public ToStringHelper(Object instance) {
            Checks2.checkNotNull(instance);
            this.instance = instance;
            this.fields = new ArrayList<>();
        }

        /**
         * Add a field.
         */
        public final void add(String name, Object value) {
            fields.add(name + "=" + value);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder(100)
                    .append(instance.getClass().getSimpleName())
                    .append('{');
            int size = fields.size();
            // With entries a=1 and b=2 on an instance of Foo this yields Foo{a=1, b=2}; the
            // separator is skipped after the last entry, and no entries give Foo{}.
            for (int i = 0; i < size; i++) {
                sb.append(fields.get(i));
                if (i < size - 1) {
                    sb.append(", ");
                }
            }
            return sb.append('}')
                    .toString();
        }
    }
}
