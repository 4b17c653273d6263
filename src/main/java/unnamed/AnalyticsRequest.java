/*
 * Builder whose two constructors seed GeneratedMessageBuilder with different instances; the int
 * argument only selects the second.
 */
package unnamed;

public final class AnalyticsRequest
    extends GeneratedMessageBuilder
    implements MessageBuilderOwner
{
  public AnalyticsRequest()
  {
    super(com.google.android.gms.internal.measurement.g.t());
  }

  public AnalyticsRequest(int param)
  {
    super(com.google.android.gms.internal.measurement.a0.u());
  }
}
