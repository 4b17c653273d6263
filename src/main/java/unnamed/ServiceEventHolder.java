/*
 * Pairs two objects in untyped fields. The first constructor stores a measurement service and an
 * event. The second puts its mn argument in event and its list in service.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;

public final class ServiceEventHolder {
  public final Object service;
  public final Object event;

  public ServiceEventHolder(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.zzdq event) {
    this.service = service;
    this.event = event;
  }

  public ServiceEventHolder(mn source, ArrayList serviceNested) {
    this.event = source;
    this.service = serviceNested;
  }
}
