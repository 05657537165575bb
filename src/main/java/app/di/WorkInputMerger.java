/*
 * Abstract contract for combining an ArrayList of inputs into one androidx.work Data.
 */
package app.di;

import java.util.ArrayList;

public abstract class WorkInputMerger {
    public static final int $r8$clinit;

    static {
        $r8$clinit = 0;
        ChannelExtra.log("InputMerger");
    }

    public abstract androidx.work.Data merge(ArrayList arrayList);
}
