/*
 * A value field whose spec annotation sets name to value and nonZero to true.
 */
package app.di;

@ValueSpec(name = "value", nonZero = true)
public final class NonZeroValue3 extends ValueField {}
