/*
 * Defines a Binder IPC contract for listing cards, starting standard or custom-sheet payments,
 * checking an amount, querying a status value, adding a card and closing the session, plus a
 * client-side proxy that carries out each call on a remote IBinder. Each proxy method obtains a
 * request and a response Parcel and writes the interface token, then its arguments in a fixed
 * order. It then sends a numbered transaction, rethrows any exception the remote side reported,
 * reads the result if there is one, and recycles both parcels. The remote side must read fields in
 * exactly the order written here, so argument order and transaction numbers form the wire
 * contract.
 */
package app.payment.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.payment.service.CardCallback;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.CardInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentInfo;

import java.util.List;

/**
 * Every method can throw RemoteException because, through the proxy, each one is a blocking
 * cross-process call that fails if the remote process dies or the transaction fails.
 */
public interface PaymentManager extends IInterface
{
    List<CardInfo> queryCards(Bundle bundle) throws RemoteException;
    void requestPayment(PartnerInfo partnerInfo, PaymentInfo paymentInfo, PaymentCallback paymentCallback) throws RemoteException;
    void close() throws RemoteException;
    int checkAmount(PaymentInfo.Amount amount) throws RemoteException;
    int queryStatus(int statusType) throws RemoteException;
    void startCustomSheetPayment(PartnerInfo partnerInfo,
                                 PaymentCallback paymentCallback,
                                 CustomSheetPaymentInfo customSheetPaymentInfo) throws RemoteException;
    void addCard(PartnerInfo partnerInfo, CardInfo cardInfo, CardCallback cardCallback) throws RemoteException;

    /**
     * Abstract local end of the contract: as a Binder it can be handed to other processes, and
     * concrete subclasses supply the PaymentManager methods.
     */
    abstract class PaymentManagerStub extends Binder implements PaymentManager
    {
        /**
         * Assigned in the static block rather than inline, so it is not a compile-time constant
         * and is not copied into callers' class files.
         */
        public static final int VERSION;

        static
        {
            VERSION = 0;
        }

        /**
         * Client-side implementation that turns each interface call into a synchronous Binder
         * transaction on the wrapped remote object.
         */
        public static class PaymentManagerProxy implements PaymentManager
        {
            /**
             * Public and mutable, so replacing it redirects every later call and also changes what
             * asBinder returns.
             */
            public IBinder remote;

            public PaymentManagerProxy(IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public List<CardInfo> queryCards(Bundle statusInfo) throws RemoteException
            {
                // Both parcels come from the platform pool and are handed back in the finally
                // block, so they are returned even when transact or readException throws.
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();

                try
                {
                    // The receiving side checks this token before reading arguments; it must match
                    // the descriptor the service expects, or the call is rejected.
                    request.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    // A nullable parcelable is sent as a presence flag, 1 followed by its fields
                    // or 0 alone, so the receiver knows whether to unparcel an object or use null.
                    if (statusInfo != null) {
                        request.writeInt(1);
                        statusInfo.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }

                    // Flags 0 makes this a two-way call: the thread blocks until the remote side
                    // has filled the response parcel.
                    remote.transact(5, request, response, 0);
                    // Rethrows an exception the remote side wrote into the reply before any result
                    // is read; on success it skips the status header so the next read lands on the
                    // return value.
                    response.readException();

                    // Reads a length followed by that many CardInfo entries; a negative length in
                    // the reply yields null instead of a list, so callers must handle a null
                    // result.
                    return response.createTypedArrayList(CardInfo.CREATOR);
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void requestPayment(
                    PartnerInfo partnerInfo,
                    PaymentInfo paymentInfo,
                    PaymentCallback paymentCallback
            ) throws RemoteException
            {
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();

                try
                {
                    request.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    if (partnerInfo != null) {
                        request.writeInt(1);
                        partnerInfo.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }

                    if (paymentInfo != null) {
                        request.writeInt(1);
                        paymentInfo.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }

                    // Unlike the parcelable arguments, the callback goes as a binder reference
                    // with no presence flag, so the remote side can call back into this process
                    // when the payment completes.
                    request.writeStrongBinder((paymentCallback != null ? (PaymentCallback.Proxy) paymentCallback : null));
                    // The arguments above are written in parameter order: partner info, payment
                    // info, then callback.
                    remote.transact(1, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void close() throws RemoteException
            {
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();

                try
                {
                    request.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    // Only the interface token is sent; no result is read beyond the exception
                    // check.
                    remote.transact(2, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public int checkAmount(PaymentInfo.Amount amount) throws RemoteException
            {
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();

                try
                {
                    request.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    if (amount != null) {
                        request.writeInt(1);
                        amount.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }

                    remote.transact(3, request, response, 0);
                    response.readException();
                    // The int result is only read after readException, since the reply begins with
                    // the exception status.
                    return response.readInt();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public int queryStatus(int statusType) throws RemoteException
            {
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();

                try
                {
                    request.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    // A plain int needs no presence flag, unlike the parcelable arguments in the
                    // other methods.
                    request.writeInt(statusType);

                    remote.transact(4, request, response, 0);
                    response.readException();
                    return response.readInt();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void startCustomSheetPayment(
                    PartnerInfo partnerInfo,
                    PaymentCallback paymentCallback,
                    CustomSheetPaymentInfo paymentInfo
            ) throws RemoteException
            {
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try
                {
                    request.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    if (partnerInfo != null) {
                        request.writeInt(1);
                        partnerInfo.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }

                    // Here the callback binder sits between the partner info and the payment info,
                    // matching this method's parameter order; swapping these writes would make the
                    // receiver misread the parcel.
                    request.writeStrongBinder(paymentCallback != null ? (PaymentCallback.Proxy) paymentCallback : null);

                    if (paymentInfo != null) {
                        request.writeInt(1);
                        paymentInfo.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }

                    // The numbers used by this proxy are 1 to 5, 7 and 8, each paired with one
                    // method; changing one breaks the pairing with the receiving side.
                    remote.transact(8, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public IBinder asBinder()
            {
                // Returns the wrapped remote object, not a local Binder, so passing this proxy
                // along forwards the same remote endpoint.
                return remote;
            }

            @Override
            public void addCard(PartnerInfo partnerInfo, CardInfo cardInfo, CardCallback cardCallback) throws RemoteException
            {
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try
                {
                    request.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    if (partnerInfo != null) {
                        request.writeInt(1);
                        partnerInfo.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }

                    if (cardInfo != null) {
                        request.writeInt(1);
                        cardInfo.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    // A null binder fills the callback slot when there is no callback, keeping the
                    // layout the remote side expects.
                    request.writeStrongBinder(cardCallback != null ? (IBinder) cardCallback : null);

                    // The request carries partner info, card info, then the callback; the reply is
                    // only checked for an exception.
                    remote.transact(7, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }
        }
    }
}
