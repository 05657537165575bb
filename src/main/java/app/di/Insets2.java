/*
 * Immutable left, top, right and bottom insets that convert to and from android.graphics.Insets.
 * The of factories return the shared EMPTY instance for all-zero values instead of allocating a
 * new object. max combines two insets edge by edge, and equals and hashCode compare all four
 * edges.
 */
package app.di;

import android.graphics.Insets;

public final class Insets2 {
    public static final Insets2 EMPTY;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * Holds the platform Insets.of call that toInsets uses.
     */
    public static final class InsetsImpl {
        public static Insets of(int left, int top, int right, int bottom) {
            return Insets.of(left, top, right, bottom);
        }
    }

    static {
        EMPTY = new Insets2(0, 0, 0, 0);
    }

    public Insets2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final Insets toInsets() {
        int i = right, j = bottom;
        return InsetsImpl.of(left, top, i, j);
    }

    /**
     * Takes the larger value on each edge separately; for example, (10,0,5,0) and (4,8,5,0) give
     * (10,8,5,0).
     */
    public static Insets2 max(Insets2 a, Insets2 b) {
        return of(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }

    public static Insets2 of(int left, int top, int right, int bottom) {
        // All-zero input returns the shared EMPTY. equals still compares by value, so callers
        // don't need to check for identity with EMPTY.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new Insets2(left, top, right, bottom);
    }

    public static Insets2 of(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public final String toString() {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + '}';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass() rather than instanceof; because the class is final, the two tests give
        // the same answer.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        Insets2 insets = (Insets2) obj;

        if (bottom != insets.bottom) {
            return false;
        }
        if (left != insets.left) {
            return false;
        }
        if (right != insets.right) {
            return false;
        }
        return top == insets.top;
    }

    @Override
    public final int hashCode() {
        // Combines the edges with multiplier 31 in the order left, top, right, bottom; for
        // example, (1,2,3,4) gives ((1*31+2)*31+3)*31+4 = 31810.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }
}
