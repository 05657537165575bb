package app.di;

import java.util.List;

/*
 * The member of InputFieldHelper that R8 merged in from Play services measurement: a flag
 * supplier (Supplier2) whose get() hands back the value of the FlagProvider that LazyInstance's
 * provider supplies, after touching the flag registry list (SkuHolder). Those classes are library
 * internals that no library on the classpath provides, so this stays out of the build.
 */
public class InputFieldHelperMergedHelpers implements Supplier2 {

    @Override
    public Object get() {
        List<?> allowedApis = SkuHolder.allowedApis;
        // The value comes from the FlagProvider that LazyInstance's provider supplies.
        return ((FlagProvider) LazyInstance.INSTANCE.provider.get()).provide();
    }
}
