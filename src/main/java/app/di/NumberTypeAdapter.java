/*
 * Plugs a NumberStrategy into the JSON token reader. The shared FACTORY uses the lazily parsed
 * number policy. read peeks at the next token: two token kinds go to the delegate, a null token is
 * consumed, and anything else throws JsonSyntaxException naming the token.
 */
package app.di;

import com.google.gson.JsonSyntaxException;

/**
 * Reads a JSON number through a {@link NumberStrategy}; a JSON null reads as null.
 */
public final class NumberTypeAdapter extends JsonValueAdapter {
  public static final NumberAdapterFactory FACTORY =
      new NumberAdapterFactory(new NumberTypeAdapter(NumberPolicy.LAZILY_PARSED_NUMBER));

  public final NumberStrategy delegate;

  public NumberTypeAdapter(NumberStrategy delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object read(JsonTokenReader in) {
    int jsonToken = in.peek();
    Number delegatePojo = null;
    // The peeked token is passed through ColorMode.decrement, so the case labels use that shifted
    // numbering.
    switch (ColorMode.decrement(jsonToken)) {
      case 5:
      case 6:
        delegatePojo = delegate.readNumber(in);
        break;
      case 8:
        // nextNull consumes the token so the reader advances, while delegatePojo stays null.
        in.nextNull();
        break;
      default:
        throw new JsonSyntaxException("Expecting number, got: " +
            JsonTokens.describe(jsonToken));
    }
    return delegatePojo;
  }

}
