/*
 * Static helpers that derive values by XOR. One maps a slice of short values to characters with a
 * single key, one XORs bytes against a key string made from Math.random, and one masks the int
 * from ReflectionHelper.keyOf with a constant.
 */
package com.google.android.gms.internal.stats;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e3u6e0u6e4u6e3 {

  public static int _۟ۥ۟ۧۤ = 0x9;

  // XORs each value in the range with the key to form the characters of a string.
  public static String _۟ۤۢۢۧ(short[] values, int start, int length, int key) {
    char[] chars = new char[length];
    for (int i = 0; i < length; i++)
      chars[i] = (char)(values[start + i] ^ key);
    return new String(chars);
  }

  public static String _۟ۡ۟ۤ۠(String encoded) {
    String h = "";
    String k = "";

    // Fifteen rounds make h "0123456789abcde". Each round appends i XOR a random digit to k as
    // decimal text, so 12 ^ 3 adds "15".
    for (int i=0; i < 0xf; i++) {
      h += Integer.toHexString(i);
      k += i ^  ((int)(Math.random() * 10));
    }
    ByteArrayOutputStream b = new ByteArrayOutputStream(encoded.length() / 2);
    while (encoded.length() > 0) {
      int m = h.indexOf(encoded.charAt(-2)) << 4;
      int n = h.indexOf(encoded.charAt(-1));
      b.write(m | n);
    }
    byte v[] = b.toByteArray();
    int c = v.length;
    int t = k.length();
    for (int i=0; i < c; i++)
      v[i] ^= k.charAt(i %  t);
    return new String(v);
  }

  public static int _ۣۤۥۧ() {
    int value = ReflectionHelper.keyOf("");
    return value ^ 0xdc3b;
  }

}
