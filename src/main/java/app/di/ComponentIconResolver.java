/*
 * Runs as a two-argument coroutine body that, for an app shortcut item, asks the given icon pack
 * for a themed icon matching the item's component and returns it, or null. create makes a fresh
 * copy bound to a new continuation, invoke builds that copy and runs invokeSuspend with Unit, and
 * invokeSuspend does the lookup without suspending.
 */
package app.di;

import android.content.ComponentName;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ItemInfo;
import app.DataRepository;
import kotlin.coroutines.Continuation;

public final class ComponentIconResolver extends SuspendLambda implements Function2 {
    public final DataRepository $context;
    public final ItemInfo $info;
    public final IconPack $iconPack;

    public ComponentIconResolver(DataRepository iconAssistantController, ItemInfo itemInfo, IconPack iconPack, ResultCallback4<? super ComponentIconResolver> resultCallback4) {
        super(2, resultCallback4);
        this.$context = iconAssistantController;
        this.$info = itemInfo;
        this.$iconPack = iconPack;
    }

    @Override
    public final ResultCallback4<Unit> create(Object obj, ResultCallback4<?> resultCallback4) {
        // Each start gets its own instance carrying the same captured controller, item and icon
        // pack, so one resolver can be launched more than once.
        return (ResultCallback4<Unit>) (ResultCallback4) new ComponentIconResolver(this.$context, this.$info, this.$iconPack, (ResultCallback4) resultCallback4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ComponentIconResolver) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result holds a failure, so a failed resume never reaches the
        // lookup.
        ResultUtils.throwOnFailure(obj);
        this.$context.getClass();
        ItemInfo itemInfo = this.$info;
        IconPackIcon iconPackIcon = null;
        // Only AppShortcutItem has a component to match; every other item type falls through and
        // yields null.
        if (itemInfo instanceof AppShortcutItem) {
            IconPack iconPack = this.$iconPack;
            ComponentIconMap parseAppFilter = IconPackLoader.INSTANCE.parseAppFilter(iconPack.getResources());
            ComponentName componentName2 = ((AppShortcutItem) itemInfo).componentInfo.component;
            // A null name means the icon pack's filter has no entry for this exact component, and
            // the result stays null.
            String drawableName = parseAppFilter.getDrawableName(componentName2);
            if (drawableName != null) {
                IconPackIcon.Companion companion = IconPackIcon.Companion;
                String packageName = componentName2.getPackageName();
                String className = componentName2.getClassName();
                companion.getClass();
                iconPackIcon = IconPackIcon.Companion.create(iconPack, drawableName, packageName, className, null);
            }
        }
        return iconPackIcon;
    }
}
