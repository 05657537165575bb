/*
 * Holds one quoted price together with a kotlinx.serialization GeneratedSerializer for it. All
 * three elements, "product_id", "amount" and "currency", are required. The amount goes through
 * BigDecimalSerializer, and the currency travels as its code string, which deserialize turns into
 * a java.util.Currency and serialize turns back.
 */
package dralalio.launcher.backend.model.common.purchasing;

import app.di.BigDecimalSerializer;

import java.math.BigDecimal;
import java.util.Currency;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * One price of a web-checkout plan as the backend quotes it: the product, the exact amount (kept
 * as a decimal string in JSON) and the ISO 4217 currency code.
 */
public final class PriceEntry {
    public final String productId;
    public final BigDecimal amount;
    public final Currency currency;

    public PriceEntry(String productId, BigDecimal amount, Currency currency) {
        this.productId = productId;
        this.amount = amount;
        this.currency = currency;
    }

    @Override
    public boolean equals(Object other) {
        // Amounts compare by value, not by scale: 9.90 and 9.9 are equal here, although
        // BigDecimal.equals would say they are not.
        if (!(other instanceof PriceEntry)) return false;
        PriceEntry entry = (PriceEntry) other;
        return productId.equals(entry.productId) && amount.compareTo(entry.amount) == 0
                && currency.equals(entry.currency);
    }

    @Override
    public int hashCode() {
        // Trailing zeros are stripped before hashing, so amounts that are equal under compareTo,
        // like 9.90 and 9.9, also get the same hash, as the equals and hashCode contract requires.
        return (productId.hashCode() * 31 + amount.stripTrailingZeros().hashCode()) * 31 + currency.hashCode();
    }

    @Override
    public String toString() {
        return "PriceEntry(productId=" + productId + ", amount=" + amount + ", currency=" + currency + ')';
    }

    public static final class $serializer implements GeneratedSerializer<PriceEntry> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element order fixes indexes 0, 1 and 2 for deserialize and serialize. false
            // marks each element as required.
            descriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.purchasing.PriceEntry", INSTANCE, 3);
            descriptor.addElement("product_id", false);
            descriptor.addElement("amount", false);
            descriptor.addElement("currency", false);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Child serializers are listed in descriptor order, and the currency is a plain string
            // element.
            return new KSerializer[]{StringSerializer.INSTANCE, new BigDecimalSerializer(), StringSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public PriceEntry deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String productId = null;
            Object amount = null;
            String currency = null;
            int seen = 0;
            while (true) {
                int index = input.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) break;
                switch (index) {
                    case 0: productId = input.decodeStringElement(descriptor, 0); seen |= 1; break;
                    // The amount read so far is passed back as the previous value, so a repeated
                    // "amount" is decoded with the earlier one at hand.
                    case 1: amount = input.decodeSerializableElement(descriptor, 1, new BigDecimalSerializer(), amount); seen |= 2; break;
                    case 2: currency = input.decodeStringElement(descriptor, 2); seen |= 4; break;
                    default: throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // seen must equal 7 (1|2|4). For example, a body without "currency" gives 3, and the
            // helper throws MissingFieldException naming the absent element.
            if ((seen & 7) != 7) {
                PluginExceptionsKt.throwMissingFieldException(seen, 7, descriptor);
            }
            // Currency.getInstance throws IllegalArgumentException for a code it does not know as
            // an ISO 4217 currency.
            return new PriceEntry(productId, (BigDecimal) amount, Currency.getInstance(currency));
        }

        @Override
        public void serialize(Encoder encoder, PriceEntry value) {
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, value.productId);
            output.encodeSerializableElement(descriptor, 1, new BigDecimalSerializer(), value.amount);
            // Writes the currency back as its ISO 4217 code, the same string form that deserialize
            // reads.
            output.encodeStringElement(descriptor, 2, value.currency.getCurrencyCode());
            output.endStructure(descriptor);
        }
    }
}
