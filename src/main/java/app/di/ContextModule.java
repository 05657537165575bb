/*
 * Module-building function that registers the held Context as a single definition when it is
 * invoked with a Module. The definition is created under the root scope key and queued as a task
 * only if the module is enabled. It is then indexed in the module's bindings under each extra
 * type, so lookups by any of those types reach the same handle.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import kotlin.Unit;

public final class ContextModule  extends LambdaBase implements Function1 {
    public final Context context;

    public ContextModule(Context context2) {
        super(1);
        this.context = context2;
    }

    // Registers the context as an Application definition, also bound under Context and Application.
    @Override
    public final Object invoke(Object obj) {
        Module wm = (Module) obj;
        ContextFactory provider = new ContextFactory(context);

        RootPathKey rootKey = ModuleState.rootKey;
        BeanDefinition xg5sm = new BeanDefinition<>(
                rootKey, TypeKeys.nameOf(Application.class),
                provider, 1
        );
        ComponentHandle handle = Definitions.create(xg5sm, wm);

        if (wm.enabled) {
            wm.addTask(handle);
        }


        SerialDescriptor2[] serialDescriptor2s = new SerialDescriptor2[] {
                TypeKeys.nameOf(Context.class),
                TypeKeys.nameOf(Application.class)
        };


        Collection toAdd = (Collection) xg5sm.secondaryTypes;
        // Builds a new list with room for the two extra types rather than changing the existing
        // secondaryTypes collection.
        ArrayList list = new ArrayList<>(toAdd.size() + 2);
        list.addAll(toAdd);
        list.addAll((Collection) Arrays.asList(serialDescriptor2s));
        xg5sm.secondaryTypes = list;
        for (SerialDescriptor2 g : serialDescriptor2s) {
            BeanDefinition definition = handle.definition;
            String s = BindingKeys.formatKey(g, definition.scopeKey, definition.qualifier);
            wm.bindings.put(s, handle);
        }

        return Unit.INSTANCE;
    }
}
