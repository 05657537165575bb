/*
 * The abstract base for a JSON stream. Subclasses implement the token operations, while this class
 * keeps a scope stack with parallel name and index arrays. These arrays are used to build path
 * strings for error messages. Options precomputes the quoted, escaped byte forms of candidate
 * names into a Trie, which selectName takes as input. Scopes are added through push, so the three
 * arrays always grow together.
 */
package app.di;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;

public abstract class JsonStream implements Closeable {

    public static final String[] escapes = new String[128];

    static {
        for (int i = 0; i <= 0x1f; i++) {
            escapes[i] = String.format("\\u%04x", (int) i);
        }
        escapes['"'] = "\\\"";
        escapes['\\'] = "\\\\";
        escapes['\t'] = "\\t";
        escapes['\b'] = "\\b";
        escapes['\n'] = "\\n";
        escapes['\r'] = "\\r";
        escapes['\f'] = "\\f";
    }

    /**
     * The scope code for each nesting level. pathNames and pathIndices use the same indices and
     * must keep the same length as this array.
     */
    public int[] stack = new int[32];
    public String[] pathNames = new String[32];
    public int[] pathIndices = new int[32];

    /**
     * The number of occupied scope entries; the innermost scope sits at stackSize - 1.
     */
    public int stackSize;

    public abstract int peekInt();
    public abstract boolean hasNext();
    public abstract void beginArray();
    public abstract boolean nextBoolean();
    public abstract void beginObject();
    public abstract void endArray();
    public abstract int selectName(Options options);
    public abstract void endObject();

    /**
     * Always throws. The message and current path go into an IoFailureException, which is rethrown
     * through sneakyThrow, so callers declare no checked exception.
     */
    public final void syntaxError(String message) {
        try {
            throw new IoFailureException(message + " at path " + getPath());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public abstract int nextInt();
    /**
     * Pushes a scope code and doubles all three arrays together when they are full, growing 32,
     * 64, 128, 256. Once 256 levels are in use, the next push throws NestingTooDeepException.
     */
    public final void push(int newTop) {
        int i = stackSize;
        if (i == stack.length) {
            if (i == 256) {
                throw new NestingTooDeepException("Nesting too deep at " + getPath());
            }
            stack = Arrays.copyOf(stack, stack.length * 2);
            pathNames = Arrays.copyOf(pathNames, pathNames.length * 2);
            pathIndices = Arrays.copyOf(pathIndices, pathIndices.length * 2);
        }
        stack[stackSize++] = newTop;
    }
    public abstract double nextDouble() throws IoFailureException;
    public abstract void skipValue();

    public abstract void flush();

    /**
     * Walks the scopes from the outermost. Array codes 1 and 2 append [index], and object codes 3,
     * 4 and 5 append a dot plus the recorded name, if there is one. For example, codes [3, 1] with
     * name "items" and index 2 give $.items[2].
     */
    public final String getPath() {
        int size = stackSize;
        int[] stack = this.stack;
        String[] names = pathNames;
        int[] indices = pathIndices;
        StringBuilder result = new StringBuilder().append('$');
        for (int i = 0; i < size; i++) {
            switch (stack[i]) {
                // Array scopes
                case 1:
                case 2:
                    result.append('[').append(indices[i]).append(']');
                    break;

                // Object scopes
                case 3:
                case 4:
                case 5:
                    result.append('.');
                    if (names[i] != null) result.append(names[i]);
                    break;
            }
        }
        return result.toString();
    }
    public abstract String nextString();

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T erases to Throwable, so this unchecked cast lets the original exception escape
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Pairs the original names with a Trie built from their encoded forms, in the same order as
     * strings.
     */
    public static final class Options {
        public final String[] strings;

        public final Trie trie;

        public Options(String[] strings, Trie trie) {
            this.strings = strings;
            this.trie = trie;
        }

        /**
         * Each name is written into one Buffer as a JSON string literal. The opening quote is read
         * off, and the remaining escaped body plus closing quote is captured with build(). For
         * example, ab becomes ab". The input array is cloned, so later changes by the caller do
         * not reach strings.
         */
        public static Options of(String... strings) {
            try {
                // Keeps the IOException handler below reachable for the compiler.
                if (false) {
                    throw (IOException) null;
                }
                Base64Encoder[] encodedStrings = new Base64Encoder[strings.length];
                Buffer buffer = new Buffer();
                for (int i = 0, length = strings.length; i < length; i++) {
                    String string = strings[i];
                    jsonValue(buffer, string);
                    buffer.readByte();  // Consume the leading quote.
                    encodedStrings[i] = buffer.build();
                }
                return new Options(strings.clone(), Trie.Builder.build(encodedStrings));
            } catch (IOException e) {
                throw new AssertionError(e);  // Writing to Buffer should never fail.
            }
        }

        /**
         * Copies unescaped runs in bulk with writeRange and replaces only characters that have a
         * table entry, plus U+2028 and U+2029. For example, the input a"b is written as "a\"b"
         * with surrounding quotes.
         */
        private static void jsonValue(Buffer buffer, String value) {
            int length = value.length();
            String replacement;
            int last = 0;
            buffer.writeByte('"');
            for (int i = 0; i < length; i++) {
                char c = value.charAt(i);
                // ASCII characters are escaped only when the table has an entry. Non-ASCII
                // characters other than the line and paragraph separators are copied as part of
                // the surrounding run.
                if (c < 128) {

                    replacement = escapes[c];
                    if (replacement == null) {
                        continue;
                    }
                } else if (c == '\u2028') replacement = "\\u2028";
                else if (c == '\u2029') replacement = "\\u2029";
                else continue;
                // Writes the pending unescaped run before the replacement; setting last past the
                // escaped character keeps that character from being copied again.
                if (last < i) {
                    buffer.writeRange(last, i, value);
                }
                buffer.writeString(replacement);
                last = i + 1;
            }
            // Copies the tail after the last escaped character, or the whole value if nothing
            // needed escaping.
            if (last < length) {
                buffer.writeRange(last, length, value);
            }
            buffer.writeByte('"');
        }
    }
}
