/*
 * A property reference bound to a receiver object; invoking it returns the simple name of that
 * receiver's runtime class.
 */
package app.di;

import kotlinx.coroutines.internal.ReceiverHolder$Bound;

public  class ClassSimpleNameReference extends PropertyReferenceBase implements NullaryFunction {
  public ClassSimpleNameReference(Object receiver) {
      super(receiver, DebugNames.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
  }

    @Override
    public final ReflectedMember asKotlinProperty() {
      TypeTokens.factory.getClass();
      return this;
  }

    @Override
    public final Object invoke() {
    // This uses the runtime class, so a subclass instance yields the subclass name: an ArrayList
    // receiver gives "ArrayList".
    return ((ReceiverHolder$Bound) this).receiver.getClass().getSimpleName();
  }

}
