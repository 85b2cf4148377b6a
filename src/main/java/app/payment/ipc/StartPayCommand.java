/*
 * Runs the start-payment step once an init result arrives: it validates the PaymentInfo, queues a
 * pay command on the manager, then obtains a PaymentManager for the manager. An init code other
 * than 2 reports failure -103 to the payment callback, while invalid input throws
 * IllegalArgumentException instead. Which fields are required depends on the address mode:
 * shipping modes need a complete shipping address, and other modes need valid amounts and, when
 * not recurring, a merchant name. The manager's command queue is locked while it is scanned, so a
 * command whose id is already queued is not added again.
 */
package app.payment.ipc;

import app.payment.service.BaseRequest;
import app.payment.service.PayCommand;
import app.payment.service.ServiceConnectionBase;
import app.payment.service.ServiceListener;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentInfo;

import java.util.Iterator;

public class StartPayCommand extends BaseRequest {

	 /**
	  * Supplies the shared command queue, the connection stub and the handlers this request feeds.
	  */
	 public final InAppPaymentManager manager;
     public final InAppPaymentManager.PaymentCallback callback;
     public final PaymentInfo paymentInfo;

     public StartPayCommand(InAppPaymentManager payManager, Context context, PartnerInfo partnerInfo, String serviceId, InAppPaymentManager.PaymentCallback callback, PaymentInfo paymentInfo) {
         super(context, partnerInfo, serviceId);
         this.manager = payManager;
         this.callback = callback;
         this.paymentInfo = paymentInfo;
     }

     @Override
     public void onInitResult(int code, Bundle data) {
         // Only code 2 counts as a successful init; the failure path reports through the callback
         // with an empty Bundle and does not throw.
         if (2 != code) {
             Log.w("SPAYSDK:PaymentManager", "startInAppPay init error " + code);
             this.callback.onFailure(-103, new Bundle());
         } else {
             PaymentInfo.Amount amount = this.paymentInfo.getAmount();
             // Empty means valid. A later check can overwrite an earlier message, so only the last
             // failing check is reported; for example, invalid amounts plus an empty merchant name
             // give "You must set merchant name."
             String errorMsg = "";
             if (amount == null) {
                 errorMsg = "You must set Amount.";
             } else {
                 PaymentInfo.AddressInPaymentSheet addressInPaymentSheet = this.paymentInfo.getAddressInPaymentSheet();
                 if (addressInPaymentSheet != PaymentInfo.AddressInPaymentSheet.SEND_SHIPPING
                         && addressInPaymentSheet != PaymentInfo.AddressInPaymentSheet.NEED_BILLING_SEND_SHIPPING) {
                     // With recurring enabled, only the item total price is checked; total, tax,
                     // shipping and merchant name are not.
                     if (this.paymentInfo.isRecurringEnabled()) {
                         if (!InAppPaymentManager.isValidAmount(amount.getItemTotalPrice())) {
                             errorMsg = "You must set Gift Card Amount.";
                         }
                     } else {
                         if (!InAppPaymentManager.isValidAmount(amount.getTotalPrice()) || !InAppPaymentManager.isValidAmount(this.paymentInfo.getAmount().getItemTotalPrice())
                                 || !InAppPaymentManager.isValidAmount(this.paymentInfo.getAmount().getTax()) || !InAppPaymentManager.isValidAmount(this.paymentInfo.getAmount().getShippingPrice())) {
                             errorMsg = "You must set all Amount fields with valid values.";
                         }
                         // This runs even when the amount check has failed, so a missing merchant
                         // name replaces the amount message.
                         String merchantName = this.paymentInfo.getMerchantName();
                         if (merchantName == null || merchantName.isEmpty()) {
                             errorMsg = "You must set merchant name.";
                         }
                     }
                 } else {
                     PaymentInfo.Address address = this.paymentInfo.getShippingAddress();
                     if (address == null) {
                         errorMsg = "You must set address to display on the payment sheet.";
                     } else {
                         // collect the names of the mandatory address fields that are missing
                         String addressLine1 = address.getAddressLine1();
                         // Each blank field appends its name and a trailing space; for example,
                         // missing City and ZipCode gives "City ZipCode ", which appears in the
                         // message as "( City ZipCode )".
                         String missingFields;
                         if (addressLine1 != null && !addressLine1.trim().isEmpty()) {
                             missingFields = "";
                         } else {
                             missingFields = "" + "AddressLine1 ";
                         }
                         String city = address.getCity();
                         if (city == null || city.trim().isEmpty()) {
                             missingFields = missingFields + "City ";
                         }
                         String state = address.getState();
                         if (state == null || state.trim().isEmpty()) {
                             missingFields = missingFields + "State ";
                         }
                         String zipCode = address.getPostalCode();
                         if (zipCode == null || zipCode.trim().isEmpty()) {
                             missingFields = missingFields + "ZipCode ";
                         }
                         String country = address.getCountryCode();
                         if (country == null || country.trim().isEmpty()) {
                             missingFields = missingFields + "Country ";
                         }
                         // The result is non-empty after trimming only when at least one field
                         // name was appended.
                         if (!missingFields.trim().isEmpty()) {
                             errorMsg = "You must set mandatory address fields.\n Following fields cannot be null or empty : ( "
                                     + missingFields + ")";
                         }
                     }
                 }
             }
             // Validation errors reach the caller as an exception rather than through the payment
             // callback.
             if (!errorMsg.isEmpty()) {
                 throw new IllegalArgumentException(errorMsg);
             }
             // The duplicate check below compares this command's commandId against the commands
             // already waiting.
             PayCommand payCommand = new PayCommand(200, this.paymentInfo, this.callback);
             // a command whose id is already waiting in the queue is not queued again
             synchronized (manager.commandQueue) {
                 int commandId = payCommand.commandId;
                 boolean alreadyQueued = false;
                 Iterator<PayCommand> iterator = manager.commandQueue.iterator();
                 while (iterator.hasNext()) {
                     if (commandId == iterator.next().commandId) {
                         alreadyQueued = true;
                         break;
                     }
                 }
                 if (!alreadyQueued) {
                     Log.d("SPAYSDK:PaymentManager", "Cmd push to Queue : " + payCommand.commandId);
                     manager.commandQueue.offer(payCommand);
                 } else {
                     // A duplicate is only logged, together with the current call's stack trace;
                     // the callback gets no failure and the connection steps below still run.
                     StringBuffer buffer = new StringBuffer("Stack Trace");
                     StackTraceElement[] stackTrace = new Exception().getStackTrace();
                     for (int i = 0; i < stackTrace.length; i++) {
                         buffer.append("\n");
                         buffer.append(stackTrace[i].toString());
                     }
                     Log.w("SPAYSDK:PaymentManager", "Request is already in Queue. Cmd : " + payCommand.commandId);
                     Log.e("SPAYSDK:PaymentManager", buffer.toString());
                 }
             }

             // Bridges the connection stub's callbacks to the manager: a ready PaymentManager goes
             // to handleServiceReady and service results go to handleServiceResult.
             ServiceListener mServiceListener = new ServiceListener() {
         		@Override
                 public void onServiceReady(Object objPayMgr) {
                     manager.handleServiceReady((PaymentManager) objPayMgr);
                 }

     			@Override
     			public void onResult(ServiceConnectionBase.ServiceResult serviceResult) {
     				manager.handleServiceResult(serviceResult);				
     			}
             };
            // reuse an existing connection, otherwise bind to the in-app service
            if (manager.payManagerStub.isConnected()) {
            	// When a PaymentManager is already resolved, it is handed over directly without
            	// rebinding.
            	mServiceListener.onServiceReady(manager.payManagerStub.payManager);
            } else {
            	if(manager.payManagerStub.isServiceConnectionAlive()) {
            		// The binder is still alive but no manager has been resolved, so it is
            		// resolved from the stored serviceBinder; resolvePayManager already stores the
            		// same value in payManager.
            		mServiceListener.onServiceReady(manager.payManagerStub.payManager = manager.payManagerStub.resolvePayManager(manager.payManagerStub.serviceBinder));
            	} else {
                    // This must be set before bindService, because the stub's connection callback
                    // calls onServiceReady and onResult on this field.
                    manager.payManagerStub.callback = mServiceListener;
                    manager.payManagerStub.bindService(manager.payManagerStub.serviceListener, "com.samsung.android.spay.sdk.v2.service.InAppService");
                }
            }
         }
     }
}
