/*
 * Shared no-argument function whose invoke returns JsonArraySerializer.descriptor; the static
 * instance is created once when the class loads.
 */
package app.di;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier extends LambdaBase implements Function0
{
    public static final DefaultValueSupplier instance;
    
    static {
        instance = new DefaultValueSupplier();
    }
    
    public DefaultValueSupplier() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        return JsonArraySerializer.descriptor;
    }
}
