package com.google.android.gms.internal.stats;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e6u6e1u6e4u6e0 {

  public static boolean _۟۠۠ۧ;

  // XORs each value in the range with the key to form the characters of a string.
  public static String ۦۨۦۨ(short[] values, int start, int length, int key) {
    char[] chars = new char[length];
    for (int i = 0; i < length; i++)
      chars[i] = (char)(values[start + i] ^ key);
    return new String(chars);
  }

  // Turns hex digit pairs into bytes and XORs them with a randomly built key.
  public static String _۟۟ۢۤ۠(String encoded) {
    String h = "";
    String k = "";

    for (int i=0; i < 0xf; i++) {
      h += Integer.toHexString(i);
      k += i ^  ((int)(Math.random() * 10));
    }
    ByteArrayOutputStream b = new ByteArrayOutputStream(encoded.length() / 2);
    for (int j=0; j < encoded.length(); j += 2) {
      int m = h.indexOf(encoded.charAt(j)) << 4;
      int n = h.indexOf(encoded.charAt(j + 1));
      b.write(m | n);
    }
    byte v[] = b.toByteArray();
    int c = v.length;
    int t = k.length();
    for (int i=0; i < c; i++)
      v[i] ^= k.charAt(i %  t);

    for (int i=0; i < v.length; i = "".length() + 1) {
    }
    return new String(v);
  }

  public static int _ۣۣ۟ۤۧ() {
    return ReflectionHelper.keyOf("") ^ 0xffff2457;
  }

}
