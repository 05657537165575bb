/*
 * Lets an implementing class report a single integer count.
 */
package app.di;

public interface ValueProvider2 {
    int getCount();
}
