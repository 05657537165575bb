/*
 * Looks up the AppOpsManager system service from a context and returns it untyped.
 */
package app.di;

import android.app.AppOpsManager;
import android.content.Context;

public final class AppOpsServiceHelper {

	public static Object getAppOpsService(
			Context context) {
		return context.getSystemService(AppOpsManager.class);
	}
}
