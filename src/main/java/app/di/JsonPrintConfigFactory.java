/*
 * Builds the app's Json instance. invoke reads each setting from the configuration of Json.Default
 * and checks the class discriminator and indent. It then packs them into a JsonConfiguration that
 * forces four options on. withConfiguration copies that configuration and the default serializers
 * module into a Json builder. Neither Koin argument is read.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.modules.SerializersModule;

public final class JsonPrintConfigFactory extends Lambda implements Function2 {
    public static final JsonPrintConfigFactory INSTANCE = new
            JsonPrintConfigFactory();

    public JsonPrintConfigFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        Json defaultFormat = Json.Default;
        JsonConfiguration defaults = defaultFormat.getConfiguration();
        boolean encodeDefaults = defaults.getEncodeDefaults();
        boolean explicitNulls = defaults.getExplicitNulls();
        boolean allowStructuredMapKeys = defaults.getAllowStructuredMapKeys();
        boolean prettyPrint = defaults.getPrettyPrint();
        String prettyPrintIndent = defaults.getPrettyPrintIndent();
        boolean coerceInputValues = defaults.getCoerceInputValues();
        String classDiscriminator = defaults.getClassDiscriminator();
        boolean useAlternativeNames = defaults.getUseAlternativeNames();
        Unit builderResult = Unit.INSTANCE;
        // Array polymorphism is forced on below, so only the discriminator "type" is accepted. Any
        // other value throws here.
        if (!Intrinsics.areEqual(classDiscriminator, "type")) {
            throw new IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified");
        }
        // If pretty printing is off, the indent must be exactly four spaces. If it is on, a
        // different indent is allowed, but only as whitespace.
        if (!prettyPrint) {
            if (!Intrinsics.areEqual(prettyPrintIndent, "    ")) {
                throw new IllegalArgumentException("Indent should not be specified when default printing mode is used");
            }
        } else if (!Intrinsics.areEqual(prettyPrintIndent, "    ")) {
            // A custom indent may only consist of whitespace characters
            boolean onlyWhitespace = true;
            // The check stops at the first character that is not a space, tab, carriage return or
            // newline. For example, "\t" passes, while "ab" stops at 'a' and leads to the error
            // "…Had ab".
            for (int i = 0; i < prettyPrintIndent.length(); i++) {
                char c = prettyPrintIndent.charAt(i);
                if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                    onlyWhitespace = false;
                    break;
                }
            }
            if (!onlyWhitespace) {
                throw new IllegalArgumentException(
                        "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had "
                                .concat(prettyPrintIndent));
            }
        }
        // Positions follow the getters read in withConfiguration. Slots two, three, nine and
        // eleven (ignoreUnknownKeys, isLenient, useArrayPolymorphism,
        // allowSpecialFloatingPointValues) are set to true. Every other slot keeps the value read
        // from Json.Default.
        JsonConfiguration config = new JsonConfiguration(encodeDefaults, true, true, allowStructuredMapKeys, prettyPrint,
                explicitNulls, prettyPrintIndent, coerceInputValues, true, classDiscriminator, true, useAlternativeNames, null);
        return withConfiguration(config, defaultFormat.getSerializersModule());
    }

    /** The app's Json: a Json whose builder takes every setting of {@code config} and the module. */
    private static Json withConfiguration(JsonConfiguration config, SerializersModule module) {
        // The builder starts as a copy of Json.Default, and each setter below then overrides one
        // field from config.
        return JsonKt.Json(Json.Default, builder -> {
            builder.setEncodeDefaults(config.getEncodeDefaults());
            builder.setIgnoreUnknownKeys(config.getIgnoreUnknownKeys());
            builder.setLenient(config.isLenient());
            builder.setAllowStructuredMapKeys(config.getAllowStructuredMapKeys());
            builder.setPrettyPrint(config.getPrettyPrint());
            builder.setExplicitNulls(config.getExplicitNulls());
            builder.setPrettyPrintIndent(config.getPrettyPrintIndent());
            builder.setCoerceInputValues(config.getCoerceInputValues());
            builder.setUseArrayPolymorphism(config.getUseArrayPolymorphism());
            builder.setClassDiscriminator(config.getClassDiscriminator());
            builder.setAllowSpecialFloatingPointValues(config.getAllowSpecialFloatingPointValues());
            builder.setUseAlternativeNames(config.getUseAlternativeNames());
            // The module comes from the caller, here the module of Json.Default, not from config.
            builder.setSerializersModule(module);
            return Unit.INSTANCE;
        });
    }
}
