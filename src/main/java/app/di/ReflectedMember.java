/*
 * Generic interface with no members; R appears nowhere in its body.
 */
package app.di;

public interface ReflectedMember<R> {
}
