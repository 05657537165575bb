/*
 * Adds no members; it only gives BufferReader a final subtype.
 */
package app.di;

public final class BadgeIconDrawable extends BufferReader {}
