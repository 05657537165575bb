/*
 * Builds a DatabaseHelper as a Koin definition function, which takes the resolving scope and the
 * call's parameters and returns a new helper.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: b/AppModule's DatabaseHelper binding (see DatabaseHelper: nothing looks it up).
 */
public final class DatabaseHelperFactory extends Lambda<DatabaseHelper> implements Function2<Scope, ParametersHolder, DatabaseHelper> {
    public static final DatabaseHelperFactory INSTANCE = new DatabaseHelperFactory();

    public DatabaseHelperFactory() {
        // The arity given to Lambda is two, matching invoke's scope and parameters.
        super(2);
    }

    @Override
    public final DatabaseHelper invoke(Scope scope, ParametersHolder parameters) {
        return new DatabaseHelper();
    }
}
