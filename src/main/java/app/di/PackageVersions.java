/*
 * Reads a package's version code on any Android release: it takes the long form from API 28 on and
 * the int field below that. Api28 wraps SigningInfo, PackageInfo and PackageManager calls that
 * exist only from API 28, so callers must check the SDK level first, as getVersionCode does.
 */
package app.di;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

public final class PackageVersions {

	// Calls that exist only from API 28 on
	public static final class Api28 {

		public static Signature[] getApkSigners(SigningInfo info) {
			Signature[] signers = info.getApkContentsSigners();
			return signers;
		}

		public static Signature[] getSigningHistory(SigningInfo info) {
			Signature[] signers = info.getSigningCertificateHistory();
			return signers;
		}

		public static boolean isMultiSigner(SigningInfo info) {
			return info.hasMultipleSigners();
		}

		public static long getVersionCodeLong(PackageInfo info) {
			return info.getLongVersionCode();
		}

		public static boolean hasSigningCert(PackageManager manager, String packageName, byte[] cert, int flags) {
			return manager.hasSigningCertificate(packageName, cert, flags);
		}
	}

	public static long getVersionCode(PackageInfo info) {
		// The int versionCode is widened to long so both branches return the same type.
		return Build.VERSION.SDK_INT >= 28 ? PackageVersions.Api28.getVersionCodeLong(info) : info.versionCode;
	}
}
