/*
 * Keeps one container module's registrations: factories keyed by a combined name, scope and
 * qualifier string, plus task handles, observers and a history list. Identity comes from a random
 * UUID fixed at construction, so equality and hashing follow that UUID only.
 */
package app.di;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

public final class Module {
    public final boolean enabled;
    public final String uuid;
    public final HashSet<ComponentHandle<?>> tasks;
    public final HashMap<String, InstanceFactory<?>> bindings;
    public final HashSet<ValueHolder2> observers;
    public final ArrayList history;

    public Module(boolean adminSettings) {
        this.enabled = adminSettings;
        // Each instance gets a fresh UUID, so two modules built with the same flag are still
        // unequal.
        String string = UUID.randomUUID().toString();
        this.uuid = string;
        this.tasks = new HashSet<>();
        this.bindings = new HashMap<>();
        this.observers = new HashSet<>();
        this.history = new ArrayList();
    }

    public Module() {
        this(false);
    }

    @Override
    public final boolean equals(Object object) {
        boolean notNull = true;
        if (this == object) return notNull;

        // Compares class keys instead of using instanceof, so only objects whose runtime class key
        // matches Module's can be equal.
        if (object == null || !StringUtils2.equal(TypeKeys.of(Module.class),
                TypeKeys.of(object.getClass()))) {
            return false;
        }

        Module uuid = (Module) object;

        if (!StringUtils2.equal(this.uuid, uuid.uuid)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return this.uuid.hashCode();
    }

    public final boolean getEnabled(){
        return this.enabled;
    }

    public final void register(InstanceFactory<?> factory) {
        BeanDefinition<?> bindEnqueue = factory.definition;
        // A second factory with the same name, scope and qualifier replaces the first, because
        // HashMap.put overwrites.
        String key = NoOpListener.formatKey(bindEnqueue.name, bindEnqueue.scope, bindEnqueue.qualifier);
        this.bindings.put(key, factory);
    }

    public final void addTask(ComponentHandle<?> handle) {
        this.tasks.add(handle);
    }
}
