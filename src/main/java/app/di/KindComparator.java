/*
 * Comparator whose ordering is picked by the kind given at construction: 0 orders byte arrays by
 * length and then by content, and any other kind orders items by their key's kind.
 */
package app.di;

import java.util.Comparator;
import app.ItemInfo;

public final class KindComparator implements Comparator {
    public final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Shorter arrays first, then byte by byte (signed).
                byte[] first = (byte[]) obj;
                byte[] second = (byte[]) obj2;
                if (first.length != second.length) {
                    return first.length - second.length;
                }
                for (int i = 0; i < first.length; i++) {
                    byte firstByte = first[i];
                    byte secondByte = second[i];
                    if (firstByte != secondByte) {
                        // Bytes compare as signed values, so a byte of -128 sorts before 1 and
                        // this returns -129.
                        return firstByte - secondByte;
                    }
                }
                return 0;
            default:
                return ((ItemInfo) obj).key.kind - ((ItemInfo) obj2).key.kind;
        }
    }
}
