/*
 * Holds one bean definition and builds instances from it, while subclasses decide through get and
 * release how instances are kept. create runs the definition's factory with the context's scope
 * and parameters, and wraps any failure in InstanceCreationException. Equality and hashing use
 * only the definition, so two factories with equal definitions count as the same key.
 */
package app.di;

import java.util.ArrayList;
import java.util.Objects;

import org.koin.core.error.InstanceCreationException;

public abstract class InstanceFactory<T> {

	public final BeanDefinition<T> definition;

	public InstanceFactory(BeanDefinition<T> definition) {
		this.definition = definition;
	}

	public abstract T get(InstanceContext context);

	public abstract void release();

	@Override
	public final boolean equals(Object o) {
		// Any argument that is not a factory, null included, leaves the other definition null
		// before the comparison.
		InstanceFactory<?> other = o instanceof InstanceFactory ? (InstanceFactory<?>) o : null;
		BeanDefinition<?> otherDefinition = other != null ? other.definition : null;
		return ObjectEquality.areEqual(definition, otherDefinition);
	}

	public T create(InstanceContext context) {
		try {
			InjectionContainer container = (InjectionContainer) context.container;
			InjectionLogger logger = container.logger;
			BeanDefinition<T> definition = this.definition;
			Objects.toString(definition);
			logger.isAt(1);
			try {
				InjectionParameters parameters = (InjectionParameters) context.parameters;
				// With no parameters in the context, a fresh InjectionParameters built from null
				// is passed instead, so the definition's factory never receives null parameters.
				InjectionParameters resolvedParameters = parameters == null ? new InjectionParameters(null) : parameters;
				return definition.factory.create((InjectionScope) context.scope, resolvedParameters);
			} catch (Exception e) {
				e.toString();
				StackTraceElement[] stackTrace = e.getStackTrace();
				ArrayList<StackTraceElement> list = new ArrayList<>();
				// Keep the frames up to the first reflection frame
				for (StackTraceElement element : stackTrace) {
					if (StringExtensions.contains(element.getClassName(), "sun.reflect", false)) {
						break;
					}
					list.add(element);
				}
				CollectionExtensions.joinToString(list, "\n\t", null, null, null, 62);
				Objects.toString(definition);
				container.logger.isAt(4);
				// The original exception is kept as the cause, and the message names the
				// definition that failed.
				throw new InstanceCreationException(e,
						"Could not create instance for '" + definition + "'");
			}
		} catch (Throwable thrown) {
			// This also catches the InstanceCreationException thrown above and rethrows it as it
			// is; sneakyThrow's unchecked cast lets checked throwables pass without a throws
			// clause.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final int hashCode() {
		// Hashes the same field that equals compares, keeping the two consistent.
		return definition.hashCode();
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
		throw (E) thrown;
	}
}
