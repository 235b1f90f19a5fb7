/*
 * Serves incoming measurement calls by transaction code, turning each into work on the
 * MeasurementService reached through the AppMeasurementStub delegate. Most codes read their
 * arguments, pass a task to service.enqueue and reply with no payload. Codes 2, 10, 11, 16 and 17
 * instead wait on a ResultFuture for the task's answer, and codes 5, 6, 9, 12 and 18 read the
 * service directly. Arguments must be read in the order the caller wrote them. An unknown code
 * returns false, so the transaction is reported as unhandled.
 */
package ads.client;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import ads.measurement.ActivityTask;
import ads.measurement.BundleTask;
import ads.measurement.DataTask;
import ads.measurement.EventTask;
import ads.measurement.IdTask;
import ads.measurement.LogTask;
import ads.measurement.MeasurementService;
import ads.measurement.NameTask;
import ads.measurement.ParamTask;
import ads.measurement.ResetTask;
import ads.measurement.ResultFuture;
import ads.measurement.StringTask;
import rpc.ObjectWrapper;
import rpc.ObjectWrapperInterface;

import java.util.List;
import java.util.Map;

public abstract class AppMeasurementProxyStub extends InterfaceStub {
    public AppMeasurementProxyStub() {
        super("com.google.android.gms.ads.measurement.IAppMeasurementProxy");
    }

    @Override
    public final boolean onInternalTransact(int code, Parcel data, Parcel reply) {
        // Every branch casts this to AppMeasurementStub, so the dispatcher only works on instances
        // of that subclass.
        switch (code) {
            // Code 1 enqueues a BundleTask with a fresh ResultFuture but never waits on it; the
            // caller gets an empty reply.
            case 1: {
                Bundle bundle = (Bundle) BusinessMediaFragment.readTypedObject(data, Bundle.CREATOR);
                BusinessMediaFragment.enforceNoDataAvail(data);
                MeasurementService service = ((AppMeasurementStub) this).delegate.service;
                ResultFuture result = new ResultFuture();
                service.enqueue(new BundleTask(service, bundle, result));
                reply.writeNoException();
                return true;
            }
            // Code 2 runs the same BundleTask as code 1, but waits for its result and writes it
            // back.
            case 2: {
                Bundle bundle = (Bundle) BusinessMediaFragment.readTypedObject(data, Bundle.CREATOR);
                BusinessMediaFragment.enforceNoDataAvail(data);
                MeasurementService service = ((AppMeasurementStub) this).delegate.service;
                ResultFuture result = new ResultFuture();
                service.enqueue(new BundleTask(service, bundle, result));
                // The reply is written only after getBundle(5000L) returns, so the binder thread
                // is held for that long at most.
                Bundle response = result.getBundle(5000L);
                reply.writeNoException();
                BusinessMediaFragment.writeTypedObject(reply, response);
                return true;
            }
            case 3: {
                // Code 3 reads two strings and then a bundle, so the caller must write them in
                // that order.
                String first = data.readString();
                String second = data.readString();
                Bundle bundle = (Bundle) BusinessMediaFragment.readTypedObject(data, Bundle.CREATOR);
                BusinessMediaFragment.enforceNoDataAvail(data);
                MeasurementService service = ((AppMeasurementStub) this).delegate.service;
                // The trailing argument is fixed to true for this entry point.
                service.enqueue(new EventTask(service, first, second, bundle, true));
                reply.writeNoException();
                return true;
            }
            case 4: {
                String first = data.readString();
                String second = data.readString();
                ObjectWrapperInterface wrapper = ObjectWrapperInterface.Stub.asInterface(data.readStrongBinder());
                BusinessMediaFragment.enforceNoDataAvail(data);
                // A null binder yields a null value without calling unwrap, so ParamTask can
                // receive null.
                Object value = wrapper != null ? ObjectWrapper.unwrap(wrapper) : null;
                MeasurementService service = ((AppMeasurementStub) this).delegate.service;
                service.enqueue(new ParamTask(service, first, second, value));
                reply.writeNoException();
                return true;
            }
            case 5: {
                String first = data.readString();
                String second = data.readString();
                // The flag travels as an int: any non-zero value counts as true, e.g. 2 gives true
                // and 0 gives false.
                boolean flag = data.readInt() != 0;
                BusinessMediaFragment.enforceNoDataAvail(data);
                // User properties are fetched on the calling thread rather than enqueued, and the
                // map is written with writeMap.
                Map properties = ((AppMeasurementStub) this).delegate.service.getUserProperties(first, second, flag);
                reply.writeNoException();
                reply.writeMap(properties);
                return true;
            }
            case 6: {
                String name = data.readString();
                BusinessMediaFragment.enforceNoDataAvail(data);
                int max = ((AppMeasurementStub) this).delegate.service.getMaxUserProperties(name);
                reply.writeNoException();
                reply.writeInt(max);
                return true;
            }
            case 7: {
                Bundle bundle = (Bundle) BusinessMediaFragment.readTypedObject(data, Bundle.CREATOR);
                BusinessMediaFragment.enforceNoDataAvail(data);
                MeasurementService service = ((AppMeasurementStub) this).delegate.service;
                // Code 7 enqueues a ResetTask with the bundle and a fixed int of 0; nothing is
                // returned.
                service.enqueue(new ResetTask(service, bundle, 0));
                reply.writeNoException();
                return true;
            }
            case 8: {
                String first = data.readString();
                String second = data.readString();
                Bundle bundle = (Bundle) BusinessMediaFragment.readTypedObject(data, Bundle.CREATOR);
                BusinessMediaFragment.enforceNoDataAvail(data);
                MeasurementService service = ((AppMeasurementStub) this).delegate.service;
                service.enqueue(new LogTask(service, first, second, bundle));
                reply.writeNoException();
                return true;
            }
            case 9: {
                String first = data.readString();
                String second = data.readString();
                BusinessMediaFragment.enforceNoDataAvail(data);
                // Conditional user properties are read on the calling thread and written as a
                // list.
                List properties = ((AppMeasurementStub) this).delegate.service.getConditionalUserProperties(first, second);
                reply.writeNoException();
                reply.writeList(properties);
                return true;
            }
            case 10: {
                // Code 10 takes no arguments, so no end-of-data check is made, and it waits only
                // 50 for the string, a tenth of the 500 used by codes 11, 16 and 17.
                MeasurementService service = ((AppMeasurementStub) this).delegate.service;
                ResultFuture result = new ResultFuture();
                service.enqueue(new DataTask(service, result, 1));
                String value = result.getString(50L);
                reply.writeNoException();
                reply.writeString(value);
                return true;
            }
            case 11: {
                MeasurementService service = ((AppMeasurementStub) this).delegate.service;
                ResultFuture result = new ResultFuture();
                service.enqueue(new NameTask(service, result));
                String value = result.getString(500L);
                reply.writeNoException();
                reply.writeString(value);
                return true;
            }
            case 12: {
                // Code 12 returns a fresh event id straight from the service, with no task
                // involved.
                long eventId = ((AppMeasurementStub) this).delegate.service.generateEventId();
                reply.writeNoException();
                reply.writeLong(eventId);
                return true;
            }
            case 13: {
                String value = data.readString();
                BusinessMediaFragment.enforceNoDataAvail(data);
                MeasurementService service = ((AppMeasurementStub) this).delegate.service;
                // Codes 13 and 16 share StringTask, and 14 and 17 share IdTask: the int is 0 when
                // a string is handed in and 1 when a future is handed in to be filled.
                service.enqueue(new StringTask(service, value, 0));
                reply.writeNoException();
                return true;
            }
            case 14: {
                String value = data.readString();
                BusinessMediaFragment.enforceNoDataAvail(data);
                MeasurementService service = ((AppMeasurementStub) this).delegate.service;
                service.enqueue(new IdTask(service, value, 0));
                reply.writeNoException();
                return true;
            }
            case 15: {
                // Code 15 reads the binder before the two strings, the reverse of code 4's order.
                ObjectWrapperInterface wrapper = ObjectWrapperInterface.Stub.asInterface(data.readStrongBinder());
                String first = data.readString();
                String second = data.readString();
                BusinessMediaFragment.enforceNoDataAvail(data);
                Activity activity = null;
                if (wrapper != null) {
                    // The unwrapped object is cast to Activity, so a wrapper holding anything else
                    // throws ClassCastException; a null binder leaves activity null.
                    activity = (Activity) ObjectWrapper.unwrap(wrapper);
                }

                MeasurementService service = ((AppMeasurementStub) this).delegate.service;
                service.enqueue(new ActivityTask(service, activity, first, second));
                reply.writeNoException();
                return true;
            }
            case 16: {
                MeasurementService service = ((AppMeasurementStub) this).delegate.service;
                ResultFuture result = new ResultFuture();
                service.enqueue(new StringTask(service, result, 1));
                String value = result.getString(500L);
                reply.writeNoException();
                reply.writeString(value);
                return true;
            }
            case 17: {
                MeasurementService service = ((AppMeasurementStub) this).delegate.service;
                ResultFuture result = new ResultFuture();
                service.enqueue(new IdTask(service, result, 1));
                String value = result.getString(500L);
                reply.writeNoException();
                reply.writeString(value);
                return true;
            }
            case 18: {
                // Code 18 returns the service's cachedValue field as it stands, without enqueuing
                // or waiting.
                String value = ((AppMeasurementStub) this).delegate.service.cachedValue;
                reply.writeNoException();
                reply.writeString(value);
                return true;
            }
            case 19: {
                Bundle bundle = (Bundle) BusinessMediaFragment.readTypedObject(data, Bundle.CREATOR);
                BusinessMediaFragment.enforceNoDataAvail(data);
                MeasurementService service = ((AppMeasurementStub) this).delegate.service;
                // Code 19 reuses DataTask from code 10, here with a bundle and an int of 0 instead
                // of a future and 1.
                service.enqueue(new DataTask(service, bundle, 0));
                reply.writeNoException();
                return true;
            }
            default:
                return false;
        }
    }
}
