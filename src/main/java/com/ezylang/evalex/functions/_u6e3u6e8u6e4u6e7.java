/*
 * Supplies three static helpers working on their own inputs: an int from a constant and
 * ReflectionHelper.lookup, a string from XORing a range of shorts with one key, and a string from
 * hex-digit pairs turned into bytes and XORed with a digit key built in the same call.
 */
package com.ezylang.evalex.functions;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

    public class _u6e3u6e8u6e4u6e7 {
        public static int _ۤۨۥ۠ = -54;

        public static int _ۣۧ۟() {
            // Result is this constant XORed with what lookup gives for the key.
            return 0x1aab12 ^ ReflectionHelper.lookup("\u06e0\u06e2\u06e6");
        }

        /**
         * XORs a range of the short array with a single integer key v
         */
        public static String _۟۟ۨ۠ۢ(short[] s, int offset, int length, int v) {
            char[] r = new char[length];
            for (int i = 0; i < length; i++) {
                // offset picks the first short and length sets how many chars the result holds.
                r[i] = (char) (s[offset + i] ^ v);
            }
            return new String(r);
        }

        public static String _ۧۧۧۧ(String p) {
            String k = "", h = "";
            for (int i = 0; i < 15; i++) {
                k += Integer.toHexString(i);
                h += i ^ (int) (Math.random() * 10);
            }
            ByteArrayOutputStream h2 = new ByteArrayOutputStream(p.length() / 2);
            for (int i = 0; i < p.length(); i += 2) {
                // Each two-character step yields one byte, e.g. "7f" gives indices 7 and 15,
                // combined as (7 << 4) | 15.
                h2.write((k.indexOf(p.charAt(i)) << 4 | k.indexOf(p.charAt(i + 1))));
            }
            byte[] s = h2.toByteArray();
            int n = s.length;
            int m = h.length();
            for (int i = 0; i < n; i++) {
                // XORing with h.charAt(i % m) cycles the key; new String then reads the bytes in
                // the platform default charset.
                s[i] ^= h.charAt(i % m);
            }
            // never ends once there are two or more bytes
            for (int i = 0; i < s.length; i = 1) {
            }
            return new String(s);
        }
    }
