/*
 * Copies a registrar's components into a new list in their original order. Each named component is
 * rebuilt with a TracedInterceptor, and unnamed ones pass through unchanged.
 */
package app.di;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public final class ComponentRegistrarProcessor implements ComponentProcessor {
   @Override
   public final List<Component<?>> process(ComponentRegistrar registrar) {
      ArrayList components = new ArrayList<>();

      for (Component<?> component : registrar.getComponents()) {
         String name = component.name;
         if (name != null) {
            // named components get their factory wrapped
            TracedInterceptor interceptor = new TracedInterceptor(name, component);
            // All other fields are copied from the original; only the factory slot is replaced by
            // the interceptor, which receives the name and original component.
            component = new Component<>(name, component.dependencies, component.type, component.instantiation, component.publishedEvents, interceptor, component.extra);
         }

         components.add(component);
      }

      return components;
   }
}
