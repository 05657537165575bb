/*
 * Wraps one UserHandleHelper in a single final field, fixed at construction.
 */
package app.di;

public final class ComponentHolder {
    public final UserHandleHelper owner;

    public ComponentHolder(final UserHandleHelper owner) {
        this.owner = owner;
    }
}
