package app.di;

import kotlin.jvm.internal.Lambda;

public final class AddIconClassNameMigration extends Lambda implements OneArgFunction {
    public static final AddIconClassNameMigration INSTANCE = new AddIconClassNameMigration();

    public AddIconClassNameMigration() {
        super(1);
    }

    @Override
    public Object invoke(Object db) {
        ((SchemaDatabase) db).execute("ALTER TABLE CustomIcon ADD COLUMN icon_class_name TEXT DEFAULT NULL");
        return NoResult.INSTANCE;
    }
}
