/*
 * Supplies one fixed adapter for a single type in both its primitive and wrapper forms, and
 * declines every other type. create compares the token's raw type by reference with both classes.
 */
package app.di;

public final class SingleTypeAdapterFactory implements AdapterFactory {
   public final ValueAdapter adapter;
   public final Class primitiveType;
   public final Class wrapperType;

   public SingleTypeAdapterFactory(Class primitiveType, Class wrapperType, ValueAdapter adapter) {
      this.primitiveType = primitiveType;
      this.wrapperType = wrapperType;
      this.adapter = adapter;
   }

   @Override
   public final <T> ValueAdapter<T> create(JsonConverter converter, ParsedValue<T> token) {
      // With int.class and Integer.class, an Integer token gets the adapter, while a Long token
      // gets null.
      Class<? super T> rawType = token.rawType;
      boolean matches;
      if (rawType != this.primitiveType && rawType != this.wrapperType) {
         matches = false;
      } else {
         matches = true;
      }

      ValueAdapter<T> result;
      if (matches) {
         result = this.adapter;
      } else {
         result = null;
      }

      return result;
   }

   @Override
   public final String toString() {
      // Builds text such as "Factory[type=java.lang.Integer+int,adapter=...]", wrapper name first.
      StringBuilder builder = new StringBuilder();
      builder.append("Factory[type=");
      builder.append(this.wrapperType.getName());
      builder.append("+");
      builder.append(this.primitiveType.getName());
      builder.append(",adapter=");
      builder.append(this.adapter);
      builder.append("]");
      return builder.toString();
   }
}
