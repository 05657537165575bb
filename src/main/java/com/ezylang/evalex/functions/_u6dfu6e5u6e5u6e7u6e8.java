/*
 * Provides a key-derived int, a string built by XORing a range of shorts with one key, and a
 * string built from hex-digit pairs XORed with a digit string generated per call. Each method
 * works alone on its arguments and locals.
 */
package com.ezylang.evalex.functions;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

    public class _u6dfu6e5u6e5u6e7u6e8 {
        public static int _۟ۢۥۣۧ = 29;

        public static int _ۧۨ۠ۡ() {
            // XOR of a fixed constant and lookup's result for a three-character key.
            return 0x1aab54 ^ ReflectionHelper.lookup("\u06e0\u06e3\u06e7");
        }

        /**
         * XORs a range of the short array with a single integer key v
         */
        public static String _ۨۥۨۨ(short[] s, int offset, int length, int v) {
            char[] r = new char[length];
            for (int i = 0; i < length; i++) {
                // Reads s from offset through offset + length - 1, so that range must exist in the
                // array.
                r[i] = (char) (s[offset + i] ^ v);
            }
            return new String(r);
        }

        public static String _ۨ۠ۢۦ(String p) {
            String k = "", h = "";
            for (int i = 0; i < 15; i++) {
                // k ends up as the hex digits 0 to e in order, and indexOf on it turns a digit
                // character back into its value.
                k += Integer.toHexString(i);
                h += i ^ (int) (Math.random() * 10);
            }
            ByteArrayOutputStream h2 = new ByteArrayOutputStream(p.length() / 2);
            // throws for any non-empty input
            while (p.length() > 0) {
                h2.write((k.indexOf(p.charAt(-2)) << 4 | k.indexOf(p.charAt(-1))));
            }
            byte[] s = h2.toByteArray();
            int n = s.length;
            int m = h.length();
            for (int i = 0; i < n; i++) {
                // Byte 0 pairs with h's first character, and with m = 18 byte 18 pairs with it
                // again.
                s[i] ^= h.charAt(i % m);
            }
            return new String(s);
        }

    }
