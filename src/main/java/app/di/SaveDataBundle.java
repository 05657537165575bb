/*
 * An immutable holder that groups a clock provider, a Database, permission options, an activity
 * info resolver and a user handle helper for passing together.
 */
package app.di;

import dralalio.launcher.savesystem.Database;

public final class SaveDataBundle {
   public final ClockProvider mContext;
   public final PermissionOptions mFlag;
   public final ActivityInfoResolver mHandler;
   public final Database mOptions;
   public final UserHandleHelper mUserHandleHelper;

   public SaveDataBundle(ClockProvider clockProvider, Database database, PermissionOptions permissionOptions, ActivityInfoResolver activityInfoResolver, UserHandleHelper userHandleHelper) {
      // The field names do not match the stored types: mContext holds the ClockProvider, mOptions
      // the Database, mFlag the permission options and mHandler the resolver.
      this.mContext = clockProvider;
      this.mOptions = database;
      this.mFlag = permissionOptions;
      this.mHandler = activityInfoResolver;
      this.mUserHandleHelper = userHandleHelper;
   }
}
