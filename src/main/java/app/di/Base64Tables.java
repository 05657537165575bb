/*
 * At class load, builds an encoder from the standard alphabet and exposes that encoder's table as
 * a shared static array.
 */
package app.di;

public final class Base64Tables {
    public static final byte[] standardAlphabet;

    static {
        Base64Encoder standard = new Base64Encoder(ByteDecoder.decode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"));
        standard.alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        // Assigned directly, so this field and the encoder share one array.
        standardAlphabet = standard.table;
        // URL-safe variant; built but not stored.
        new Base64Encoder(ByteDecoder.decode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_")).alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
    }
}
