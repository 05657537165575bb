/*
 * Empty BaseConstant subclass whose ValueSpec annotation names it "value" and sets nonZero.
 */
package app.di;

@ValueSpec(name = "value", nonZero = true)
public final class NonZeroValueTag extends BaseConstant {
}
