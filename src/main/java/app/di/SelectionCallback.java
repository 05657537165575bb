/*
 * Two-argument callback that receives a dialog sheet and a collection of dialog actions. It picks
 * the first ResultWrapper among them and launches an IconPackRefreshTask on the repository's
 * coroutine scope. The task receives the shared string holder, the selected pack's package name,
 * the repository, the sheet, the view model and the selection. The callback returns Unit without
 * waiting for the task.
 */
package app.di;

import dralalio.launcher.dialog.SurveyDialogs;
import dralalio.launcher.dialog.SelectionSheet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.HomePresenter;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.DataRepository;

public final class SelectionCallback extends Lambda<Unit> implements Function2<Object, Object, Unit> {
  public final DataRepository repository;
  public final AtomicReference<String> holder;
  public final HomePresenter viewModel;

  public SelectionCallback(DataRepository repository, AtomicReference<String> holder, HomePresenter viewModel) {
    super(2);
    this.repository = repository;
    this.holder = holder;
    this.viewModel = viewModel;
  }

  @Override
  public final Unit invoke(Object sheetArg, Object itemsArg) {
    SurveyDialogs sheet = (SurveyDialogs) sheetArg;
    Iterable items = (Iterable) ((Collection) itemsArg);
    ArrayList wrappers = new ArrayList();
    // Keeps only the ResultWrapper entries, in their original order.
    for (Object item : items) {
      if ((item instanceof DataRepository.DialogAction.ResultWrapper)) {
        wrappers.add(item);
      }
    }
    // Kotlin's first throws NoSuchElementException when there is no wrapper, so the collection
    // must contain at least one.
    DataRepository.DialogAction.ResultWrapper selected = (DataRepository.DialogAction.ResultWrapper) CollectionsKt.first(wrappers);
    // The value may be null; in that case the task receives a null package name.
    IconPackDescriptor source = selected.value;
    DataRepository repository = this.repository;
    // With default start the task is scheduled on the repository scope, and this call returns
    // immediately.
    BuildersKt.launch(repository.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IconPackRefreshTask(this.holder, source != null ? source.getPackageName() : null, repository, sheet, this.viewModel, selected));
    return Unit.INSTANCE;
  }
}
