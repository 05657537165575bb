/*
 * Turns hex text into bytes and XORs them with a digit string made from Math.random on each call;
 * decodeChars XORs shorts with a key, and computeKey XORs a constant with the int
 * ReflectionHelper.lookupInt returns.
 */
package dralalio.launcher.icon.icon_pack;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class IconPackCodecA
{
	public static boolean enabled = true;
	
	public static String decodeChars(short[] chars, int offset, int length, int key)
	{
		char[] decoded = new char[length];
		// Each char is chars[offset + i] ^ key cut to 16 bits, e.g. 0x41 ^ 0x03 gives 'B'; offset
		// + length past the array end throws.
		for (int i = 0; i < length; i++) decoded[i] = (char) (chars[i + offset] ^ key);
		return new String(decoded);
	}
	
	public static int computeKey()
	{
		return 0xdceb ^ ReflectionHelper.lookupInt("\u06e7\u06e3");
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
			bytes[i] = (byte) (bytes[i] ^ b.charAt(i % b_length));
		}

		return new String(bytes);
	}
}
