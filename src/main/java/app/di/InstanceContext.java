/*
 * Holds the module state, definition registry, component pool and callback registry of one
 * container instance. flattenComponents collects the given modules and everything reachable
 * through their history lists, then loads their bindings and tasks into the registry and their
 * observers into the module state. clearAll undoes this, releasing every scope and definition
 * before emptying the collections that held them.
 */
package app.di;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class InstanceContext {
    public final ModuleState moduleState = new ModuleState(this);
    public final DefinitionRegistry componentIndex = new DefinitionRegistry(this);
    public final ComponentPool componentPool = new ComponentPool();
    public final CallbackRegistry callbackRegistry = new CallbackRegistry();

    public final void flattenComponents(List<Module> modules, boolean secondaryOverride) {
        Set result = EmptySet.INSTANCE;
        // The list is a worklist: the head goes into the set and its history is appended after the
        // rest. For example, [A] with A.history [B, C] becomes [B, C] with {A}, then [C] with {A,
        // B}, then empty with {A, B, C}, and the set drops duplicates.
        while (!modules.isEmpty()) {
            Module current = (Module) CollectionsKt___CollectionsKt.firstOrNull(modules);
            if (current != null) {
                List tail = modules.subList(1, modules.size());
                List children = current.history;
                if (children.isEmpty()) {
                    modules = tail;
                    result = SetsKt___SetsKt.plus(result, current);
                } else {
                    modules = CollectionsKt___CollectionsKt.plus(tail, children);
                    result = SetsKt___SetsKt.plus(result, current);
                }
            } else {
                throw new IllegalStateException("Flatten - No head element in list".toString());
            }
        }
        DefinitionRegistry index = this.componentIndex;
        index.getClass();
        Iterator moduleIterator = result.iterator();
        while (moduleIterator.hasNext()) {
            Module module = (Module) moduleIterator.next();
            Iterator bindingIterator = module.bindings.entrySet().iterator();
            while (bindingIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) bindingIterator.next();
                // secondaryOverride goes to saveDefinition unchanged for every binding of every
                // module, each stored under its string key.
                DefinitionRegistry.saveDefinition(index, secondaryOverride, (String) entry.getKey(), (InstanceFactory) entry.getValue());
            }
            Iterator taskIterator = module.tasks.iterator();
            while (taskIterator.hasNext()) {
                // Tasks are keyed by their own hashCode, so a later handle with an equal hash
                // replaces an earlier one.
                ComponentHandle instance = (ComponentHandle) taskIterator.next();
                ((HashMap) index.instances).put(instance.hashCode(), instance);
            }
        }
        ModuleState moduleState = this.moduleState;
        moduleState.getClass();
        // Observers are added only after the bindings and tasks of every module have been
        // registered.
        Iterator observerIterator = result.iterator();
        while (observerIterator.hasNext()) {
            moduleState.observers.addAll(((Module) observerIterator.next()).observers);
        }
    }

    public final void clearAll() {
        ModuleState moduleState = this.moduleState;
        ConcurrentHashMap scopesCopy = moduleState.scopes;
        Iterator scopeIterator = scopesCopy.values().iterator();
        while (scopeIterator.hasNext()) {
            Scope2 scope = (Scope2) scopeIterator.next();
            scope.getClass();
            ResourceReleaser releaser = new ResourceReleaser(scope);
            // Each scope is released while holding that scope's own lock.
            synchronized (scope) {
                releaser.invoke();
            }
        }
        scopesCopy.clear();
        moduleState.observers.clear();
        DefinitionRegistry registry = this.componentIndex;
        Iterator definitionIterator = ((Map) registry.definitions).entrySet().iterator();
        while (definitionIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) definitionIterator.next();
            String key = (String) entry.getKey();
            InstanceFactory def = (InstanceFactory) entry.getValue();
            // Every definition is released before the map is cleared, so none is dropped without
            // its release call.
            def.release();
        }
        ((Map) registry.definitions).clear();
        ComponentPool componentPool = this.componentPool;
        // The callback registry is left as it is.
        componentPool.items.clear();
    }
}
