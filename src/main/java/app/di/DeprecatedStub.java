/*
 * A final, deprecated subclass of AbstractStub that adds no members.
 */
package app.di;

@Deprecated
public final class DeprecatedStub extends AbstractStub {}
