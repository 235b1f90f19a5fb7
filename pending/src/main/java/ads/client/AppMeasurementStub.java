/*
 * Ties the measurement dispatcher to one MeasurementDelegate, whose service every transaction code
 * uses.
 */
package ads.client;

import ads.delegates.MeasurementDelegate;

public final class AppMeasurementStub extends AppMeasurementProxyStub {
    public final MeasurementDelegate delegate;

    public AppMeasurementStub(MeasurementDelegate delegate) {
        this.delegate = delegate;
    }
}
