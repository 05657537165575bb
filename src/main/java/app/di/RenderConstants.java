/*
 * Groups shared rendering constants: boxed sizes and scales, scratch points, a render spec, a
 * color filter, a 1×1 ALPHA_8 placeholder bitmap and a text tag. Interface fields are implicitly
 * public static final. None of them is a compile-time constant, so reading any field initializes
 * the whole interface, including the bitmap.
 */
package app.di;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface RenderConstants {
    Integer KIND_1 = 1;
    Integer KIND_2 = 2;
    Integer KIND_3 = 3;
    Integer KIND_4 = 4;
    Integer KIND_5 = 5;
    /**
     * Each PointF is one shared mutable object, so a write through any reference is seen by every
     * user of that constant.
     */
    PointF POINT_A = new PointF();
    PointF POINT_B = new PointF();
    Float SIZE_15 = 15F;
    Float SIZE_16 = 16F;
    Float SIZE_17 = 17F;
    PointF POINT_C = new PointF();
    PointF POINT_D = new PointF();
    Float SCALE_ZERO = 0F;
    PointF POINT_E = new PointF();
    RenderSpec RENDER_SPEC = new RenderSpec();
    Float SCALE_ONE = 1F;
    Float SCALE_MIN = SCALE_ZERO;
    Float SCALE_DEFAULT = SCALE_MIN;
    Float SCALE_TWO = 2F;
    Float SCALE_THREE = 3F;
    Float SCALE_FOUR = 4F;
    Float SCALE_FIVE = 5F;
    Float SCALE_SIX = 6F;
    Float SCALE_SEVEN = 7F;
    Float SCALE_EIGHT = 8F;
    Float SCALE_NINE = 9F;
    Float SCALE_TEN = 10F;
    Float SCALE_ELEVEN = 11F;
    Float SCALE_TWELVE = 12F;
    Float SCALE_TWELVE_ONE = 12.1F;
    Float SCALE_THIRTEEN = 13F;
    Float SCALE_FOURTEEN = 14F;
    Float SCALE_FIFTEEN = SIZE_15;
    Float SCALE_SIXTEEN = SIZE_16;
    Float SCALE_SEVENTEEN = SIZE_17;
    Float SCALE_EIGHTEEN = 18F;
    ColorFilter COLOR_FILTER = new ColorFilter();

    Integer[] EMPTY_INTEGERS = new Integer[0];
    Typeface DEFAULT_TYPEFACE = Typeface.DEFAULT;
   Bitmap PLACEHOLDER_BITMAP = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
    String TEXT_TAG = dynamicTextTag();

    static String dynamicTextTag() {
        return "dynamic_text";
    }
}
