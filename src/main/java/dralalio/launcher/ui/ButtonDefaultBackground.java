/*
 * A MaterialButton with shared styling. It gets corner_radius_xxl on every corner, fixed padding,
 * a minimum height, centered text, a stroke, 1.25 line spacing and a scale-down state-list
 * animator. Outside edit mode its typeface comes from a ClockSource2 fetched from Koin's root
 * scope. Subclasses such as ButtonOnBackground run this constructor first and then apply their
 * colors. The nested SubtitleFormatter builds a two-line label whose second line is smaller.
 */
package dralalio.launcher.ui;

import org.koin.core.Koin;

import kotlin.jvm.JvmClassMappingKt;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import app.di.ClockSource2;
import org.koin.core.context.GlobalContext;
import com.google.android.material.shape.ShapeAppearanceModel;

import dralalio.launcher.R;

import com.google.android.material.button.MaterialButton;

public class ButtonDefaultBackground extends MaterialButton {

    /**
     * SubtitleFormatter's method is static, so this instance only serves as a handle for reaching
     * it.
     */
    public static final SubtitleFormatter Companion = new SubtitleFormatter();

    public ButtonDefaultBackground(Context context, AttributeSet attrs) {
        // Delegates with defStyleAttr 0, so no default style attribute applies.
        this(context, attrs, 0);
    }

    public ButtonDefaultBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // ---- Build shape appearance with corner_radius_xxl on all corners ----
        float cornerSize = getResources().getDimension(R.dimen.corner_radius_xxl);
        ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
        builder.setAllCornerSizes(cornerSize);
        ShapeAppearanceModel shapeModel = builder.build();

        // ---- Dimensions from resource objects ----
        int horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.material32);
        // Pixel sizes: 32-unit padding on the left and right, 8-unit on the top and bottom.
        int verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.material8);

        // ---- Line spacing: add=0, multiplier=1.25 ----
        setLineSpacing(0.0f, 1.25f);

        // ---- Padding ----
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        // ---- Minimum height and centered text ----
        int minHeight = context.getResources().getDimensionPixelSize(R.dimen.material72);
        setMinHeight(minHeight);
        // 17 is Gravity.CENTER, the combination of CENTER_HORIZONTAL (1) and CENTER_VERTICAL (16).
        setGravity(17);

        // ---- Stroke width ----
        int strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.stroke_width_button);
        setStrokeWidth(strokeWidth);

        // ---- Apply shape appearance model ----
        setShapeAppearanceModel(shapeModel);

        // ---- Typeface from the injected font provider ----
        int[] attrArray = new int[]{R.attr.isFontExtravagant};
        TypedArray ta = context.obtainStyledAttributes(attrs, attrArray);
        // Skipped in the layout editor preview. At runtime, a Koin that has not been started
        // throws IllegalStateException, so Koin must be running before this button is inflated.
        if (!isInEditMode()) {
            Koin koin = GlobalContext.INSTANCE.getOrNull();
            if (koin == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            // Resolved from the root scope with no qualifier and no parameters; getTypeface is
            // then called with both flags set to true.
            ClockSource2 analytics = (ClockSource2) koin.getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(ClockSource2.class), null, null);
            setTypeface(analytics.getFontSet().getTypeface(true, true));
        }

        // ---- State list animator: R.animator.selection_scale_down ----
        StateListAnimator animator = AnimatorInflater.loadStateListAnimator(context, R.animator.selection_scale_down);
        setStateListAnimator(animator);
        ta.recycle();
    }

    @Override
    public final void setLineSpacing(float add, float multiplier) {
        super.setLineSpacing(add, multiplier);
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }

    // Puts a smaller subtitle on a second line under the title
    public static final class SubtitleFormatter {
        /**
         * Returns title unchanged when subtitle is null or empty. Otherwise it returns title, a
         * newline, then subtitle at 0.85714287 of the size, so 14sp text gets a subtitle of about
         * 12sp.
         */
        public static CharSequence appendSubtitle(CharSequence title, CharSequence subtitle) {
            CharSequence result;
            if (subtitle == null || subtitle.length() == 0) {
                result = title;
            } else {
                RelativeSizeSpan span = new RelativeSizeSpan(0.85714287f);
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(title);
                ssb.append('\n');
                ssb.append(subtitle, span, 0);
                result = ssb;
            }
            return result;
        }
    }
}
