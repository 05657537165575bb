/*
 * Turns the Alias annotations on the runtime subclass into ArgumentSpec entries, in the order
 * found.
 */
package app.di;

import java.util.ArrayList;

public abstract class BaseConstant implements Arguments {
      public final ArrayList specs = new ArrayList();

      public BaseConstant() {
            Alias[] aliases = (Alias[]) AnnotationUtils.findAnnotations(this.getClass());
            boolean varargs = false;
            for (Alias alias : aliases) {
                  if(varargs) {
                        throw new IllegalArgumentException("Only last parameter may be defined as variable argument");
                  }
                  // Checked on the next pass, so a var-arg alias is allowed only as the last
                  // entry.
                  varargs = alias.isVarArg();
                  specs.add(new ArgumentSpec(alias.name(), alias.isVarArg(), alias.isLazy(), alias.nonZero(), alias.nonNegative()));
            }
      }
}
