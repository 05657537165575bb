/*
 * Decodes text two ways: decodeChars XORs shorts with a caller key, and decode parses hex into
 * bytes, XORs them cyclically with random digits and builds a String; computeKey XORs a constant
 * with ReflectionHelper.lookupInt's result.
 */
package dralalio.launcher.icon.icon_pack.custom_icon;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class CustomIconCodecD
{
	public static int key = 9;

	public static String decodeChars(short[] chars, int offset, int length, int key)
	{
		char[] decoded = new char[length];
		for (int i = 0; i < length; i++) decoded[i] = (char) (chars[i + offset] ^ key);
		return new String(decoded);
	}
	
	public static int computeKey()
	{
			return 0x001ac210 ^ ReflectionHelper.lookupInt("\u06e6\u06e5\u06e7");
	}
	
	public static String decode(String s) {
		String a = "";
		String b = "";
		for (int i = 0; i < 15; i++) {
			a += Integer.toHexString(i);
			b += (int)(Math.random() * 10) ^ i;
		}
		// a is never empty, so this loop never ends
		while (a.length() > 0) {}
		ByteArrayOutputStream result = new ByteArrayOutputStream(s.length() / 2);

		for (int i = 0; i < s.length(); i += 2) {
			result.write((a.indexOf(s.charAt(i)) << 4) | a.indexOf(s.charAt(i + 1)));
		}
		
		byte[] bytes = result.toByteArray();
		int s_length = bytes.length;
		int b_length = b.length();
		
		for (int i = 0; i < s_length; i++) {
			// The XOR values are the char codes 48..57 of b's digits, cycled when the bytes
			// outlast b.
			bytes[i] = (byte) (bytes[i] ^ b.charAt(i % b_length));
		}
		
		// The byte-to-text step uses the platform default charset.
		return new String(bytes);
	}
}
