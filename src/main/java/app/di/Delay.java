/*
 * Groups static helpers for coroutine delays, Json serializer checks, theme attribute and colour
 * resolution, lenient string formatting and Koin scope lookup. It also acts as a supplier that
 * returns the provider singleton's resolved value. delay gets its scheduler from the deferred's
 * context through getJsonObject, and the other helpers stand alone.
 */
package app.di;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class Delay implements ValueSupplier {

    public static final Delay instance = new Delay();

    /**
     * Falls back to DefaultDelays.EMPTY when the context has no element for the key or the element
     * is not a DelayScheduler.
     */
    public static final DelayScheduler getJsonObject(Context2 d) {
        int index = TransactionElement.KEY;
        Context2.Element element = d.get(TransactionElement.Key.instance);
        DelayScheduler h = null;
        if (element instanceof DelayScheduler) {
            h = (DelayScheduler) element;
        }
        return h == null ? DefaultDelays.EMPTY : h;
    }

    public static final JsonInput asJsonDecoder(Decoder decoder) {
        JsonInput y;
        boolean z = decoder instanceof JsonInput;
        y = null;
        if (z) {
            y = (JsonInput) decoder;
        }
        // Throws IllegalStateException naming the decoder's class whenever the decoder is not a
        // JsonInput.
        if (y == null) {
            throw new IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + TypeKeys.nameOf(decoder.getClass()));
        } else {
            return y;
        }
    }

    public static final void checkJsonEncoder(Encoder encoder) {
        JsonOutput n;
        boolean z = encoder instanceof JsonOutput;
        n = null;
        if (z) {
            n = (JsonOutput) encoder;
        }
        // Only checks the type: the cast encoder is discarded and nothing is returned.
        if (n == null) {
            throw new IllegalStateException("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + TypeKeys.nameOf(encoder.getClass()));
        }
    }

    public static int resolveAttributeValue(View view, int res) {
        Context context = view.getContext();
        TypedValue value = ThemeAttrs.requireThemeValue(res, view.getContext(), view.getClass().getCanonicalName());

        // A nonzero resourceId means the attribute points at a resource, which ColorResolver turns
        // into a colour. Otherwise data already holds the inline value.
        if (value.resourceId != 0) {
            return ColorResolver.resolve(context, value.resourceId);
        } else {
            return value.data;
        }
    }

    // Fills "%s" placeholders in order; leftover arguments are appended in brackets.
    public static String lenientFormat(String template, Object... args) {
        // The first pass replaces every argument in the caller's array with its string form, so
        // the array holds Strings afterwards.
        for (int i = 0; i < args.length; i++) {
            Object o = args[i];
            String str;
            if (o == null) {
                str = "null";
            } else {
                try {
                    str = o.toString();
                } catch (Exception e) {
                    String name = o.getClass().getName();
                    String identityHashCode = Integer.toHexString(System.identityHashCode(o));
                    StringBuilder sb = new StringBuilder(name.length() + 1 + String.valueOf(identityHashCode).length());
                    sb.append(name);
                    sb.append('@');
                    sb.append(identityHashCode);
                    String identity = sb.toString();
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, new StringBuilder(String.valueOf(identity).length() + 32).append("Exception during lenientFormat for ").append(identity).toString(), e);
                    String name2 = e.getClass().getName();
                    StringBuilder sb2 = new StringBuilder(name2.length() + 9 + String.valueOf(identity).length());
                    sb2.append("<");
                    sb2.append(identity);
                    sb2.append(" threw ");
                    sb2.append(name2);
                    sb2.append(">");
                    str = sb2.toString();
                }
            }
            args[i] = str;
        }
        StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
        int templateStart = 0;
        int i2 = 0;
        // Stops at whichever runs out first, arguments or placeholders. For example
        // lenientFormat("a %s b %s", 1) gives "a 1 b %s", while lenientFormat("x %s", 1, 2, 3)
        // gives "x 1 [2, 3]".
        while (i2 < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i2]);
            templateStart = placeholderStart + 2;
            i2++;
        }
        builder.append(template, templateStart, template.length());
        if (i2 < args.length) {
            builder.append(" [");
            builder.append(args[i2]);
            for (int i3 = i2 + 1; i3 < args.length; i3++) {
                builder.append(", ");
                builder.append(args[i3]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    public static int withAlpha(float alphaFraction, int background, int color) {
        // Scales the colour's own alpha by alphaFraction and rounds it, then blends the result
        // over background. An alpha of 200 with a fraction of 0.5 becomes 100.
        return ColorConverter.blend(ColorConverter.withAlpha(color, Math.round(((float) Color.alpha(color)) * alphaFraction)), background);
    }

    public static int resolveAttrOrDefault(Context context, int res, int def) {
        TypedValue typedValue = ThemeAttrs.resolveThemeValue(context, res);
        // A null TypedValue means the attribute did not resolve, so def is returned.
        if (typedValue != null) {
            return typedValue.resourceId != 0 ? ColorResolver.resolve(context, typedValue.resourceId) : typedValue.data;
        }
        return def;
    }

    public static final KoinScope getKoinScope(ComponentCallbacks componentCallbacks) {
        // Owners are checked in a fixed order, so an object that implements several of these
        // interfaces uses the first match. The global Koin context is the last resort, and if it
        // is absent the call throws.
        if (componentCallbacks instanceof AndroidScopeOwner) {
            return ((AndroidScopeOwner) componentCallbacks).getScope();
        } else if (componentCallbacks instanceof KoinScopeOwner) {
            return ((KoinScopeOwner) componentCallbacks).getScope();
        } else if (componentCallbacks instanceof KoinComponent) {
            return ((KoinComponent) componentCallbacks).getKoin().moduleState.callbackRegistry;
        } else {
            Koin c = KoinGlobals.koinContext;
            if (c != null) {
                return c.moduleState.callbackRegistry;
            }
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
    }

    public static final Object delay(long j, Continuation continuation) {
        Object o;
        // A delay of zero or less completes at once with Unit and creates no deferred.
        if (j > 0) {
            CompletableDeferred xx = new CompletableDeferred<>(1, CoroutineBuilders.resolveCause(continuation));
            xx.init();
            // A delay of Long.MAX_VALUE schedules no resume with the scheduler.
            if (j < Long.MAX_VALUE) {
                getJsonObject(xx.context).scheduleResume(j, xx);
            }
            o = xx.await();
        } else {
            return Unit.INSTANCE;
        }
        // COROUTINE_SUSPENDED is passed back so the caller suspends. Any other outcome reports
        // Unit.
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object getValue() {
        List executors = DirectExecutor.executors;
        return ProviderSingleton.INSTANCE.get().resolveValue();
    }

}
