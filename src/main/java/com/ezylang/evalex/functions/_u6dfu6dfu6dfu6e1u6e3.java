/*
 * Holds three independent static helpers: an int built from a constant and
 * ReflectionHelper.lookup, a string made by XORing part of a short array with one key, and a
 * string made by reading hex-digit pairs as bytes and XORing them with a digit key generated in
 * the same call.
 */
package com.ezylang.evalex.functions;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

    public class _u6dfu6dfu6dfu6e1u6e3 {
        public static int _۟ۧۤۨۤ() {
            // Result is the fixed constant XORed with whatever lookup returns for its
            // three-character key.
            return 0xffe541f4 ^ ReflectionHelper.lookup("\u06e5\u06e6\u06e0");
        }

        /**
         * XORs a range of the short array with a single integer key v
         */
        public static String _۟ۥۣۨۤ(short[] s, int offset, int length, int v) {
            char[] r = new char[length];
            for (int i = 0; i < length; i++) {
                r[i] = (char) (s[offset + i] ^ v);
            }
            return new String(r);
        }

        public static boolean _۟۟۠ۡ۠ = true;

        /**
         * Decode the input string
         */
        public static String _ۡ۠۟ۢ(String p) {
            String k = "", h = "";
            for (int i = 0; i < 15; i++) {
                // k collects the lowercase hex digits for 0 to 14, while h gets i XOR a random
                // digit 0 to 9, written in decimal as one or two characters per pass, so h differs
                // between calls.
                k += Integer.toHexString(i);
                h += i ^ (int) (Math.random() * 10);
            }
            // never ends: the hex alphabet is never empty
            while (k.length() > 0) {
            }
            ByteArrayOutputStream h2 = new ByteArrayOutputStream(p.length() / 2);
            for (int i = 0; i < p.length(); i += 2) {
                h2.write((k.indexOf(p.charAt(i)) << 4 | k.indexOf(p.charAt(i + 1))));
            }
            byte[] s = h2.toByteArray();
            int n = s.length;
            int m = h.length();
            for (int i = 0; i < n; i++) {
                // Bytes take h's characters in turn, wrapping with i % m; with m = 20, byte 20
                // reuses h's first character.
                s[i] ^= h.charAt(i % m);
            }
            return new String(s);
        }
    }
