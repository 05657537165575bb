package app.di;

import dralalio.launcher.dialog.SelectionSheet;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.DataRepository;

/**
 * Sheet callback that starts an icon pack refresh for the first result wrapper among the chosen
 * items.
 */
public final class SelectionCallback extends LambdaBase implements Function2 {
  public final DataRepository repository;
  public final Holder<String> holder;
  public final ItemListViewModel viewModel;

  public SelectionCallback(DataRepository repository, Holder<String> holder, ItemListViewModel viewModel) {
    super(2);
    this.repository = repository;
    this.holder = holder;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object sheetArg, Object itemsArg) {
    SelectionSheet sheet = (SelectionSheet) sheetArg;
    Iterable items = (Iterable) ((Collection) itemsArg);
    ArrayList wrappers = new ArrayList();
    // Items that are not result wrappers are dropped before the first one is picked.
    for (Object item : items) {
      if ((item instanceof DataRepository.DialogAction.ResultWrapper)) {
        wrappers.add(item);
      }
    }
    // Throws if no wrapper was chosen, since first() needs a non-empty list.
    DataRepository.DialogAction.ResultWrapper selected = (DataRepository.DialogAction.ResultWrapper) CollectionUtilsKt.first(wrappers);
    ItemSource2 source = selected.value;
    DataRepository repository = this.repository;
    // A null source passes a null package name, and the refresh runs on the repository's scope.
    Coroutines.launch(repository.scope, null, new IconPackRefreshTask(this.holder, source != null ? source.packageName : null, repository, sheet, this.viewModel, selected, null), 3);
    return Unit.INSTANCE;
  }
}
