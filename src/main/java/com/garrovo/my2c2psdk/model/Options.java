/*
 * Holds the merchant's payment settings as parsed by Gson from JSON, with each field bound to the
 * key in its SerializedName annotation. These cover on/off flags per payment channel, accepted
 * card brands, and lists of agents, kiosks, banks, card bins and installment bank options.
 * MerchantPaymentOption reads the channel flags to decide which payment entries to build, and
 * getIppBankOptions chooses between the two installment bank lists by installment type. Every
 * accessor returns the stored value as is, so a key missing from the JSON leaves a flag false,
 * activeTab zero and a list null.
 */
package com.garrovo.my2c2psdk.model;

import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Options {

    /**
     * Card types held as plain strings, separate from the per-brand boolean flags further down.
     */
    @SerializedName("allowedCardTypeList")
    private ArrayList<String> mAllowedCardTypeList;
    @SerializedName("allowCardSafe")
    private boolean mAllowCardSafe;
    @SerializedName("allowIPP")
    private boolean mAllowIPP;
    @SerializedName("allowIPPLoanCard")
    private boolean mAllowIPPLoanCard;
    @SerializedName("allowCCPayment")
    private boolean mAllowCCPayment;
    @SerializedName("allow123KioskPayment")
    private boolean mAllow123KioskPayment;
    @SerializedName("allow123Payment")
    private boolean mAllow123Payment;
    @SerializedName("allowBankChannelPayment")
    private boolean mAllowBankChannelPayment;
    @SerializedName("allowKBZ")
    private boolean mAllowKBZ;
    @SerializedName("allowAlipay")
    private boolean mAllowAlipay;
    @SerializedName("allowMPU")
    private boolean mAllowMPU;
    @SerializedName("allowMasterPass")
    private boolean mAllowMasterPass;
    @SerializedName("allowUPOP")
    private boolean mAllowUPOP;
    @SerializedName("allowSamsungPay")
    private boolean mAllowSamsungPay;
    @SerializedName("allowKCP")
    private boolean mAllowKCP;
    @SerializedName("allowOthers")
    private boolean mAllowOthers;
    /**
     * The JSON key is activeTab while the field and getter spell it Activetab. The int is stored
     * without any range check.
     */
    @SerializedName("activeTab")
    private int mActivetab;
    @SerializedName("allowWavePay")
    private boolean mAllowWavePay;
    @SerializedName("allowGCash")
    private boolean mAllowGCash;
    @SerializedName("allowBoost")
    private boolean mAllowBoost;
    @SerializedName("allowGrabPay")
    private boolean mAllowGrabPay;
    @SerializedName("allowTouchNGo")
    private boolean mAllowTouchNGo;
    @SerializedName("upiCardLock")
    private boolean mUPICardLock;
    /**
     * Card brand flags, each read directly from its own JSON key. A brand whose key is absent
     * reads as false.
     */
    @SerializedName("ccJCB")
    private boolean mCCJCB;
    @SerializedName("ccVisa")
    private boolean mCCVisa;
    @SerializedName("ccMaster")
    private boolean mCCMaster;
    @SerializedName("ccAMEX")
    private boolean mCCAMEX;
    @SerializedName("ccDiners")
    private boolean mCCDiners;
    @SerializedName("ccUnionPay")
    private boolean mCCUnionPay;
    /**
     * These JSON keys use ds and dt prefixes that differ from the field names. Renaming a field
     * leaves parsing intact, but changing an annotation value stops that list from being filled.
     */
    @SerializedName("dsAgentBank")
    private ArrayList<Bank> mAgentBankList;
    @SerializedName("dtAgent123")
    private ArrayList<Agent> mAgentList;
    @SerializedName("dtAgentKiosk")
    private ArrayList<AgentKiosk> mAgentKioskList;
    /**
     * Two lists of the same element type: ippLoanBankOptions serves loan-card installments and
     * ippBankOptions serves every other case.
     */
    @SerializedName("ippLoanBankOptions")
    private ArrayList<IppBankOptions> mIppLoanBankOptions;
    @SerializedName("ippBankOptions")
    private ArrayList<IppBankOptions> mIppBankOptions;
    @SerializedName("bankBinList")
    private ArrayList<BankBin> mBankBinList;

    /**
     * A null type or any type other than LOAN_CARD returns the normal list; for example, NORMAL
     * returns ippBankOptions and LOAN_CARD returns ippLoanBankOptions. Either result is null when
     * its key was missing from the JSON.
     */
    public ArrayList<IppBankOptions> getIppBankOptions(My2c2pSDK.InstallmentType iType) {

        // The null test must come first because calling equals on a null iType would throw. For
        // enum constants, equals compares identity.
        if (iType == null || !iType.equals(My2c2pSDK.InstallmentType.LOAN_CARD))
            return getIppBankOptions();
        else
            return getIppLoanBankOptions();
    }

    /**
     * Parsed and exposed here, but no entry built by MerchantPaymentOption depends on this flag.
     */
    public boolean isAllowCardSafe() {
        return mAllowCardSafe;
    }

    public boolean isAllowIPP() {
        return mAllowIPP;
    }

    public boolean isAllowIPPLoanCard() {
        return mAllowIPPLoanCard;
    }

    public boolean isAllowCCPayment() {
        return mAllowCCPayment;
    }

    public boolean isAllow123KioskPayment() {
        return mAllow123KioskPayment;
    }

    public boolean isAllow123Payment() {
        return mAllow123Payment;
    }

    public boolean isAllowBankChannelPayment() {
        return mAllowBankChannelPayment;
    }

    public boolean isAllowKBZ() {
        return mAllowKBZ;
    }

    public boolean isAllowAlipay() {
        return mAllowAlipay;
    }

    public boolean isAllowMPU() {
        return mAllowMPU;
    }

    public boolean isAllowMasterPass() {
        return mAllowMasterPass;
    }

    public boolean isAllowUPOP() {
        return mAllowUPOP;
    }

    public boolean isAllowSamsungPay() {
        return mAllowSamsungPay;
    }

    public boolean isAllowKCP() {
        return mAllowKCP;
    }

    /**
     * Parsed and exposed here, but MerchantPaymentOption builds no entry from this flag.
     */
    public boolean isAllowOthers() {
        return mAllowOthers;
    }

    public boolean isAllowWavePay() {
        return mAllowWavePay;
    }

    public boolean isAllowGCash() {
        return mAllowGCash;
    }

    public boolean isAllowBoost() {
        return mAllowBoost;
    }

    public boolean isAllowGrabPay() {
        return mAllowGrabPay;
    }

    public boolean isAllowTouchNGo() {
        return mAllowTouchNGo;
    }

    public boolean isCCJCB() {
        return mCCJCB;
    }

    public boolean isCCVisa() {
        return mCCVisa;
    }

    public boolean isCCMaster() {
        return mCCMaster;
    }

    public boolean isCCAMEX() {
        return mCCAMEX;
    }

    public boolean isCCDiners() {
        return mCCDiners;
    }

    public boolean isCCUnionPay() {
        return  mCCUnionPay;
    }

    public ArrayList<Bank> getAgentBankList() {
        return mAgentBankList;
    }

    public ArrayList<Agent> getAgentList() {
        return mAgentList;
    }

    public ArrayList<AgentKiosk> getAgentKioskList() {
        return mAgentKioskList;
    }

    public ArrayList<BankBin> getBankBinList() {
        return mBankBinList;
    }

    public ArrayList<String> getAllowedCardTypeList() {
        return mAllowedCardTypeList;
    }

    public boolean isUPICardLock() {
        return mUPICardLock;
    }

    public int getActivetab() {
        return mActivetab;
    }

    /**
     * Private, so outside code reaches either installment list only through
     * getIppBankOptions(InstallmentType).
     */
    private ArrayList<IppBankOptions> getIppLoanBankOptions() {
        return mIppLoanBankOptions;
    }

    private ArrayList<IppBankOptions> getIppBankOptions() {
        return mIppBankOptions;
    }

}
