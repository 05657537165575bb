/*
 * What R8 merged into CornerSizeFactory from libraries: CardView's rounded-background padding,
 * material's corner strategy and elevation overlay, kotlinx.serialization's polymorphic decoding,
 * and byte, equality and capacity helpers (library internals over the project's copies), left out
 * of the build with the copies they read. The header CornerSizeFactory had:
 *
 * Groups unrelated static helpers with one shared instance that supplies a count. Card support
 * syncs a rounded background's padding and inset flags with its CardView, then derives the card's
 * shadow padding from them; elevation support sums ancestor elevations into a shape drawable's
 * overlay state. JSON support resolves polymorphic bodies by finding a class discriminator, from
 * an annotation or the format's configuration, and picking a concrete deserializer. The rest are
 * small byte, equality and capacity utilities with no shared state.
 */
package app.di;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import androidx.cardview.widget.CardView;
import androidx.cardview.widget.CardView$r149WDriTxXvcP8XmmYPq;

import dralalio.launcher.R;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.WeakHashMap;

import kotlinx.serialization.descriptors.SerialDescriptor;

final class CornerSizeFactoryMergedHelpers implements ValueSupplier {

    @Override
    public Object getCount() {
        List schedulerModes = DirectExecutor.modes;
        // Unboxes the provider's current value to int and returns it boxed again.
        return (int) ProviderSingleton.INSTANCE.get().getValue();
    }

    /**
     * The delegate must be the CardView inner delegate type and its background a RoundedDrawable,
     * or the casts throw ClassCastException.
     */
    public void setRadius(CardViewDelegate delegate, float padding) {
        CardView$r149WDriTxXvcP8XmmYPq cardDelegate = (CardView$r149WDriTxXvcP8XmmYPq) delegate;
        RoundedDrawable background = (RoundedDrawable) cardDelegate.mCardBackground;
        boolean useCompatPadding = cardDelegate.this$0.getUseCompatPadding();
        CardView view = cardDelegate.this$0;
        boolean preventCornerOverlap = view.getPreventCornerOverlap();
        // Bounds are recalculated and a redraw requested only when one of the three values
        // changed, so repeated calls with equal settings do no work.
        if (padding != background.padding || background.insetForPadding != useCompatPadding || background.insetForRadius != preventCornerOverlap) {
            background.padding = padding;
            background.insetForPadding = useCompatPadding;
            background.insetForRadius = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }

        // Without compat padding no shadow space is reserved, so all four sides get zero.
        if (!view.getUseCompatPadding()) {
            cardDelegate.setShadowPadding(0, 0, 0, 0);
        } else {
            Drawable drawable = cardDelegate.mCardBackground;
            float drawablePadding = ((RoundedDrawable) drawable).padding;
            float radius = ((RoundedDrawable) drawable).radius;
            float f;
            if (view.getPreventCornerOverlap()) {
                // With overlap prevention the horizontal inset grows by the radius scaled by one
                // minus the corner factor, keeping content clear of the rounded corner.
                f = (float) (((double) drawablePadding) + (((double) radius) * (1.0d - ShadowDrawable.CORNER_FACTOR)));
            } else {
                int mode = ShadowDrawable.SHADOW_MODE;
                f = drawablePadding;
            }
            // Both insets round up so the fractional shadow is never clipped, e.g. 4.2 becomes 5;
            // horizontal goes to left and right, vertical to top and bottom.
            int ceil = (int) Math.ceil((double) f);
            int ceil2 = (int) Math.ceil((double) ShadowDrawable.verticalPadding(drawablePadding, radius, view.getPreventCornerOverlap()));
            cardDelegate.setShadowPadding(ceil, ceil2, ceil, ceil2);
        }
    }
    /**
     * Only 1 selects the alternate strategy; 0 and every other value, including negatives, get the
     * default.
     */
    public static CornerStrategy createStrategy(int i) {
        if (i == 0) {
            return new DefaultCornerStrategy();
        } else if (i != 1) {
            return new DefaultCornerStrategy();
        } else {
            return new AlternateCornerStrategy();
        }
    }


    /**
     * Does nothing unless the drawable has an enabled overlay; updateElevation runs only when the
     * summed ancestor elevation differs from the stored one.
     */
    public static void updateCardOffset(View view, ShapeDrawable2 drawable) {
        boolean overlayEnabled;
        ElevationOverlay overlay = drawable.state.elevationOverlay;
        if (overlay != null && overlay.enabled) {
            overlayEnabled = true;
        } else {
            overlayEnabled = false;
        }
        if (overlayEnabled) {
            ViewParent parent = view.getParent();
            float f = 0.0f;
            // Sum the elevation of every ancestor view
            while (parent instanceof View) {
                View view2 = (View) parent;
                WeakHashMap<View, ViewAnimation> weakHashMap = ViewCompatHelper.animatorMap;
                f += ViewCompatHelper.impl.getElevation(view2);
                // The walk stops at the first parent that is not a View.
                parent = parent.getParent();
            }
            ShapeDrawable2.State state = drawable.state;
            if (state.parentElevation != f) {
                state.parentElevation = f;
                drawable.updateElevation();
            }
        }
    }

    /**
     * Reads two bytes little-endian, low byte first; masking with 0xff stops sign extension. Bytes
     * 0x34, 0x12 give 0x1234, which is 4660. Both i and i+1 must be in range.
     */
    public static int readUnsignedShort(int i, byte[] bArr) {
        return (bArr[i] & 0xff) | ((bArr[i + 1] & 0xff) << 8);
    }

    public static final Object decodePolymorphic(JsonDecoderBase decoder, Deserializer deserializer) {
        // Non-polymorphic deserializers, and all input when array polymorphism is configured, are
        // read directly with no discriminator lookup.
        if (!(deserializer instanceof PolymorphicDeserializer) || decoder.getJson().configuration.useArrayPolymorphism) {
            return deserializer.deserialize(decoder);
        }
        PolymorphicDeserializer polymorphic = (PolymorphicDeserializer) deserializer;
        String discriminator = getDiscriminator(deserializer.getDescriptor(), decoder.getJson());
        JsonNode element = decoder.decodeJsonElement();
        SerialDescriptor descriptor = deserializer.getDescriptor();
        if (element instanceof JsonObjectNode) {
            JsonObjectNode jsonObject = (JsonObjectNode) element;
            JsonNode discriminatorElement = (JsonNode) jsonObject.get(discriminator);
            String str = null;
            // A missing key leaves str null and the lookup still runs with null; a non-primitive
            // value throws IllegalArgumentException.
            if (discriminatorElement != null) {
                JsonElementSupport support = JsonElementHelpers.INSTANCE;
                PrimitiveElement primitive = discriminatorElement instanceof PrimitiveElement ? (PrimitiveElement) discriminatorElement : null;
                if (primitive != null) {
                    str = primitive.getContent();
                } else {
                    throw new IllegalArgumentException("Element " + TypeKeys.kotlinClass(discriminatorElement.getClass()) + " is not a JsonPrimitive");
                }
            }
            Deserializer actualDeserializer = decoder.getSerializersModule().findDeserializer(str, polymorphic.getBaseClass());
            // When nothing matches, the error names the discriminator value or says it was
            // missing, and includes the object's text.
            if (actualDeserializer != null) {
                return JsonSupport.readPolymorphicJson(decoder.getJson(), discriminator, jsonObject, actualDeserializer);
            }
            throw JsonSupport.specialFloatInputError(-1, MessageBuilder.concat("Polymorphic serializer was not found for ", str == null ? "missing class discriminator ('null')" : MessageFormat.concat("class discriminator '", str, '\'')), jsonObject.toString());
        }
        throw JsonSupport.unexpectedTokenError("Expected " + TypeKeys.kotlinClass(JsonObjectNode.class) + " as the serialized body of " + descriptor.gUNO9DS7SDgtntNwpt47uaEK() + ", but had " + TypeKeys.kotlinClass(element.getClass()), -1);
    }

    /**
     * The first ClassDiscriminator annotation on the descriptor wins; with none, the configured
     * discriminator name is used.
     */
    public static final String getDiscriminator(SerialDescriptor serialDescriptor, JsonFormat json) {
        for (Annotation annotation : serialDescriptor.getAnnotations()) {
            if (annotation instanceof ClassDiscriminator) {
                return ((ClassDiscriminator) annotation).discriminator();
            }
        }
        return json.configuration.classDiscriminator;
    }

    public static boolean objectsEqual(Object obj, Object obj2) {
        // Two nulls are equal, and a null first argument never calls equals.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    /**
     * Turns an expected element count into a hash capacity. Negatives return unchanged, values
     * below 3 add one (2 gives 3), larger values divide by 0.75 and add one (6 gives 9). From
     * 1073741824 up the result is capped at Integer.MAX_VALUE.
     */
    public static final int growCapacity(int i) {
        if (i < 0) {
            return i;
        }
        if (i < 3) {
            return i + 1;
        }
        if (i < 1073741824) {
            return (int) ((((float) i) / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
