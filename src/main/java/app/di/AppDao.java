package app.di;

import java.util.ArrayList;

/**
 * Access to the App table, the launchable activities the launcher knows (one row per activity and
 * user). Room's generated code, AppDaoImpl, implements it.
 */
public abstract class AppDao {

    public abstract void insertAll(ArrayList apps);
    public abstract long insertApp(AppEntity app);
    public abstract void updateApp(AppListItem app);
    public abstract void deleteAll();
    public abstract void deleteByIds(ArrayList ids);
    public abstract int hasPackage(String packageName);
    public abstract ArrayList getAppsByUser(long userId);
    public abstract AppListItem[] getAllItems();
    public abstract byte[] getIcon(String packageName, String className, long user);
    public abstract Integer getId(String packageName, String className, long user);
    public abstract AppEntity getByComponent(String packageName, String className, long user);
    public abstract Integer getIconColor(String packageName, long userId);
    public abstract Integer getMaxId();
    public abstract AppSummary[] getActiveSummaries();

    /** The rows CheckAppsChangedTask compares with the installed apps: getActiveSummaries under its name. */
    public AppSummary[] getAllRecords() {
        return getActiveSummaries();
    }

    public abstract byte[] getIconById(int id);
    public abstract int[] getIdsByPackage(String packageName, long userId);
    public abstract AppEntity findById(int id);
    public abstract ArrayList getAppsByPackage(String packageName, long userId);
    public abstract AppEntity[] getAll();
}
