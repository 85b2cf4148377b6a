/*
 * Receives the resolved service object and connection result codes.
 */
package app.payment.service;

public interface ServiceListener {
    void onServiceReady(Object service);
    public void onResult(ServiceConnectionBase.ServiceResult result);
}
