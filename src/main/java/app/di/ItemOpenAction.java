/*
 * Click handler whose single argument, the clicked view, is ignored; each call starts a new
 * ItemClickJob for the captured item.
 */
package app.di;

import dralalio.launcher.dialog.SurveyDialogs;
import dralalio.launcher.dialog.SelectionSheet;
import dralalio.launcher.ui.LauncherPage;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click handler that launches the item's job in the page's scope.
 */
public final class ItemOpenAction extends Lambda implements Function1 {
   public final LauncherPage page;
   public final SurveyDialogs<Integer>.Builder item;

   public ItemOpenAction(LauncherPage page, SurveyDialogs<Integer>.Builder item) {
      super(1);
      this.page = page;
      this.item = item;
   }

   @Override
   public final Object invoke(Object view) {
      // The job gets its scope from the page through ActivityScopeProvider and is passed a null
      // completion.
      CoroutineLauncher.launch(ActivityScopeProvider.scopeOf(this.page), null, new ItemClickJob(this.item, null), 3);
      return Unit.INSTANCE;
   }
}
