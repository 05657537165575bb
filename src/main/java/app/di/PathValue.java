/*
 * Wraps a path held as a byte slice and answers questions about it: its drive letter, a parent,
 * its separator-split segments, and resolving a relative string against it. The nested factory
 * writes strings or files into a buffer that PathsKt.buildPath parses, and resolve takes the same
 * route before handing both paths to PathsKt.resolve. Equality, hashing and ordering all come from
 * the wrapped slice alone, so two instances with the same bytes match as map keys and sort by
 * their bytes.
 */
package app.di;

import java.io.File;
import java.util.ArrayList;

public final class PathValue implements Comparable {

    public static final class Factory {
        /**
         * Uses the file's string form and always passes dirty as false.
         */
        public static PathValue fromFile(File file) {
            String separator = PathValue.SEPARATOR;
            String string = file.toString();
            return fromString(string, false);
        }

        public static PathValue fromString(String s, boolean dirty) {
            ByteSlice slash = PathsKt.SLASH;
            BufferHandle buf = new BufferHandle();
            buf.append(s);
            
            return PathsKt.buildPath(buf, dirty);
        }
    }

    /**
     * Set once in the static initializer from File.separator, so it follows the platform the code
     * runs on.
     */
    public static final String SEPARATOR;

    public final ByteSlice path;

    static {
        new Factory();
        SEPARATOR = File.separator;
    }

    public PathValue(ByteSlice path) {
        this.path = path;
    }

    @Override
    public final String toString() {
        return path.asString();
    }

    /**
     * Returns the first byte as a letter only when the path has no forward slash, is at least two
     * bytes long and has a colon (byte 58) second; the ranges ending before '{' and '[' cover a to
     * z and A to Z. "C:\foo" gives 'C', but "C:/foo" gives null because it contains a slash.
     */
    public final Character driveLetter() {
        if (ByteSlice.indexOf(path, PathsKt.SLASH) == -1 &&
            path.length() >= 2 &&
            path.byteAt(1) == (byte) 58)
        {
            char c = (char) path.byteAt(0);

            if ('a' <= c && c < '{') {
                return c;
            } else if ('A' <= c && c < '[') {
                return c;
            }
        }

        return null;
    }

    public final PathValue parent() {
        ByteSlice pathBs = path;

        // The paths ".", "/" and "\" have no parent and fall through to null.
        if (!ObjectsUtils.equal(pathBs, PathsKt.DOT) && 
            !ObjectsUtils.equal(pathBs, PathsKt.SLASH) &&
            !ObjectsUtils.equal(pathBs, PathsKt.BACKSLASH)) 
        {
            ByteSlice bs = PathsKt.DOT_DOT;

            // True when the path ends in ".." that is either the whole path or follows a
            // separator: for "a/.." (length 4), ".." matches at 2 and '/' at 1, so such paths also
            // return null.
            boolean endWithDotDot = pathBs.regionMatches(pathBs.length() - bs.bytes.length, bs, bs.bytes.length) &&
                (pathBs.length() == 2 ||
                pathBs.regionMatches(pathBs.length() - 3, PathsKt.SLASH, 1) ||
                pathBs.regionMatches(pathBs.length() - 3, PathsKt.BACKSLASH, 1));

            if (!endWithDotDot) {
                int firstElemLength = ByteSlice.indexOfFirst(pathBs, PathsKt.SLASH);
                if (firstElemLength == -1) 
                    firstElemLength = ByteSlice.indexOfFirst(pathBs, PathsKt.BACKSLASH);

                // parent of drive with path ex. "C:\foo"
                if (firstElemLength == 2 && driveLetter() != null) {
                    // For "C:\" (length 3) the drive root has no parent; for "C:\foo" the first
                    // three bytes "C:\" are kept.
                    if (pathBs.length() == 3) {
                        return null;
                    } else {
                        // "C:\"
                        return new PathValue(ByteSlice.sliceFrom(pathBs, 0, 3, 1));
                    }
                } 
                // leading backslash: no parent
                else if (firstElemLength == 1 && pathBs.regionMatches(0, PathsKt.BACKSLASH, PathsKt.BACKSLASH.length())) {
                    return null;
                } 
                // parent is "C:"
                else if (firstElemLength == -1 && driveLetter() != null) {
                    // "C:" alone gives null, while "C:foo" gives "C:".
                    if (pathBs.length() == 2) {
                        return null;
                    } else {
                        ByteSlice bs2 = ByteSlice.sliceFrom(pathBs, 0, 2, 1);
                        return new PathValue(bs2);
                    }
                } else if (firstElemLength == -1) {
                    // A single element with no separator and no drive letter, such as "foo", has
                    // the parent ".".
                    return new PathValue(PathsKt.DOT);
                } else {
                    // parent is "/"
                    if (firstElemLength == 0) {
                        // A separator at index 0 means a rooted path, so "/foo" gives its first
                        // byte, "/".
                        ByteSlice bs2 = ByteSlice.sliceFrom(pathBs, 0, 1, 1);
                        return new PathValue(bs2);
                    } else {
                        ByteSlice bs2 = ByteSlice.sliceFrom(pathBs, 0, firstElemLength, 1);
                        return new PathValue(bs2);
                    }
                }
            }
        }

        return null;
    }

    public final PathValue resolve(String relative) {
        BufferHandle buf = new BufferHandle();
        buf.append(relative);

        PathValue p = PathsKt.buildPath(buf, false);
        return PathsKt.resolve(this, p, false);
    }

    @Override
    public final int compareTo(Object o) {
        // An argument that is not a PathValue makes this cast throw ClassCastException.
        PathValue pv = (PathValue) o;
        return path.compareTo(pv.path);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof PathValue) {
            PathValue pv = (PathValue) o;
            return ObjectsUtils.equal(pv.path, this.path);
        } else {
            return false;
        }
    }

    public final ArrayList segments() {
        var segments = new ArrayList<ByteSlice>();

        // A rootLength of -1 means there is no root, so splitting starts at 0; otherwise one
        // backslash right after the root is skipped.
        int start = PathsKt.rootLength(this);
        ByteSlice path = this.path;

        if (start == -1) {
            start = 0;
        } else if (start < path.length()) {
            if (path.byteAt(start) == (byte) 92) {
                start += 1;
            }
        }

        int segStart = start;

        int limit = path.length();
        // Both '/' (47) and '\' (92) split; with start at 0, adjacent separators yield an empty
        // slice, so "a//b" gives "a", "" and "b".
        for (int i = start; i < limit; i++) {
            if (path.byteAt(i) == (byte) 47 || path.byteAt(i) == (byte) 92) {
                ByteSlice seg = path.slice(segStart, i);
                segments.add(seg);
                segStart = i+1;
            }
        }

        // A trailing separator leaves segStart at the end, so with start at 0 "a/b/" gives only
        // "a" and "b".
        if (segStart < path.length()) {
            ByteSlice seg = path.slice(segStart, path.length());
            segments.add(seg);
        }

        return segments;
    }

    @Override
    public final int hashCode() {
        return path.hashCode();
    }

    public final File toFile() {
        return new File(toString());
    }
}
