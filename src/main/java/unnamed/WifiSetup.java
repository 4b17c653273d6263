package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

public final class WifiSetup {
  /**
   * The application context keeps the Wi-Fi service from holding on to a shorter-lived context.
   */
  public WifiSetup(Context context) {
    // The service is looked up but not kept.
    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
  }
}
