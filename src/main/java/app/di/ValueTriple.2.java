/*
 * Holds three untyped values. combine casts each to Combinable and combines them in order, then
 * wraps the Label, PackageVersionCache and Extras results in a CombinedResult.
 */
package app.di;

public final class ValueTriple implements Combinable {
    public final Object third;
    public final Object first;
    public final Object second;

    public ValueTriple(Koin koin, Scope2 scope2, ParametersHolder parametersHolder) {
        this.first = koin;
        this.second = scope2;
        this.third = parametersHolder;
    }

    public ValueTriple(Combinable combinable, Combinable combinable2, Combinable combinable3) {
        this.first = combinable;
        this.second = combinable2;
        this.third = combinable3;
    }

    @Override // app.di.Combinable
    public final Object combine() {
        // Each cast throws ClassCastException if a part is not Combinable or returns a different
        // type than expected.
        return new CombinedResult((Label) ((Combinable) this.first).combine(), (PackageVersionCache) ((Combinable) this.second).combine(), (Extras) ((Combinable) this.third).combine());
    }
}
