/*
 * One value of a ResultStream, as OnResultCallback receives it. Declared nowhere in the first
 * commit; nothing reads a member of it.
 */
package app.di;

public final class ResultEvent {
}
