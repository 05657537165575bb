/*
 * Unary database action that deletes the Feed rows matching the fixed type, id and item_type
 * condition, then returns the unit value.
 */
package app.di;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteFeedAction extends Lambda implements Function1 {
	public static final DeleteFeedAction INSTANCE = new DeleteFeedAction();

	public DeleteFeedAction() {
		super(1);
	}

	@Override
	public final Object invoke(Object db) {
		((SupportSQLiteDatabase) db).execSQL("DELETE FROM Feed WHERE type = 0 AND id = 9 AND item_type != 0");
		return Unit.INSTANCE;
	}
}
