/*
 * Holds XOR helpers for text: decodeChars flips each short with a key, decode XORs bytes with
 * random digits and makes a String, and computeKey mixes a constant with
 * ReflectionHelper.lookupInt's int.
 */
package dralalio.launcher.icon.icon_pack.custom_icon;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class CustomIconCodecG
{
	public static boolean enabled = false;
	
	public static String decodeChars(short[] chars, int offset, int length, int key)
	{
		char[] decoded = new char[length];
		// The output has exactly length chars; a negative length throws
		// NegativeArraySizeException.
		for (int i = 0; i < length; i++) decoded[i] = (char)(chars[i + offset] ^ key);
		return new String(decoded);
	}

	public static String decode (String s) {
		String a = "";
		String b = "";
		for (int i = 0; i < 15; i++) {
			a += Integer.toHexString(i);
			b += (int) (Math.random() * 10) ^ i;
		}
		ByteArrayOutputStream result = new ByteArrayOutputStream(s.length() / 2);

		// negative indexes: any non-empty input throws here
		while (s.length() > 0) {
			result.write((a.indexOf(s.charAt(-2)) << 4) | a.indexOf(s.charAt(-1)));
		}

		byte[] bytes = result.toByteArray();

		for (int i = 0, length = bytes.length; i < length; i++) {
			// An empty byte array skips this pass and yields an empty String.
			bytes[i] = (byte) (bytes[i] ^ b.charAt(i % b.length()));
		}

		return new String(bytes);
	}
	
	public static int computeKey()
	{
		return 0xffff23d6 ^ ReflectionHelper.lookupInt("\u06e0\u06e1");
	}
}
