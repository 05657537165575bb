/*
 * Blends two packed ARGB color integers by a fraction f for Android animation: each color is split
 * into bytes at shifts 24, 16, 8 and 0, red, green and blue are raised to the power 2.2 before
 * blending and to 1/2.2 after, alpha is blended as is, and the rounded results are packed again.
 */
package app.di;

import android.animation.TypeEvaluator;

public final class ArgbEvaluator2 implements TypeEvaluator {
    public static final ArgbEvaluator2 INSTANCE = new ArgbEvaluator2();

    // Interpolates alpha directly and the color channels in linear space (gamma 2.2).
    @Override
    public final Object evaluate(float f, Object startValue, Object endValue) {
        // Both values must be Integer; another type throws ClassCastException and null throws
        // NullPointerException on unboxing.
        Integer num = (Integer) startValue;
        Integer num2 = (Integer) endValue;
        int startColor = num;
        float startAlpha = (startColor >> 24 & 0xff) / 255.0F;
        int endColor = num2;
        // Example: a byte of 128 becomes 128/255 ≈ 0.502 and then about 0.22.
        float startRed = (float) Math.pow((startColor >> 16 & 0xff) / 255.0F, 2.2);
        float startGreen = (float) Math.pow((startColor >> 8 & 0xff) / 255.0F, 2.2);
        float startBlue = (float) Math.pow((startColor & 0xff) / 255.0F, 2.2);
        float endRed = (float) Math.pow((endColor >> 16 & 0xff) / 255.0F, 2.2);
        float endGreen = (float) Math.pow((endColor >> 8 & 0xff) / 255.0F, 2.2);
        float endBlue = (float) Math.pow((endColor & 0xff) / 255.0F, 2.2);
        float alpha = ValueHelpers.scaleAndOffset((endColor >> 24 & 0xff) / 255.0F, startAlpha, f, startAlpha);
        float red = ValueHelpers.scaleAndOffset(endRed, startRed, f, startRed);
        float green = ValueHelpers.scaleAndOffset(endGreen, startGreen, f, startGreen);
        float blue = ValueHelpers.scaleAndOffset(endBlue, startBlue, f, startBlue);
        // 0.4545… is 1/2.2, so about 0.22 maps back to 0.502 and to 128 after scaling.
        float redOut = (float) Math.pow(red, 0.45454545454545453) * 255.0F;
        float greenOut = (float) Math.pow(green, 0.45454545454545453) * 255.0F;
        float blueOut = (float) Math.pow(blue, 0.45454545454545453) * 255.0F;
        int alphaBits = Math.round(alpha * 255.0F) << 24;
        int argb = Math.round(redOut) << 16 | alphaBits | Math.round(greenOut) << 8;
        return Math.round(blueOut) | argb;
    }
}
