package dralalio.launcher.dialog;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The selection sheet under the name the first commit's Java files and DialogManagerImpl give it: it is SurveyDialogs
 * (the Kotlin files import SurveyDialogs under this name; Java has no type alias), so the sheets DialogManagerImpl.launch
 * shows are built as this class, and SelectionSheet.Builder is SurveyDialogs' Builder.
 */
public class SelectionSheet<ItemId> extends SurveyDialogs<ItemId> {
    public SelectionSheet(Context context, BaseDialog.DialogPayload payload, Function1<? super SurveyDialogs<ItemId>.Builder, Unit> builderAction) {
        super(context, payload, builderAction);
    }

    /** Its builders are Hosts: the builder under the name WellbeingLinkAction gives it (whose context opens its link). */
    @Override
    public Builder createBuilder() {
        return new Selection(context);
    }

    /** SurveyDialogs' Builder under WellbeingLinkAction's name for it. */
    public class Host extends SurveyDialogs<ItemId>.Builder {
        public Host(Context context) {
            super(context);
        }
    }

    /** The builder under RequestPurchaseJob's name for it (the sheet whose item was chosen). */
    public class Item extends Host {
        public Item(Context context) {
            super(context);
        }
    }

    /** The builder under PurchaseRequestFunction's name for it: what createBuilder builds. */
    public class Selection extends Item {
        public Selection(Context context) {
            super(context);
        }
    }
}
