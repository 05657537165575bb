/*
 * Zero-argument callback that launches a PollingCoroutine for the search suggestions provider
 * within the provider's own scope, then returns unit.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import shared.LambdaBase;

public final class DiscountRefreshLambda extends LambdaBase implements Function0 {
  public final SearchSuggestionsProvider presenter;

  public DiscountRefreshLambda(SearchSuggestionsProvider presenter) {
    super(0);
    this.presenter = presenter;
  }

  @Override
  public final Object invoke() {
    SearchSuggestionsProvider provider = this.presenter;
    CoroutineLauncher.launch(provider.scope(), null, new PollingCoroutine(provider, null), 3);
    return UnitValue.INSTANCE;
  }
}
