/*
 * Turns the merchant's option flags into an ordered list of payment entries. Each entry carries an
 * icon, a title, a flag for whether it shows an inline payment layout, and a fragment. The
 * fragment's argument bundle holds the SDK object and, for most entries, a payment channel or
 * installment type. The constructor stores its inputs and runs init, which empties the list in
 * place and appends one entry per enabled flag in the fixed order of its if blocks;
 * reloadPaymentOption simply reruns init. Samsung Pay is the one entry added asynchronously, from
 * a status callback, and that branch is the only place the listener is told the list is ready.
 */
package com.garrovo.my2c2psdk.model;

import app.payment.service.ResultCallback;
import app.payment.service.SpayClient;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.fragments.BankPaymentFragment;
import com.garrovo.my2c2psdk.fragments.CounterPaymentFragment;
import com.garrovo.my2c2psdk.fragments.CardChannelFragment;
import com.garrovo.my2c2psdk.fragments.GCashPaymentFragment;
import com.garrovo.my2c2psdk.fragments.InstallmentFragment;
import com.garrovo.my2c2psdk.fragments.KioskPaymentFragment;
import com.garrovo.my2c2psdk.fragments.PaymentHost;
import com.garrovo.my2c2psdk.fragments.RedirectPaymentFragment;
import com.garrovo.my2c2psdk.fragments.WalletPaymentFragment;
import com.garrovo.my2c2psdk.fragments.WavePayFragment;
import com.garrovo.my2c2psdk.listener.PaymentOptionListener;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.mobile.SamsungPayPayment;
import com.garrovo.my2c2psdk.utils.SdkUtils;

import java.util.ArrayList;

public class MerchantPaymentOption {

    /**
     * Used to load titles and icons and to build the Samsung Pay client. It is also read inside
     * the asynchronous status callback, so it is still in use after init returns.
     */
    private Context mContext;
    /**
     * Flags read by init. The reference is taken once from the MerchantInfo, so a reload reads
     * this same Options object again and does not call getOptions a second time.
     */
    private Options mMerchantOption;
    /**
     * Put into every fragment's bundle under the key "My2c2pSDK". Its productionMode and
     * samsungPayServiceId fields are also read to gate the MPU and Samsung Pay entries.
     */
    private My2c2pSDK m2C2PSDK;
    /**
     * The single list instance handed out by getPaymentOptionList. init clears and refills it in
     * place and the Samsung Pay callback appends to it later, so anyone holding the reference sees
     * both changes.
     */
    private ArrayList<PaymentTypeInfo> mPaymentTypeInfoList = new ArrayList<>();

    /**
     * Called with the list only from the Samsung Pay branch of init: from each path of the status
     * callback and from its catch block.
     */
    private PaymentOptionListener mPaymentOptionListener;

    /**
     * The listener is kept for the Samsung Pay callback. init runs before the constructor returns,
     * so every synchronous entry is already in the list, while a Samsung Pay entry may arrive
     * later through the callback.
     */
    public MerchantPaymentOption(Context context, MerchantInfo merchantInfo, My2c2pSDK my2c2PSDK, PaymentOptionListener options123Listener) {

        this.mContext = context;
        this.mMerchantOption = merchantInfo.getOptions();
        this.m2C2PSDK = my2c2PSDK;
        this.mPaymentOptionListener = options123Listener;

        init();
    }

    /**
     * Returns the live list rather than a copy, so later reloads and the Samsung Pay callback
     * change what the caller holds.
     */
    public ArrayList<PaymentTypeInfo> getPaymentOptionList() {
        return mPaymentTypeInfoList;
    }

    /**
     * Each enabled flag adds exactly one entry, so the list order is the order of the if blocks
     * below, not the order of the flags in the JSON. When every flag is false the list ends up
     * empty and the listener is never called.
     */
    public void init() {

        // Clearing first keeps a reload from adding the same entries a second time.
        mPaymentTypeInfoList.clear();

        if (mMerchantOption.isAllowIPP()) {

            PaymentTypeInfo paymentTypeInfo = new PaymentTypeInfo();
            paymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_credit_card, R.drawable.icon_payment_credit_card_compat);
            paymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_installment));
            paymentTypeInfo.setContainPaymentLayout(true);

            // Bundle keys are plain string literals, so any rename has to match the key the
            // fragment looks up.
            Bundle bundle = new Bundle();
            bundle.putSerializable("InstallmentType", My2c2pSDK.InstallmentType.NORMAL);
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);
            Fragment fragment = new InstallmentFragment();
            fragment.setArguments(bundle);

            paymentTypeInfo.setFragment(fragment);
            mPaymentTypeInfoList.add(paymentTypeInfo);
        }

        // Uses the same InstallmentFragment as the normal installment entry. It differs by passing
        // InstallmentType LOAN_CARD and an extra CardType CLOSED_LOOP; Options.getIppBankOptions
        // uses that installment type to return the loan-bank list instead of the normal one.
        if (mMerchantOption.isAllowIPPLoanCard()) {

            PaymentTypeInfo paymentTypeInfo = new PaymentTypeInfo();
            paymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_credit_card, R.drawable.icon_payment_credit_card_compat);
            paymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_installment_loan_card));
            paymentTypeInfo.setContainPaymentLayout(true);

            Bundle bundle = new Bundle();
            bundle.putSerializable("CardType", My2c2pSDK.CardType.CLOSED_LOOP);
            bundle.putSerializable("InstallmentType", My2c2pSDK.InstallmentType.LOAN_CARD);
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);
            Fragment fragment = new InstallmentFragment();
            fragment.setArguments(bundle);

            paymentTypeInfo.setFragment(fragment);
            mPaymentTypeInfoList.add(paymentTypeInfo);
        }

        // The credit card and KBZ entries share CardChannelFragment and differ only in their
        // PaymentChannel argument, icon and title.
        if (mMerchantOption.isAllowCCPayment()) {

            PaymentTypeInfo paymentTypeInfo = new PaymentTypeInfo();
            paymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_credit_card, R.drawable.icon_payment_credit_card_compat);
            paymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_cc));
            paymentTypeInfo.setContainPaymentLayout(true);

            Bundle bundle = new Bundle();
            bundle.putSerializable("PaymentChannel", My2c2pSDK.PaymentChannel.CREDIT_CARD);
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);
            Fragment fragment = new CardChannelFragment();
            fragment.setArguments(bundle);

            paymentTypeInfo.setFragment(fragment);
            mPaymentTypeInfoList.add(paymentTypeInfo);
        }

        if (mMerchantOption.isAllowKBZ()) {

            PaymentTypeInfo paymentTypeInfo = new PaymentTypeInfo();
            paymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_kbz, R.drawable.icon_payment_kbz_compat);
            paymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_kbz));
            paymentTypeInfo.setContainPaymentLayout(true);

            Bundle bundle = new Bundle();
            bundle.putSerializable("PaymentChannel", My2c2pSDK.PaymentChannel.KBZ);
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);
            Fragment fragment = new CardChannelFragment();
            fragment.setArguments(bundle);

            paymentTypeInfo.setFragment(fragment);
            mPaymentTypeInfoList.add(paymentTypeInfo);
        }

        // The 123 counter, bank channel and kiosk entries all reuse the 123 icon and pass no
        // channel value. Only the fragment class tells these flows apart.
        if (mMerchantOption.isAllow123Payment()) {

            PaymentTypeInfo paymentTypeInfo = new PaymentTypeInfo();
            paymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_123, R.drawable.icon_payment_123_compat);
            paymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_counter));
            paymentTypeInfo.setContainPaymentLayout(true);

            Bundle bundle = new Bundle();
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);
            Fragment fragment = new CounterPaymentFragment();
            fragment.setArguments(bundle);

            paymentTypeInfo.setFragment(fragment);
            mPaymentTypeInfoList.add(paymentTypeInfo);
        }

        if (mMerchantOption.isAllowBankChannelPayment()) {

            PaymentTypeInfo paymentTypeInfo = new PaymentTypeInfo();
            paymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_123, R.drawable.icon_payment_123_compat);
            paymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_bank));
            paymentTypeInfo.setContainPaymentLayout(true);

            Bundle bundle = new Bundle();
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);
            Fragment fragment = new BankPaymentFragment();
            fragment.setArguments(bundle);

            paymentTypeInfo.setFragment(fragment);
            mPaymentTypeInfoList.add(paymentTypeInfo);
        }

        if (mMerchantOption.isAllow123KioskPayment()) {

            PaymentTypeInfo paymentTypeInfo = new PaymentTypeInfo();
            paymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_123, R.drawable.icon_payment_123_compat);
            paymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_kiosk));
            paymentTypeInfo.setContainPaymentLayout(true);

            Bundle bundle = new Bundle();
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);
            Fragment fragment = new KioskPaymentFragment();
            fragment.setArguments(bundle);

            paymentTypeInfo.setFragment(fragment);
            mPaymentTypeInfoList.add(paymentTypeInfo);
        }

        // MPU needs both the merchant flag and SdkUtils.isSandboxMode returning true for the SDK's
        // productionMode value. A merchant that allows MPU therefore still gets no MPU entry when
        // that check is false.
        if (mMerchantOption.isAllowMPU() && SdkUtils.isSandboxMode(m2C2PSDK.productionMode)) {

            PaymentTypeInfo paymentTypeInfo = new PaymentTypeInfo();
            paymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_mpu, R.drawable.icon_payment_mpu_compat);
            paymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_mpu));
            // Set to false for every RedirectPaymentFragment entry (MPU, Alipay, UPOP, MasterPass,
            // KCP) and to true for entries with their own payment fragment. The Samsung Pay entry
            // never sets it.
            paymentTypeInfo.setContainPaymentLayout(false);

            Bundle bundle = new Bundle();
            bundle.putSerializable("PaymentChannel", My2c2pSDK.PaymentChannel.MPU);
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);
            Fragment fragment = new RedirectPaymentFragment();
            fragment.setArguments(bundle);

            paymentTypeInfo.setFragment(fragment);
            mPaymentTypeInfoList.add(paymentTypeInfo);
        }

        if (mMerchantOption.isAllowAlipay()) {

            PaymentTypeInfo paymentTypeInfo = new PaymentTypeInfo();
            paymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_alipay, R.drawable.icon_payment_alipay_compat);
            paymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_alipay));
            paymentTypeInfo.setContainPaymentLayout(false);

            Bundle bundle = new Bundle();
            bundle.putSerializable("PaymentChannel", My2c2pSDK.PaymentChannel.ALIPAY);
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);
            Fragment fragment = new RedirectPaymentFragment();
            fragment.setArguments(bundle);

            paymentTypeInfo.setFragment(fragment);
            mPaymentTypeInfoList.add(paymentTypeInfo);
        }

        if (mMerchantOption.isAllowUPOP()) {

            PaymentTypeInfo paymentTypeInfo = new PaymentTypeInfo();
            paymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_upop, R.drawable.icon_payment_upop_compat);
            paymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_upop));
            paymentTypeInfo.setContainPaymentLayout(false);

            Bundle bundle = new Bundle();
            bundle.putSerializable("PaymentChannel", My2c2pSDK.PaymentChannel.UPOP);
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);
            Fragment fragment = new RedirectPaymentFragment();
            fragment.setArguments(bundle);

            paymentTypeInfo.setFragment(fragment);
            mPaymentTypeInfoList.add(paymentTypeInfo);
        }

        if (mMerchantOption.isAllowMasterPass()) {

            PaymentTypeInfo paymentTypeInfo = new PaymentTypeInfo();
            paymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_master_pass, R.drawable.icon_payment_master_pass_compat);
            paymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_masterpass));
            paymentTypeInfo.setContainPaymentLayout(false);

            Bundle bundle = new Bundle();
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);
            Fragment fragment = new RedirectPaymentFragment();
            // The channel is put into the bundle after the fragment is created, but still before
            // setArguments is called.
            bundle.putSerializable("PaymentChannel", My2c2pSDK.PaymentChannel.MASTER_PASS);
            fragment.setArguments(bundle);

            paymentTypeInfo.setFragment(fragment);
            mPaymentTypeInfoList.add(paymentTypeInfo);
        }

        // Needs both the merchant flag and a samsungPayServiceId that passes SdkUtils.isNotEmpty.
        // The (Object) cast chooses which isNotEmpty overload runs.
        if (mMerchantOption.isAllowSamsungPay() && SdkUtils.isNotEmpty((Object) m2C2PSDK.samsungPayServiceId)) {

            // Declared final so the anonymous callback can capture it. Unlike the other entries,
            // it is never added to the list here, only inside the callback.
            final PaymentTypeInfo pti = new PaymentTypeInfo();
            pti.setPaymentTypeIcon(mContext, R.drawable.icon_payment_samsung_pay, R.drawable.icon_payment_samsung_pay_compat);
            pti.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_pay_samsung_pay));

            Bundle bundle = new Bundle();
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);
            // Samsung Pay alone uses PaymentHost as its fragment, with the SAMSUNG_PAY channel in
            // the bundle.
            Fragment fragment = new PaymentHost();
            bundle.putSerializable("PaymentChannel", My2c2pSDK.PaymentChannel.SAMSUNG_PAY);
            fragment.setArguments(bundle);

            pti.setFragment(fragment);

            //Check Availability
            SpayClient spayClient = new SamsungPayPayment(mContext, m2C2PSDK).build();

            // If requestStatus throws, the catch block reports the list without Samsung Pay, so
            // the listener is still called once.
            try {
                // The outcome arrives through ResultCallback, so the entry is appended whenever
                // the callback runs. If that happens after init has returned, Samsung Pay lands at
                // the end of the list, after KCP and the wallet entries.
                spayClient.requestStatus(new ResultCallback() {
                    @Override
                    public void onSuccess(int action, Bundle resultInfo) {

                        // Only status values 2 and 1 can add the entry; any other value reaches
                        // default and reports the list without it.
                        switch (action) {
                            case 2:
                                // Sets the same standard title already given at creation, so a
                                // status of 2 always shows that text.
                                pti.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_pay_samsung_pay));
                                mPaymentTypeInfoList.add(pti);
                                mPaymentOptionListener.onPaymentOptionsReady(getPaymentOptionList());
                                break;
                            case 1:

                                // With status 1 the entry is added only when resultInfo is
                                // present. A null bundle still reports the list, but without
                                // Samsung Pay.
                                if (resultInfo != null) {
                                    int spayError = resultInfo
                                            .getInt("errorReason");
                                    // An errorReason of -357 swaps in the update title and -356
                                    // the activate title. Any other reason keeps the standard
                                    // title, and the entry is still added.
                                    if (-357 == spayError) {
                                        pti.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_update_samsung_pay));
                                    } else if (-356 == spayError) {
                                        pti.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_activate_samsung_pay));
                                    }

                                    mPaymentTypeInfoList.add(pti);
                                }

                                // Reached for status 1 whether or not the entry was added, so the
                                // listener fires on this path either way.
                                mPaymentOptionListener.onPaymentOptionsReady(getPaymentOptionList());
                                break;
                            default:
                                mPaymentOptionListener.onPaymentOptionsReady(getPaymentOptionList());
                        }
                    }

                    @Override
                    public void onFail(int errorCode, Bundle errorData) {
                        // Samsung Pay is not offered; report the list without it.
                        mPaymentOptionListener.onPaymentOptionsReady(getPaymentOptionList());
                    }
                });
            } catch (Exception e) {
                mPaymentOptionListener.onPaymentOptionsReady(getPaymentOptionList());
            }
        }

        // KCP is the last redirect entry. Because it is added synchronously, it lands before a
        // Samsung Pay entry whose callback runs after init.
        if (mMerchantOption.isAllowKCP()) {

            PaymentTypeInfo paymentTypeInfo = new PaymentTypeInfo();
            paymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_kcp, R.drawable.icon_payment_kcp_compat);
            paymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_kcp));
            paymentTypeInfo.setContainPaymentLayout(false);

            Bundle bundle = new Bundle();
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);
            Fragment fragment = new RedirectPaymentFragment();
            bundle.putSerializable("PaymentChannel", My2c2pSDK.PaymentChannel.KCP);
            fragment.setArguments(bundle);

            paymentTypeInfo.setFragment(fragment);
            mPaymentTypeInfoList.add(paymentTypeInfo);
        }

        // GCash and WavePay each get their own fragment class and pass no channel or title, only
        // the SDK object.
        if (mMerchantOption.isAllowGCash()) {

            PaymentTypeInfo paymentTypeInfo = new PaymentTypeInfo();
            paymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_gcash, R.drawable.icon_payment_gcash_compat);
            paymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_gcash));
            paymentTypeInfo.setContainPaymentLayout(true);

            Bundle bundle = new Bundle();
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);
            Fragment fragment = new GCashPaymentFragment();
            fragment.setArguments(bundle);

            paymentTypeInfo.setFragment(fragment);
            mPaymentTypeInfoList.add(paymentTypeInfo);
        }

        if (mMerchantOption.isAllowWavePay()) {

            PaymentTypeInfo paymentTypeInfo = new PaymentTypeInfo();
            paymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_wave_pay, R.drawable.icon_payment_wave_pay_compat);
            paymentTypeInfo.setPaymentTypeTitle(mContext.getString(R.string.my2c2pSDK_payment_type_wave_pay));
            paymentTypeInfo.setContainPaymentLayout(true);

            Bundle bundle = new Bundle();
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);
            Fragment fragment = new WavePayFragment();
            fragment.setArguments(bundle);

            paymentTypeInfo.setFragment(fragment);
            mPaymentTypeInfoList.add(paymentTypeInfo);
        }

        // Boost, GrabPay and Touch 'n Go all use WalletPaymentFragment, and PaymentChannel tells
        // the wallets apart. The same title string is shown in the list and passed to the fragment
        // under "PaymentTypeTitle".
        if (mMerchantOption.isAllowBoost()) {

            String optionTitle = mContext.getString(R.string.my2c2pSDK_payment_type_boost);
            PaymentTypeInfo paymentTypeInfo = new PaymentTypeInfo();
            paymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_boost, R.drawable.icon_payment_boost_compat);
            paymentTypeInfo.setPaymentTypeTitle(optionTitle);
            paymentTypeInfo.setContainPaymentLayout(true);

            Bundle bundle = new Bundle();
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);
            bundle.putString("PaymentTypeTitle", optionTitle);
            Fragment fragment = new WalletPaymentFragment();
            bundle.putSerializable("PaymentChannel", My2c2pSDK.PaymentChannel.BOOST);
            fragment.setArguments(bundle);

            paymentTypeInfo.setFragment(fragment);
            mPaymentTypeInfoList.add(paymentTypeInfo);
        }

        if (mMerchantOption.isAllowGrabPay()) {

            String optionTitle = mContext.getString(R.string.my2c2pSDK_payment_type_grab);
            PaymentTypeInfo paymentTypeInfo = new PaymentTypeInfo();
            paymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_grab_pay, R.drawable.icon_payment_grab_pay_compat);
            paymentTypeInfo.setPaymentTypeTitle(optionTitle);
            paymentTypeInfo.setContainPaymentLayout(true);

            Bundle bundle = new Bundle();
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);
            bundle.putString("PaymentTypeTitle", optionTitle);
            Fragment fragment = new WalletPaymentFragment();
            bundle.putSerializable("PaymentChannel", My2c2pSDK.PaymentChannel.GRAB_PAY);
            fragment.setArguments(bundle);

            paymentTypeInfo.setFragment(fragment);
            mPaymentTypeInfoList.add(paymentTypeInfo);
        }

        if (mMerchantOption.isAllowTouchNGo()) {

            String optionTitle = mContext.getString(R.string.my2c2pSDK_payment_type_tng);
            PaymentTypeInfo paymentTypeInfo = new PaymentTypeInfo();
            paymentTypeInfo.setPaymentTypeIcon(mContext, R.drawable.icon_payment_tng, R.drawable.icon_payment_tng_compat);
            paymentTypeInfo.setPaymentTypeTitle(optionTitle);
            paymentTypeInfo.setContainPaymentLayout(true);

            Bundle bundle = new Bundle();
            bundle.putParcelable("My2c2pSDK", m2C2PSDK);
            bundle.putString("PaymentTypeTitle", optionTitle);
            Fragment fragment = new WalletPaymentFragment();
            bundle.putSerializable("PaymentChannel", My2c2pSDK.PaymentChannel.TOUCH_N_GO);
            fragment.setArguments(bundle);

            paymentTypeInfo.setFragment(fragment);
            mPaymentTypeInfoList.add(paymentTypeInfo);
        }
    }

    /**
     * Reruns init on the same Options object. This clears the list in place and, when Samsung Pay
     * qualifies, starts a new status request, so the listener fires again.
     */
    public void reloadPaymentOption() {
        init();
    }
}
