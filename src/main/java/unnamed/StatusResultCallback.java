/*
 * Reports an integer result code to a vk listener as a Play services Status; sv2.a checks in the
 * constructor that the listener is not null.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallback extends fv4 {
  public final vk listener;

  public StatusResultCallback(vk listener) {
    sv2.a("listener can't be null.", listener != null);
    this.listener = listener;
  }

  /**
   * For example, 1003 is kept, 0 stays 0, and 7 or 1006 becomes 13.
   */
  public final void H0(int code) {
    // Codes other than 0 and 1000..1005 are reported as status code 13.
    Status status =
        new Status(code != 0 && (code < 1000 || code >= 1006) ? 13 : code, null);
    listener.a(status);
  }
}
