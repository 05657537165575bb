/*
 * Holds one integer-pair handler list and four keyframe fields, plus static JSON option sets for
 * the key "ef" and the keys "nm" and "v".
 */
package app.di;

public final class SheetListeners {
    public static final JsonStream.Options primaryKey = JsonStream.Options.of("ef");
    public static final JsonStream.Options pairKey = JsonStream.Options.of("nm", "v");
    public IntegerPairList handler;
    public FloatKeyframes onDrag;
    public FloatKeyframes onSelect;
    public FloatKeyframes onLongClick;
    public FloatKeyframes onDismiss;
}
