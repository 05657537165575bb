/*
 * Joins and normalizes byte-encoded paths that may use either "/" or "\\", including drive letters
 * and UNC roots. resolve uses rootLength and driveLetter to decide whether the child is relative.
 * If it is, resolve writes the parent, a separator chosen by rootOf and then the child into a
 * buffer, and passes that buffer to buildPath. buildPath consumes the buffer: it reads the root,
 * splits the rest into segments, drops "." and empty segments, folds ".." when asked, and rejoins
 * the segments with a single separator. The separator constants are built once and compared by
 * equality.
 */
package app.di;

import java.util.ArrayList;

public final class PathsKt {

    public static final ByteSlice BACKSLASH;

    /**
     * Holds both separators, so indexOfAny finds whichever of them comes first.
     */
    public static final ByteSlice DIRECTORY_SEPARATORS;
    public static final ByteSlice DOT;
    public static final ByteSlice DOT_DOT;

    public static final ByteSlice SLASH;

    static {
        // Each constant stores its string form in utf8 next to its encoded bytes.
        ByteSlice slash = new ByteSlice(Utf8Encoding.toUtf8Bytes("/"));
        slash.utf8 = "/";
        SLASH = slash;
        ByteSlice backslash = new ByteSlice(Utf8Encoding.toUtf8Bytes("\\"));
        backslash.utf8 = "\\";
        BACKSLASH = backslash;
        ByteSlice separators = new ByteSlice(Utf8Encoding.toUtf8Bytes("/\\"));
        separators.utf8 = "/\\";
        DIRECTORY_SEPARATORS = separators;
        ByteSlice dot = new ByteSlice(Utf8Encoding.toUtf8Bytes("."));
        dot.utf8 = ".";
        DOT = dot;
        ByteSlice dotDot = new ByteSlice(Utf8Encoding.toUtf8Bytes(".."));
        dotDot.utf8 = "..";
        DOT_DOT = dotDot;
    }

    /**
     * The child is returned unchanged when it is rooted or has a drive letter. Example: "a/b"
     * resolved with "c" fills the buffer with "a/b/c". The separator comes from this path first,
     * then from the child, then from PathValue.SEPARATOR.
     */
    public static final PathValue resolve(final PathValue $this$resolve, PathValue child, boolean normalize) {
        int childRootLength = rootLength(child);
        // A relative child is appended to this path, joined by the separator already in use.
        if (childRootLength == -1 && child.driveLetter() == null) {
            ByteSlice rootOf = rootOf($this$resolve);
            if (rootOf == null) {
                rootOf = rootOf(child);
                if (rootOf == null) {
                    rootOf = slashOf(PathValue.SEPARATOR);
                }
            }
            final BufferHandle buffer = new BufferHandle();
            buffer.write($this$resolve.path);
            // An empty parent gets no separator, so resolving "" with "x" gives "x" and not the
            // absolute "/x".
            if (buffer.size > 0) {
                buffer.write(rootOf);
            }
            buffer.write(child.path);
            return buildPath(buffer, normalize);
        }
        return child;
    }

    /**
     * When both separators occur, "/" wins. When neither occurs, the result is null, and the
     * callers fall back to another source.
     */
    public static final ByteSlice rootOf(final PathValue $this$rootOf) {
        final ByteSlice path = $this$rootOf.path;
        if (ByteSlice.indexOf(path, PathsKt.SLASH) == -1) {
            final ByteSlice backslash = PathsKt.BACKSLASH;
            if (ByteSlice.indexOf($this$rootOf.path, backslash) == -1) {
                return null;
            }
            return backslash;
        }
        return PathsKt.SLASH;
    }

    /**
     * Reads the receiver buffer until it is exhausted, so the caller must not reuse it afterwards.
     */
    public static final PathValue buildPath(final BufferHandle $this$buildPath, boolean normalize) {
        BufferHandle result = new BufferHandle();
        boolean isAbsolute = false;
        ByteSlice rootPrefix = null;
        int parentCount = 0;
        // Consume the leading separators; the first one decides the separator of the result.
        while ($this$buildPath.startsWith(PathsKt.SLASH) || $this$buildPath.startsWith(PathsKt.BACKSLASH)) {
            if (rootPrefix == null) {
                rootPrefix = slashOfByte($this$buildPath.readByte());
            } else {
                $this$buildPath.readByte();
            }
            // Counts leading separators, not parent segments. It decides whether the path is
            // rooted or UNC.
            parentCount++;
        }
        boolean isWindowsUnc = true;
        // The path counts as UNC only with two or more leading separators, the first being a
        // backslash. "\\\\host\\share" qualifies, "//host" does not.
        if (parentCount < 2 || !Objects.equal(rootPrefix, PathsKt.BACKSLASH)) {
            isWindowsUnc = false;
        }
        final ByteSlice byteString = PathsKt.DIRECTORY_SEPARATORS;
        if (isWindowsUnc) {
            result.write(rootPrefix);
            // Writes the backslash a second time, so the UNC root keeps its doubled prefix.
            rootPrefix.writeTo(result, rootPrefix.size());
        } else if (parentCount > 0) {
            result.write(rootPrefix);
        } else {
            // With no leading separator, rootPrefix is still null here. The first separator in the
            // path picks the style; a path without separators uses PathValue.SEPARATOR.
            long firstDirectorySeparator = $this$buildPath.indexOfAny(byteString);
            if (rootPrefix == null) {
                if (firstDirectorySeparator == -1) {
                    rootPrefix = slashOf(PathValue.SEPARATOR);
                } else {
                    rootPrefix = slashOfByte($this$buildPath.getByte(firstDirectorySeparator));
                }
            }
            boolean isWindowsPath = false;
            boolean usesBackslash = Objects.equal(rootPrefix, PathsKt.BACKSLASH);
            // Byte 58 is ':'. A drive is recognized only when the path uses backslashes and begins
            // with an ASCII letter; '{' and '[' follow 'z' and 'Z'.
            if (usesBackslash && $this$buildPath.size >= 2 && $this$buildPath.getByte(1L) == 58) {
                char letter = (char) $this$buildPath.getByte(0L);
                if (('a' <= letter && letter < '{') || ('A' <= letter && letter < '[')) {
                    isWindowsPath = true;
                }
            }
            if (isWindowsPath) {
                // "C:\\x" has its first separator at 2, so the 3 bytes "C:\\" move into the
                // result. "C:x" moves only "C:". Those bytes are consumed and never become a
                // segment.
                if (firstDirectorySeparator == 2) {
                    result.write($this$buildPath, 3);
                } else {
                    result.write($this$buildPath, 2);
                }
            }
        }
        // Any root written so far makes the path absolute, including a bare "C:".
        if (result.size > 0) {
            isAbsolute = true;
        }
        final ArrayList arrayList = new ArrayList();
        while (true) {
            boolean exhausted = $this$buildPath.exhausted();
            if (exhausted) {
                break;
            }
            long firstDirectorySeparator = $this$buildPath.indexOfAny(byteString);
            ByteSlice segment;
            if (firstDirectorySeparator == -1) {
                segment = $this$buildPath.readByteString();
            } else {
                ByteSlice byteString2 = $this$buildPath.readByteString(firstDirectorySeparator);
                // Discards the separator that ends the segment, so the next search starts on the
                // following segment.
                $this$buildPath.readByte();
                segment = byteString2;
            }
            if (Objects.equal(segment, PathsKt.DOT_DOT)) {
                // ".." directly under an absolute root is dropped, so "/../a" becomes "/a".
                if (isAbsolute) {
                    if (arrayList.isEmpty()) {
                        continue;
                    }
                }
                // When normalizing, ".." removes the previous segment. A relative path keeps a
                // ".." that leads it or follows another ".." ("../../a" stays, "a/../b" becomes
                // "b"). Without normalize, ".." is always kept.
                if (normalize && (isAbsolute || !arrayList.isEmpty() && !Objects.equal(CollectionsKt___CollectionsKt.last(arrayList), PathsKt.DOT_DOT))) {
                    // In a UNC path the first segment is the host, which ".." never removes.
                    if (isWindowsUnc && arrayList.size() == 1) {
                        continue;
                    } else if (!arrayList.isEmpty()) {
                        arrayList.remove(ListIndices.lastIndex(arrayList));
                    }
                } else {
                    arrayList.add(segment);
                }
            } else if (!Objects.equal(segment, PathsKt.DOT) && !Objects.equal(segment, ByteSlice.EMPTY)) {
                arrayList.add(segment);
            }
        }
        int segmentCount = arrayList.size();
        for (int i = 0; i < segmentCount; i++) {
            if (i > 0) {
                // Every segment is joined with rootPrefix, so mixed separators come out as one
                // style.
                result.write(rootPrefix);
            }
            result.write((ByteSlice) arrayList.get(i));
        }
        // A path that folds to nothing, such as "a/.." when normalized, becomes ".".
        if (result.size == 0) {
            result.write(PathsKt.DOT);
        }
        return new PathValue(result.readByteString());
    }

    /** Length of the root prefix ("/", "\\", a drive such as "C:\\" or a UNC host), or -1 for a relative path. */
    public static final int rootLength(PathValue $this$rootLength) {
        if ($this$rootLength.path.size() == 0) {
            return -1;
        }
        // Bytes 47 and 92 are '/' and '\\'. A drive counts as a root only with its backslash; a
        // bare "C:" returns -1 here, and resolve checks driveLetter separately.
        if ($this$rootLength.path.get(0) != 47 && $this$rootLength.path.get(0) != 92) {
            if ($this$rootLength.path.size() > 2 && $this$rootLength.path.get(1) == 58 && $this$rootLength.path.get(2) == 92) {
                char letter = (char) $this$rootLength.path.get(0);
                if (('a' <= letter && letter < '{') || ('A' <= letter && letter < '[')) {
                    return 3;
                }
            }
            return -1;
        }
        // For a UNC root the length runs up to the backslash after the host: "\\\\host\\share"
        // gives 6. A path with no such backslash counts whole.
        if ($this$rootLength.path.get(0) == 92 && $this$rootLength.path.size() > 2 && $this$rootLength.path.get(1) == 92) {
            int slashIndex = $this$rootLength.path.indexOf(2, PathsKt.BACKSLASH.data);
            return slashIndex == -1 ? $this$rootLength.path.size() : slashIndex;
        }
        return 1;
    }

    /**
     * Any string other than "/" or "\\" throws IllegalArgumentException.
     */
    public static final ByteSlice slashOf(String $this$slashOf) {
        if (Objects.equal($this$slashOf, "/")) {
            return PathsKt.SLASH;
        }
        if (Objects.equal($this$slashOf, "\\")) {
            return PathsKt.BACKSLASH;
        }
        throw new IllegalArgumentException(StringConcat.concat("not a directory separator: ", $this$slashOf));
    }

    public static final ByteSlice slashOfByte(byte $this$slashOfByte) {
        if ($this$slashOfByte == 47) {
            return PathsKt.SLASH;
        }
        if ($this$slashOfByte == 92) {
            return PathsKt.BACKSLASH;
        }
        throw new IllegalArgumentException(ByteConcat.concat("not a directory separator: ", $this$slashOfByte));
    }
}
