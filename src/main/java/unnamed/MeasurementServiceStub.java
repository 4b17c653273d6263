/*
 * Unmarshals incoming binder transactions for the measurement service interface and forwards each
 * to MeasurementServiceImpl, which this abstract stub expects to be by casting this. Each case
 * reads its arguments from the request parcel in a fixed order, calls ParcelHelper.checkFullyRead
 * on it, runs the work, then writes a no-exception header followed by any result to the reply
 * parcel. Codes 5, 7 and 13 validate and schedule their work inline rather than calling one
 * service method. Codes without a case return false and leave both parcels untouched.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class MeasurementServiceStub extends BinderStub2 implements MeasurementServiceInterface {
    public MeasurementServiceStub() {
        // Hands the interface descriptor string to BinderStub2; clients must write the same
        // descriptor for their calls to reach this stub.
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        List arrayList;
        // Parcels are read sequentially, so within each case the read order must match the order
        // in which the caller wrote the arguments.
        switch (i) {
            case 1:
                LogEvent rawEvent = (LogEvent) ParcelHelper.readTyped(parcel, LogEvent.CREATOR);
                AppMetadata Metadata = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                // In every case this runs after all arguments are read and before any service work
                // starts.
                ParcelHelper.checkFullyRead(parcel);
                ((MeasurementServiceImpl) this).logEvent(rawEvent, Metadata);
                // The no-exception header must come first in the reply; cases with no return value
                // write only this header.
                parcel2.writeNoException();
                return true;
            case 2:
                UserAttributeParcel userProperty = (UserAttributeParcel) ParcelHelper.readTyped(parcel, UserAttributeParcel.CREATOR);
                AppMetadata appMetadata = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                ParcelHelper.checkFullyRead(parcel);
                ((MeasurementServiceImpl) this).setUserProperty(userProperty, appMetadata);
                parcel2.writeNoException();
                return true;
            case 4:
                AppMetadata appMetadata2 = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                ParcelHelper.checkFullyRead(parcel);
                ((MeasurementServiceImpl) this).onAppLaunch(appMetadata2);
                parcel2.writeNoException();
                return true;
            case 5:
                LogEvent rawEvent2 = (LogEvent) ParcelHelper.readTyped(parcel, LogEvent.CREATOR);
                String id = parcel.readString();
                // The second string is read only to advance past it; its value is discarded.
                parcel.readString();
                ParcelHelper.checkFullyRead(parcel);
                MeasurementServiceImpl service = (MeasurementServiceImpl) this;
                // Requires a non-null event and a non-empty id, checks the caller against that id
                // with verifyCaller, then queues a MeasurementTask of kind 2; the reply is written
                // without waiting for that task.
                Checks.checkNotNull(rawEvent2);
                Checks.checkNotEmpty(id);
                service.verifyCaller(id, true);
                service.runOnWorker(new MeasurementTask(2, service, rawEvent2, id));
                parcel2.writeNoException();
                return true;
            case 6:
                AppMetadata appMetadata3 = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                ParcelHelper.checkFullyRead(parcel);
                ((MeasurementServiceImpl) this).resetAnalyticsData(appMetadata3);
                parcel2.writeNoException();
                return true;
            case 7:
                AppMetadata Metadata2 = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                // Booleans arrive as ints, so any nonzero value reads as true.
                boolean readInt = parcel.readInt() != 0;
                ParcelHelper.checkFullyRead(parcel);
                MeasurementServiceImpl service2 = (MeasurementServiceImpl) this;
                service2.validateMetadata(Metadata2);
                String packageName = Metadata2.packageName;
                Checks.checkNotNull(packageName);
                MeasurementHost host = service2.host;
                // The lookup runs on the host scheduler, and task.get() blocks this binder thread
                // until it completes or fails.
                FutureTask task = host.getScheduler().submit(new UserAttributeQuery(0, service2, packageName));
                ArrayList properties;
                try {
                    List results = (List) task.get();
                    // Each stored UserAttribute is wrapped in a UserAttributeParcel so the list
                    // can be written with writeTypedList.
                    properties = new ArrayList<>(results.size());
                    for (UserAttribute attribute : (List<UserAttribute>) results) {
                        // internal properties are only returned when requested
                        if (!readInt && AttributeNames.isInternal(attribute.name)) {
                            continue;
                        }
                        properties.add(new UserAttributeParcel(attribute));
                    }
                } catch (InterruptedException | ExecutionException e) {
                    MeasurementLogger logger = host.getLogger();
                    LoggableId loggableId = MeasurementLogger.wrapId(packageName);
                    logger.error.log(loggableId, e, "Failed to get user properties. appId");
                    // On interruption or failure the error is logged with the package name and the
                    // reply still succeeds, carrying a null list that writeTypedList encodes as a
                    // null marker.
                    properties = null;
                }
                parcel2.writeNoException();
                parcel2.writeTypedList(properties);
                return true;
            case 9:
                LogEvent rawEvent3 = (LogEvent) ParcelHelper.readTyped(parcel, LogEvent.CREATOR);
                String id2 = parcel.readString();
                ParcelHelper.checkFullyRead(parcel);
                byte[] bundleBytes = ((MeasurementServiceImpl) this).getEventBundle(rawEvent3, id2);
                parcel2.writeNoException();
                // The byte array follows the header; a null array is encoded by the parcel as a
                // null marker.
                parcel2.writeByteArray(bundleBytes);
                return true;
            case 10:
                // Reads one long and three strings in that order and passes them to
                // setCurrentScreen with no checks in the stub.
                long longValue = parcel.readLong();
                String id3 = parcel.readString();
                String id4 = parcel.readString();
                String id5 = parcel.readString();
                ParcelHelper.checkFullyRead(parcel);
                ((MeasurementServiceImpl) this).setCurrentScreen(longValue, id3, id4, id5);
                parcel2.writeNoException();
                return true;
            case 11:
                AppMetadata appMetadata4 = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                ParcelHelper.checkFullyRead(parcel);
                String appInstanceId = ((MeasurementServiceImpl) this).getAppInstanceId(appMetadata4);
                parcel2.writeNoException();
                parcel2.writeString(appInstanceId);
                return true;
            case 12:
                UserPropertyRecord UserPropertyRecord2 = (UserPropertyRecord) ParcelHelper.readTyped(parcel, UserPropertyRecord.CREATOR);
                AppMetadata appMetadata5 = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                ParcelHelper.checkFullyRead(parcel);
                ((MeasurementServiceImpl) this).setConditionalProperty(UserPropertyRecord2, appMetadata5);
                parcel2.writeNoException();
                return true;
            case 13:
                UserPropertyRecord UserPropertyRecord3 = (UserPropertyRecord) ParcelHelper.readTyped(parcel, UserPropertyRecord.CREATOR);
                ParcelHelper.checkFullyRead(parcel);
                MeasurementServiceImpl service3 = (MeasurementServiceImpl) this;
                // Requires a record with a non-null property and a non-empty package name, and
                // verifies the caller against that package before any work is queued.
                Checks.checkNotNull(UserPropertyRecord3);
                Checks.checkNotNull(UserPropertyRecord3.property);
                Checks.checkNotEmpty(UserPropertyRecord3.packageName);
                service3.verifyCaller(UserPropertyRecord3.packageName, true);
                // The queued PropertyTask receives a new UserPropertyRecord built from the
                // incoming one rather than the parcel-read instance.
                UserPropertyRecord recordCopy = new UserPropertyRecord(UserPropertyRecord3);
                service3.runOnWorker(new PropertyTask(service3, recordCopy, 2));
                parcel2.writeNoException();
                return true;
            case 14:
                String id6 = parcel.readString();
                String id7 = parcel.readString();
                ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
                // Read after the two strings and before the metadata, matching the caller's write
                // order for this code.
                boolean readInt2 = parcel.readInt() != 0;
                AppMetadata appMetadata6 = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                ParcelHelper.checkFullyRead(parcel);
                List userProperties = ((MeasurementServiceImpl) this).getUserProperties(id6, id7, readInt2, appMetadata6);
                parcel2.writeNoException();
                arrayList = userProperties;
                // Typed lists are written after the header; a null list from the service is sent
                // as a null marker the client has to handle.
                parcel2.writeTypedList(arrayList);
                return true;
            case 15:
                String id8 = parcel.readString();
                String id9 = parcel.readString();
                String id10 = parcel.readString();
                ClassLoader classLoader2 = ParcelHelper.CLASS_LOADER;
                // This code carries three strings and a flag but no metadata, unlike code 14.
                boolean readInt3 = parcel.readInt() != 0;
                ParcelHelper.checkFullyRead(parcel);
                List userPropertiesForApp = ((MeasurementServiceImpl) this).getUserPropertiesForApp(id8, id9, id10, readInt3);
                parcel2.writeNoException();
                arrayList = userPropertiesForApp;
                parcel2.writeTypedList(arrayList);
                return true;
            case 16:
                String id11 = parcel.readString();
                String id12 = parcel.readString();
                AppMetadata appMetadata7 = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                ParcelHelper.checkFullyRead(parcel);
                List conditionalProperties = ((MeasurementServiceImpl) this).getConditionalProperties(id11, id12, appMetadata7);
                parcel2.writeNoException();
                parcel2.writeTypedList(conditionalProperties);
                return true;
            case 17:
                String id13 = parcel.readString();
                String id14 = parcel.readString();
                String id15 = parcel.readString();
                ParcelHelper.checkFullyRead(parcel);
                List conditionalPropertiesForApp = ((MeasurementServiceImpl) this).getConditionalPropertiesForApp(id13, id14, id15);
                parcel2.writeNoException();
                parcel2.writeTypedList(conditionalPropertiesForApp);
                return true;
            case 18:
                AppMetadata appMetadata8 = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                ParcelHelper.checkFullyRead(parcel);
                ((MeasurementServiceImpl) this).handleMetadataUpdate(appMetadata8);
                parcel2.writeNoException();
                return true;
            case 19:
                // The Bundle is read with the same readTyped helper as the other typed arguments,
                // so it precedes the metadata on the wire.
                Bundle extras = (Bundle) ParcelHelper.readTyped(parcel, Bundle.CREATOR);
                AppMetadata appMetadata9 = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                ParcelHelper.checkFullyRead(parcel);
                ((MeasurementServiceImpl) this).setEventParameters(extras, appMetadata9);
                parcel2.writeNoException();
                return true;
            case 20:
                AppMetadata appMetadata10 = (AppMetadata) ParcelHelper.readTyped(parcel, AppMetadata.CREATOR);
                ParcelHelper.checkFullyRead(parcel);
                ((MeasurementServiceImpl) this).handleAppUpdate(appMetadata10);
                parcel2.writeNoException();
                return true;
            // Codes 3 and 8, and any code outside 1 to 20, land here.
            default:
                return false;
        }
    }
}
