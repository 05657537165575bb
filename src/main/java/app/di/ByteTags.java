/*
 * Seven public constants, each a four-byte array whose last byte is zero.
 */
package app.di;

public final class ByteTags {

  public static final byte[] tagA = new byte[]{0x30, 0x31, 0x35, 0x00}; // "015\0"

  public static final byte[] tagB = new byte[]{0x30, 0x31, 0x30, 0x00}; // "010\0"

  public static final byte[] tagC = new byte[]{0x30, 0x30, 0x39, 0x00}; // "009\0"

  public static final byte[] tagD = new byte[]{0x30, 0x30, 0x35, 0x00}; // "005\0"

  public static final byte[] tagE = new byte[]{0x30, 0x30, 0x31, 0x00}; // "001\0"

  /**
   * Holds the same bytes as tagE but is a separate array object, so the two are not the same
   * reference.
   */
  public static final byte[] tagF = new byte[]{0x30, 0x30, 0x31, 0x00}; // "001\0"

  public static final byte[] tagG = new byte[]{0x30, 0x30, 0x32, 0x00}; // "002\0"
}
