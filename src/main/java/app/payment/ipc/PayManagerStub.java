/*
 * Holds a service connection and turns the IBinder it receives into a PaymentManager. The
 * constructor builds a ConnectionCallback that resolves the manager on connect and hands it to the
 * callback field, and forwards service results to that same field, so callback must be assigned
 * before binding. payManager is the shared state: resolvePayManager sets it, disconnect clears it,
 * and isConnected and getPayManager read it.
 */
package app.payment.ipc;

import app.payment.service.ServiceConnectionBase;
import app.payment.service.ServiceListener;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

public final class PayManagerStub extends ServiceConnectionBase{
    public ServiceListener callback;
	public PaymentManager payManager = null;
    public ServiceConnectionBase.ConnectionCallback serviceListener;
    
    public PayManagerStub(Context context) {
        super(context);
        this.serviceListener = new ConnectionCallback() {
        	@Override
            public void onServiceResult(ServiceResult result) {
        		PayManagerStub.this.callback.onResult(result);
            }
        	@Override
            public void onServiceConnected(IBinder binder) {
                resolvePayManager(binder);
                PayManagerStub.this.callback.onServiceReady(PayManagerStub.this.payManager);
            }
            
        };
    }
      
    public final PaymentManager resolvePayManager(IBinder binder) {
        // This only logs a warning; resolution continues whatever the connection state.
        if (!isServiceConnectionAlive()) {
            Log.w("SPAYSDK:PayManagerStub", "service binder is null.");
        }
        PaymentManager lManager;
        if (binder == null) {
            lManager = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
            // A binder in the same process yields its local interface, which is used directly;
            // otherwise calls go through a proxy wrapped around the remote binder.
            if (localInterface != null && localInterface instanceof PaymentManager) {
                lManager = (PaymentManager) localInterface;
            } else {
                lManager = new PaymentManager.PaymentManagerStub.PaymentManagerProxy(binder);
            }
        }
        payManager = lManager;
        return lManager;
    }
    
    public void disconnect() {
        // Clearing this before unbinding makes isConnected report false at once.
        payManager = null;
        unbindService();
    }
    public PaymentManager getPayManager() {
        if (payManager == null) {
            Log.w("SPAYSDK:PayManagerStub", "ISPaymentManager is null.");
        }
        return this.payManager;
    }
    public boolean isConnected() {
        return payManager != null;
    }
    
    
}
