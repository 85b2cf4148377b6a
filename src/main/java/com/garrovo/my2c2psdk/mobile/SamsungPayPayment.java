/*
 * Runs a Samsung Pay in-app payment for the SDK. checkAvailability asks an SpayClient for the
 * Samsung Pay status and passes this object to SamsungPayStatusCallback, which calls
 * startPaymentFromCallback when the service reports it is ready. startPayment builds the partner,
 * order and amount details from the shared My2c2pSDK fields and opens the payment sheet through
 * InAppPaymentManager. The sheet callbacks rebuild the amount when the address or card changes. A
 * successful payment stores the Base64 credential on the SDK and asks the PaymentHost to submit;
 * failures reach the host as error "501", or as a failure message for a cancel.
 */
package com.garrovo.my2c2psdk.mobile;

import app.payment.ipc.InAppPaymentManager;
import app.payment.ipc.StartPayCommand;
import app.payment.service.SpayClient;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.ui.util.MessageBuilders;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.ui.PaymentHost;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.model.MerchantInfo;
import com.garrovo.my2c2psdk.model.MobilePaymentInfo;
import com.garrovo.my2c2psdk.utils.MobilePaymentUtils;
import com.garrovo.my2c2psdk.utils.SdkUtils;
import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.payment.CardInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentInfo;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Objects;

import org.spongycastle.util.encoders.Base64;


public class SamsungPayPayment {
    /**
     * Shared SDK state. It is read for the service ID, merchant, order, currency and amount, and
     * the payment credential is written back to it.
     */
    private My2c2pSDK sdk;

    private Context context;

    /**
     * Merchant-supplied price breakdown. It may be null, and then buildAmount starts from "0.00"
     * for every price.
     */
    private MobilePaymentInfo.SamsungPayInfo samsungPayInfo;

    private PaymentHost host;

    public SamsungPayPayment(PaymentHost host, My2c2pSDK sdk, MobilePaymentInfo.SamsungPayInfo samsungPayInfo) {
        this.host = host;
        this.context = host.getActivity();
        this.sdk = sdk;
        this.samsungPayInfo = samsungPayInfo;
    }

    /**
     * Leaves host and samsungPayInfo null; build() needs only context and sdk.
     */
    public SamsungPayPayment(Context context, My2c2pSDK sdk) {
        this.context = context;
        this.sdk = sdk;
    }

    public void checkAvailability() {
        SpayClient spayClient = createSpayClient();
        try {
            // SamsungPayStatusCallback handles the status result and calls startPayment through
            // startPaymentFromCallback on result code 2. This catch only covers exceptions thrown
            // by the request call itself.
            spayClient.requestStatus(new SamsungPayStatusCallback(this, spayClient));
        } catch (Exception e) {
            host.notifyError("501", context.getResources().getString(R.string.my2c2pSDK_err_samsung_pay_payment_failed));
        }
    }

    private void startPayment() {
        try {
            // The manager is final so the anonymous callback below can use it to refresh the
            // sheet.
            final InAppPaymentManager manager = new InAppPaymentManager(
                    context, buildPartnerInfo()
            );

            // Building the payment info can throw IllegalArgumentException for an unknown currency
            // or an invalid amount; the outer catch reports that as error 501.
            PaymentInfo pi = buildPaymentInfo();

            InAppPaymentManager.PaymentCallback cb = new InAppPaymentManager.PaymentCallback() {
                @Override
                public void onAddressUpdated(PaymentInfo paymentInfo) {
                    try {
                        // Zero means the billing address is valid, and a freshly built amount is
                        // sent to the sheet; any other code is passed back to the sheet as an
                        // error.
                        int errorCode = MobilePaymentUtils.SamsungPay.validateBillingAddress(paymentInfo.getBillingAddress());
                        if (errorCode != 0) {
                            manager.updateSheetWithError(errorCode);
                        } else {
                            manager.updateSheet(getAmount(SamsungPayPayment.this));
                        }
                    } catch (IllegalStateException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCardInfoUpdated(CardInfo cardInfo) {
                   try {
                       // A card change only re-sends the rebuilt amount; nothing card-specific is
                       // applied.
                       manager.updateSheet(getAmount(SamsungPayPayment.this));
                   } catch (IllegalStateException | NullPointerException e) {
                       e.printStackTrace();
                   }
                }

                @Override
                public void onFailure(int errorCode, Bundle errorData) {
                    // Error code -7 is reported as a cancellation through notifyFailure, and every
                    // other code becomes error 501.
                    if(errorCode==-7)
                        getHost(SamsungPayPayment.this).notifyFailure("The transaction is canceled");
                    else
                        getHost(SamsungPayPayment.this).notifyError("501",
                            getContext(SamsungPayPayment.this).getResources().getString(R.string.my2c2pSDK_err_samsung_pay_payment_failed)
                    );
                }

                @Override
                public void onSuccess(PaymentInfo paymentInfo, String paymentCredential,
                        Bundle extraPaymentData) {
                    // A null or empty credential ends in a credential-empty error instead of a
                    // submission.
                    if(paymentCredential !=null && !paymentCredential.isEmpty()) {
                        // the credential is kept Base64-encoded on the SDK
                        try {
                            String credential = new String(Base64.encode(paymentCredential.getBytes()), "UTF-8");
                            // The credential is stored on the shared SDK before submitPayment is
                            // called, so it is already set when the host submits.
                            SamsungPayPayment.getSdk(SamsungPayPayment.this).samsungPayCredential = credential;
                            getHost(SamsungPayPayment.this).submitPayment();
                        } catch (Exception e) {
                            // Errors while encoding or submitting are reported with the
                            // credential-empty message, not the general failure message.
                            getHost(SamsungPayPayment.this).notifyError("501",
                                getContext(SamsungPayPayment.this).getResources().getString(R.string.my2c2pSDK_err_samsung_pay_payment_credential_empty)
                            );
                        }
                    }else{
                        getHost(SamsungPayPayment.this).notifyError("501",
                            getContext(SamsungPayPayment.this).getResources().getString(R.string.my2c2pSDK_err_samsung_pay_payment_credential_empty)
                        );
                    }
                }
            };

            Log.d("SPAYSDK:PaymentManager", "startInAppPay : SDK API Level = 1.1");
            // pi is checked only after the callback is built. The exception thrown here is caught
            // below and reported as error 501.
            if (pi == null) {
                throw new NullPointerException("paymentRequest and listener have to be set.");
            }
            // starts the in-app payment request
            new StartPayCommand(manager, manager.context, manager.partnerInfo, "1.1", cb, pi);
        } catch (Exception e) {
            host.notifyError("501",
                context.getResources().getString(R.string.my2c2pSDK_err_samsung_pay_payment_failed)
            );
        }
    }

    /**
     * Returns a new client on each call, built from the same partner info as createSpayClient.
     */
    public SpayClient build() {
        return new SpayClient(context, buildPartnerInfo());
    }

    /**
     * SpayClient and InAppPaymentManager both take this: the Samsung Pay service ID from the SDK plus
     * the INAPP_PAYMENT service type.
     */
    private PartnerInfo buildPartnerInfo() {
        Bundle serviceTypeParams = MessageBuilders.createSingleEntryBundle(
                "PartnerServiceType", "INAPP_PAYMENT"
        );
        return new PartnerInfo(sdk.samsungPayServiceId, serviceTypeParams);
    }

    /**
     * Builds the sheet amount in a fixed order: currency first, then item total, shipping, tax and
     * total. Each value is validated before it is set, so the first bad value throws and the later
     * ones are never checked.
     */
    private PaymentInfo.Amount buildAmount() {
        // With no samsungPayInfo, all four prices default to "0.00"; when the payment UI is on,
        // those defaults are the values that get validated.
        String itemTotalPrice = samsungPayInfo!=null?samsungPayInfo.getItemTotalPrice():"0.00";
        String shippingPrice = samsungPayInfo!=null?samsungPayInfo.getShippingPrice():"0.00";
        String tax = samsungPayInfo!=null?samsungPayInfo.getTax():"0.00";
        String totalPrice = samsungPayInfo!=null?samsungPayInfo.getTotalPrice():"0.00";

        PaymentInfo.Amount.Builder builder = new PaymentInfo.Amount.Builder();
        // The SDK's currency code is mapped through Country.getcurrency, and a null result fails
        // at once with NullPointerException.
        String currencyCode = com.garrovo.my2c2psdk.model.Country.getcurrency(sdk.currencyCode);
        Objects.requireNonNull(currencyCode, "currencyCode is null");

        boolean supportedCurrencyCode = false;
        // The code must match a currency the JVM knows. For example "THB" passes, while an unknown
        // code leaves the flag false and leads to the IllegalArgumentException below.
        for (Currency currency : Currency.getAvailableCurrencies()) {
            try {
                if (currency.getCurrencyCode().equals(currencyCode)) {
                    builder.setCurrencyCode(currencyCode);
                    supportedCurrencyCode = true;
                    break;
                }
            } catch (Exception e) {
                continue;
            }
        }

        if (!supportedCurrencyCode) {
            throw new IllegalArgumentException(MessageBuilders.concatStrings(currencyCode, " is invalid currencyCode."));
        }

        // Without the payment UI, the item and total prices both come from sdk.amount and shipping
        // and tax are forced to "0.00", so the total equals the item price. Each value must pass
        // InAppPaymentManager.isValidAmount, or an IllegalArgumentException names it.
        itemTotalPrice = !sdk.paymentUI?String.valueOf(sdk.amount):itemTotalPrice;

        if (!InAppPaymentManager.isValidAmount(itemTotalPrice)) {
            throw new IllegalArgumentException(MessageBuilders.concatStrings(itemTotalPrice, " is invalid itemTotalPrice"));
        }

        builder.setItemTotalPrice(itemTotalPrice);

        shippingPrice = !sdk.paymentUI?"0.00":shippingPrice;

        if (!InAppPaymentManager.isValidAmount(shippingPrice)) {
            throw new IllegalArgumentException(MessageBuilders.concatStrings(shippingPrice, " is invalid shippingPrice"));
        }

        builder.setShippingPrice(shippingPrice);

        tax = !sdk.paymentUI?"0.00":tax;

        if (!InAppPaymentManager.isValidAmount(tax)) {
            throw new IllegalArgumentException(MessageBuilders.concatStrings(tax, " is invalid tax"));
        }

        builder.setTax(tax);

        totalPrice = !sdk.paymentUI?String.valueOf(sdk.amount):totalPrice;

        if (!InAppPaymentManager.isValidAmount(totalPrice)) {
            throw new IllegalArgumentException(MessageBuilders.concatStrings(totalPrice, " is invalid totalPrice"));
        }

        builder.setTotalPrice(totalPrice);

        return builder.build();
    }

    private PaymentInfo buildPaymentInfo() {
        PaymentInfo.Builder builder = new PaymentInfo.Builder();
        builder.setMerchantId(sdk.merchantID);
        MerchantInfo merchantInfo = getHost(SamsungPayPayment.this).getMerchantInfo();
        // Merchant name order: the trading name from the merchant info when the payment UI is on
        // and a merchant is present; otherwise samsungPayMerchantName if it is not empty;
        // otherwise the merchant ID.
        builder.setMerchantName(sdk.paymentUI&&merchantInfo!=null&&merchantInfo.getMerchant()!=null?merchantInfo.getMerchant().getTradingName():SdkUtils.isNotEmpty((Object) sdk.samsungPayMerchantName)?sdk.samsungPayMerchantName:sdk.merchantID);
        builder.setOrderNumber(sdk.uniqueTransactionCode);
        // Only the 3DS protocol and Mastercard or Visa cards are offered. The cardholder name is
        // requested and recurring payment is turned off.
        builder.setPaymentProtocol(PaymentInfo.PaymentProtocol.PROTOCOL_3DS);
        ArrayList<SpaySdk.Brand> brands = new ArrayList<>();
        brands.add(SpaySdk.Brand.MASTERCARD);
        brands.add(SpaySdk.Brand.VISA);
        builder.setAllowedCardBrands(brands);
        builder.setCardHolderNameEnabled(true);
        builder.setRecurringEnabled(false);
        builder.setAmount(buildAmount());
        return builder.build();
    }

    private SpayClient createSpayClient() {
        return new SpayClient(context, buildPartnerInfo());
    }

    /**
     * These static accessors let the anonymous payment callback and SamsungPayStatusCallback reach
     * private fields and methods.
     */
    public static Context getContext(SamsungPayPayment samsungPayPayment) {
        return samsungPayPayment.context;
    }

    public static PaymentHost getHost(SamsungPayPayment samsungPayPayment) {
        return samsungPayPayment.host;
    }

    /**
     * Entry point used by SamsungPayStatusCallback once the status check reports that Samsung Pay
     * is ready.
     */
    public static void startPaymentFromCallback(SamsungPayPayment samsungPayPayment) {
        samsungPayPayment.startPayment();
    }

    public static PaymentInfo.Amount getAmount(SamsungPayPayment samsungPayPayment) {
        return samsungPayPayment.buildAmount();
    }

    public static My2c2pSDK getSdk(SamsungPayPayment samsungPayPayment) {
        return samsungPayPayment.sdk;
    }
}
