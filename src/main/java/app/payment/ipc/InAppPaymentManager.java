package app.payment.ipc;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.payment.service.PayCommand;
import app.payment.service.ServiceConnectionBase;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.CardInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentInfo;

import java.util.LinkedList;
import java.util.Queue;

/**
 * In-app payment through the Samsung Pay service: StartPayCommand queues a PayCommand here and
 * binds payManagerStub; once the service's PaymentManager is ready every queued payment is
 * requested from it, and a failed binding fails every queued payment.
 */
public class InAppPaymentManager {

    public interface PaymentCallback {
        void onAddressUpdated(PaymentInfo paymentInfo);

        void onCardInfoUpdated(CardInfo cardInfo);

        void onFailure(int errorCode, Bundle errorData);

        void onSuccess(PaymentInfo paymentInfo, String paymentCredential, Bundle extraPaymentData);
    }

    public final Context context;
    public final PartnerInfo partnerInfo;
    public final Queue<PayCommand> commandQueue = new LinkedList<>();
    public final PayManagerStub payManagerStub;

    public InAppPaymentManager(Context context, PartnerInfo partnerInfo) {
        this.context = context;
        this.partnerInfo = partnerInfo;
        this.payManagerStub = new PayManagerStub(context);
    }

    /** An amount is a plain non-negative number with at most two decimals, such as "12.50". */
    public static boolean isValidAmount(String amount) {
        return amount != null && amount.matches("\\d+(\\.\\d{1,2})?");
    }

    public void handleServiceReady(PaymentManager manager) {
        synchronized (commandQueue) {
            PayCommand command;
            while ((command = commandQueue.poll()) != null) {
                try {
                    manager.requestPayment(partnerInfo, command.paymentInfo, new app.payment.ipc.PaymentCallback.Proxy());
                } catch (RemoteException | RuntimeException e) {
                    Log.e("SPAYSDK:PaymentManager", "requestPayment failed: " + e.getMessage());
                    command.callback.onFailure(-1, new Bundle());
                }
            }
        }
    }

    public void handleServiceResult(ServiceConnectionBase.ServiceResult result) {
        synchronized (commandQueue) {
            PayCommand command;
            while ((command = commandQueue.poll()) != null) {
                command.callback.onFailure(-103, new Bundle());
            }
        }
    }

    /** The sheet's amount can only change while a payment sheet is open; none is open here. */
    public void updateSheet(PaymentInfo.Amount amount) {
        throw new IllegalStateException("No payment sheet is open.");
    }

    public void updateSheetWithError(int errorCode) {
        throw new IllegalStateException("No payment sheet is open.");
    }
}
