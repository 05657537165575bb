package app.di;

import kotlin.jvm.functions.Function2;

public final class JsonPrintConfigFactory extends LambdaBase implements Function2 {
    public static final JsonPrintConfigFactory INSTANCE = new
            JsonPrintConfigFactory();

    public JsonPrintConfigFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        JsonFormat defaultFormat = JsonFormat.DEFAULT;
        JsonPrintConfig defaults = defaultFormat.configuration;
        boolean encodeDefaults = defaults.encodeDefaults;
        boolean explicitNulls = defaults.explicitNulls;
        boolean allowStructuredMapKeys = defaults.allowStructuredMapKeys;
        boolean prettyPrint = defaults.prettyPrint;
        String prettyPrintIndent = defaults.prettyPrintIndent;
        boolean coerceInputValues = defaults.coerceInputValues;
        String classDiscriminator = defaults.classDiscriminator;
        boolean useArrayPolymorphism = defaults.useArrayPolymorphism;
        JsonDefaults jsonDefaults = JsonDefaults.INSTANCE;
        if (!Equality.areEqual(classDiscriminator, "type")) {
            throw new IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified");
        }
        if (!prettyPrint) {
            if (!Equality.areEqual(prettyPrintIndent, "    ")) {
                throw new IllegalArgumentException("Indent should not be specified when default printing mode is used");
            }
        } else if (!Equality.areEqual(prettyPrintIndent, "    ")) {
            // A custom indent may only consist of whitespace characters
            boolean onlyWhitespace = true;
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
        JsonPrintConfig config = new JsonPrintConfig(encodeDefaults, true, true, allowStructuredMapKeys, prettyPrint,
                explicitNulls, prettyPrintIndent, coerceInputValues, true, classDiscriminator, true, useArrayPolymorphism);
        return new JsonEncoder(config, defaultFormat.serializersModule);
    }
}
