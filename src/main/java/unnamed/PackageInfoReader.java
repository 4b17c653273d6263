/*
 * Wraps the PackageManager of a held Context. It looks up application and package info by name and
 * checks whether the app making the current binder call is an instant app.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class PackageInfoReader {

  public final Context context;

  public PackageInfoReader(Context context) {
    this.context = context;
  }

  /**
   * The arguments come in flag-then-name order, the reverse of PackageManager's, and the method
   * throws NameNotFoundException when no package has that name.
   */
  @ResultIgnorabilityUnspecified
  public final ApplicationInfo getApplicationInfo2(int flag, String packageName) throws PackageManager.NameNotFoundException {

    PackageManager pm = this.context.getPackageManager();

    return pm.getApplicationInfo(packageName, flag);
  }

  @ResultIgnorabilityUnspecified
  public final PackageInfo getPackageInfo2(int flag, String packageName) throws PackageManager.NameNotFoundException {

    PackageManager pm = this.context.getPackageManager();

    return pm.getPackageInfo(packageName, flag);
  }

  /**
   * A call from this app's own uid is checked against this context. Any other caller is looked up
   * by uid name, and an unknown uid gives false.
   */
  public final boolean isCallerInstantApp() {

    int callingUid = Binder.getCallingUid();
    int currAppUid = android.os.Process.myUid();

    if (callingUid == currAppUid) return com.google.android.gms.common.wrappers.InstantApps.isInstantApp(this.context);

    PackageManager packageManager = this.context.getPackageManager();
    String nameForUid = packageManager.getNameForUid(Binder.getCallingUid());

    if (nameForUid != null) {

      return this.context.getPackageManager().isInstantApp(nameForUid);
    }

    return false;
  }
}
