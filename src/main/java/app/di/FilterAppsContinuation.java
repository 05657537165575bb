/*
 * Coroutine body that builds a filtered list. It first takes the repository's regular apps whose
 * package has no icon in the component icon map, then the system items, and leaves out hidden
 * items of either kind when hideUninstalled is set. If the icon provider is not a component icon
 * map, it returns the shared empty items instead. create copies the captured source and flag into
 * a fresh instance, which invoke then runs.
 */
package app.di;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Collects the apps that have no entry in the component icon map, followed by the system items;
 * hidden items are left out when requested.
 */
public final class FilterAppsContinuation extends SuspendLambda
    implements Function2
{
    public final AppRepository2 source;
    public final boolean hideUninstalled;

    public
    FilterAppsContinuation(AppRepository2 source, boolean hideUninstalled,
                           ResultCallback4<? super FilterAppsContinuation> continuation)
    {
        super(2, (ResultCallback4) continuation);
        this.source = source;
        this.hideUninstalled = hideUninstalled;
    }

    @Override
    public final ResultCallback4<Unit>
    create(Object value, ResultCallback4<?> continuation)
    {
        // The value argument is ignored; a new instance with the same source and flag lets each
        // run start from a clean state.
        return (ResultCallback4<Unit>) (ResultCallback4) new FilterAppsContinuation(this.source,
                this.hideUninstalled, (ResultCallback4) continuation);
    }

    @Override
    public final Object
    invoke(Object coroutineScope, Object continuation)
    {
        return ((FilterAppsContinuation) (Object) create((CoroutineScope3) coroutineScope, (ResultCallback4) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object
    invokeSuspend(Object result)
    {
        // A failed resume result is rethrown before any filtering is done.
        ResultUtils.throwOnFailure(result);
        ArrayList result2 = new ArrayList();
        final AppRepository2 appSystemSource = this.source;
        final CustomIconProvider iconProvider = appSystemSource.scope.getIconProvider();
        // Example: with any other provider type, neither the regular nor the system items are
        // scanned and EmptyItems.items comes back.
        if (!(iconProvider instanceof ComponentIconMap)) {
            return EmptyItems.items;
        } else {
            final ItemSource itemSource = appSystemSource.dispatchers;
            final boolean hideUninstalled = this.hideUninstalled;
            Iterator apps = itemSource.getItems().iterator();

            Object check;
            AppShortcutItem app;
            boolean is2;
            while (apps.hasNext()) {
                check = apps.next();
                app = (AppShortcutItem) check;

                is2 = false;
                // A hidden app with hideUninstalled set is dropped without an icon lookup.
                // Otherwise the app is kept only when its package has no mapped icon.
                if (!(hideUninstalled && app.isHidden())) {
                    is2 = ((ComponentIconMap) iconProvider).getIcon(app.componentInfo.packageName) == null;
                }

                if (is2) {
                    result2.add(check);
                }
            }

            // System items skip the icon-map test; only the hidden filter applies to them.
            apps = itemSource.getSystemItems().iterator();

            while (apps.hasNext()) {
                Object dest2 = apps.next();
                LocationSource ai = (LocationSource) dest2;
                is2 = false;
                if (hideUninstalled) {
                    if (!ai.isHidden()) {
                        is2 = true;
                    }
                } else {
                    is2 = true;
                }

                if (is2) {
                    result2.add(dest2);
                }
            }

            // Regular apps come first, then system items, each kept in source order.
            return result2;
        }
    }
}
