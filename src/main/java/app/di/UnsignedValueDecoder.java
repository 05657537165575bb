/*
 * Reads unsigned integer tokens from a TokenReader and returns them as Java primitives for the
 * types UByte, UShort, UInt and ULong. Each decode method takes the next token from the shared
 * reader, parses it as an unsigned 32- or 64-bit value and range-checks the narrower types. Any
 * failure is reported through the reader with a message naming the type and the raw input. Only
 * the holder's elementDecoder is passed through for element decoding.
 */
package app.di;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class UnsignedValueDecoder extends BillingClientBase {
    public final TokenReader reader;
    public final BillingClientBase elementDecoder;

    public UnsignedValueDecoder(TokenReader reader, LayoutInflaterHolder holder) {
        this.reader = reader;
        this.elementDecoder = holder.elementDecoder;
    }

    @Override
    public final int decodeElementIndex(SerialDescriptor serialDescriptor) {
        // Always throws, so this decoder can serve only single primitive reads.
        throw new IllegalStateException("unsupported".toString());
    }

    @Override
    public final short decodeShort() {
        TokenReader readerObj = this.reader;
        String s = readerObj.nextToken();
        try {
            UIntBox parsed = UnsignedParser.parseUInt(s);
            UShortBox result = null;
            if (parsed != null) {
                int i = parsed.value;
                // Unsigned comparison: the value must fit in 16 bits
                if (Integer.compare(0x80000000 ^ i, -2147418113) <= 0) {
                    // The cast keeps the low 16 bits, so 65535 is returned as the short -1.
                    result = new UShortBox((short) i);
                }
            }
            // Null here covers both unparsable text and a parsed value above the 16-bit range.
            if (result != null) {
                return result.value;
            }
            NumberParser.throwInvalidFormat(s);
            throw null;
        } catch (IllegalArgumentException e) {
            TokenReader.fail$default(readerObj, ConcatHelper.concat("Failed to parse type 'UShort' for input '", s, '\''), 0, null, 6);
            throw null;
        }
    }

    @Override
    public final byte decodeByte() {
        TokenReader readerObj = this.reader;
        String s = readerObj.nextToken();
        try {
            UIntBox parsed = UnsignedParser.parseUInt(s);
            UByteBox result = null;
            if (parsed != null) {
                int i = parsed.value;
                // Unsigned comparison: the value must fit in 8 bits
                if (Integer.compare(0x80000000 ^ i, -2147483393) <= 0) {
                    result = new UByteBox((byte) i);
                }
            }
            if (result != null) {
                return result.value;
            }
            NumberParser.throwInvalidFormat(s);
            throw null;
        } catch (IllegalArgumentException e) {
            TokenReader.fail$default(readerObj, ConcatHelper.concat("Failed to parse type 'UByte' for input '", s, '\''), 0, null, 6);
            throw null;
        }
    }

    @Override
    public final long decodeLong() {
        TokenReader readerObj = this.reader;
        String s = readerObj.nextToken();
        try {
            ULongBox parsed = UnsignedParser.parseULong(s);
            if (parsed != null) {
                return parsed.value;
            }
            NumberParser.throwInvalidFormat(s);
            throw null;
        } catch (IllegalArgumentException e) {
            TokenReader.fail$default(readerObj, ConcatHelper.concat("Failed to parse type 'ULong' for input '", s, '\''), 0, null, 6);
            throw null;
        }
    }

    @Override
    public final BillingClientBase getElementDecoder() {
        return this.elementDecoder;
    }

    @Override
    public final int decodeInt() {
        TokenReader readerObj = this.reader;
        String s = readerObj.nextToken();
        try {
            UIntBox parsed = UnsignedParser.parseUInt(s);
            // No range check is needed because the parsed value already fills all 32 bits.
            if (parsed != null) {
                return parsed.value;
            }
            NumberParser.throwInvalidFormat(s);
            throw null;
        } catch (IllegalArgumentException e) {
            TokenReader.fail$default(readerObj, ConcatHelper.concat("Failed to parse type 'UInt' for input '", s, '\''), 0, null, 6);
            throw null;
        }
    }
}
