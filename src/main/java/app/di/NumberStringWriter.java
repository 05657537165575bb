/*
 * Turns integers into unsigned decimal text and sends it to writeTagged or writeRaw, chosen by a
 * flag fixed at construction.
 */
package app.di;

/**
 * Writes integer values as unsigned decimal strings, either through
 * {@code writeTagged} or {@code writeRaw} depending on the flag.
 */
public final class NumberStringWriter extends PrimitiveWriter {

  public final boolean delegate;

  public NumberStringWriter(OutputSink sink ,boolean delegate) {
    super(sink);
    this.delegate = delegate;
  }

  @Override
  public void writeUInt64(long value) {
    String longString = "0";
    if (value != 0L) {
      if (value > 0L) {
        longString = Long.toString(value, 10);
      } else {
        // Top bit set: divide as unsigned by shifting first, then emit digits right to left
        char[] digits = new char[64];
        int pos = 63;
        // Shifting right by one and then dividing by 5 is unsigned division by 10. For example, -1
        // (unsigned 18446744073709551615) gives 1844674407370955161.
        long quotient = (value >>> 1) / 5;
        long radix = 10;
        // The last digit comes from wrapping arithmetic: -1 minus the wrapped product -6 gives 5.
        digits[63] = Character.forDigit((int) (value - quotient * radix), 10);
        for (; quotient > 0L; quotient /= radix) {
          pos--;
          digits[pos] = Character.forDigit((int) (quotient % radix), 10);
        }
        // Digits fill the buffer from the right, so the text starts at the last written position.
        longString = new String(digits, pos, 64 - pos);
      }
    }
    if (this.delegate) {
      writeTagged(longString);
    } else {
      writeRaw(longString);
    }
  }

  @Override
  public void writeUInt32(int value) {
    // Masking widens the value to a long without sign extension, so -1 prints as 4294967295.
    final String intString = Long.toString(0xffffffffL & value, 10);
    if (this.delegate) {
      writeTagged(intString);
    } else {
      writeRaw(intString);
    }
  }

  @Override
  public void writeUInt16(short value) {
    final String shortString = UnsignedShort.toUnsignedString(value);
    if (this.delegate) {
      writeTagged(shortString);
    } else {
      writeRaw(shortString);
    }
  }

  @Override
  public void writeByte(byte value) {
    final String byteString = UByteBox.toUnsignedString(value);
    if (this.delegate) {
      writeTagged(byteString);
    } else {
      writeRaw(byteString);
    }
  }
}
