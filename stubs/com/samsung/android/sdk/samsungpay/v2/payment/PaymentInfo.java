// Plain stand-in for the Samsung Pay SDK (payment; not served, not rebuilt; payments go through the Samsung Pay
// app, which no device here has, so they never succeed): what is to be paid, to whom, with
// which cards and addresses.
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Samsung Pay's classes, PaymentInfo, Amount and Address here define no CREATOR, so they
 * can be written to a parcel but not read back from one.
 */
public class PaymentInfo implements Parcelable {
    private final Amount amount;
    private final String merchantId;
    private final String merchantName;
    private final String orderNumber;
    private final PaymentProtocol paymentProtocol;
    private final List<SpaySdk.Brand> allowedCardBrands;
    private final boolean cardHolderNameRequired;
    private final boolean recurring;
    private final AddressInPaymentSheet addressInPaymentSheet;
    private final Address shippingAddress;
    private final Address billingAddress;

    private PaymentInfo(Builder builder) {
        amount = builder.amount;
        merchantId = builder.merchantId;
        merchantName = builder.merchantName;
        orderNumber = builder.orderNumber;
        paymentProtocol = builder.paymentProtocol;
        allowedCardBrands = builder.allowedCardBrands;
        cardHolderNameRequired = builder.cardHolderNameRequired;
        recurring = builder.recurring;
        // The address mode is fixed to DO_NOT_SHOW and both addresses to null, so their getters
        // always give these; Samsung Pay's builder can choose the mode with
        // setAddressInPaymentSheet.
        addressInPaymentSheet = AddressInPaymentSheet.DO_NOT_SHOW;
        shippingAddress = null;
        billingAddress = null;
    }

    public enum PaymentProtocol { PROTOCOL_3DS }

    /**
     * Only three of the address modes of Samsung Pay's enum appear here; others, such as
     * NEED_BILLING_AND_SHIPPING, are absent.
     */
    public enum AddressInPaymentSheet { DO_NOT_SHOW, SEND_SHIPPING, NEED_BILLING_SEND_SHIPPING }

    public Amount getAmount() {
        return amount;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public boolean isCardHolderNameRequired() {
        return cardHolderNameRequired;
    }

    public boolean isRecurringEnabled() {
        return recurring;
    }

    public AddressInPaymentSheet getAddressInPaymentSheet() {
        return addressInPaymentSheet;
    }

    public Address getShippingAddress() {
        return shippingAddress;
    }

    public Address getBillingAddress() {
        return billingAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(amount, flags);
        dest.writeString(merchantId);
        dest.writeString(merchantName);
        dest.writeString(orderNumber);
        dest.writeString(paymentProtocol == null ? null : paymentProtocol.name());
        List<String> brands = new ArrayList<>();
        if (allowedCardBrands != null) {
            for (SpaySdk.Brand brand : allowedCardBrands) {
                brands.add(brand.name());
            }
        }
        dest.writeStringList(brands);
        dest.writeInt(cardHolderNameRequired ? 1 : 0);
        dest.writeInt(recurring ? 1 : 0);
        dest.writeString(addressInPaymentSheet.name());
        dest.writeParcelable(shippingAddress, flags);
        dest.writeParcelable(billingAddress, flags);
    }

    public static class Builder {
        private Amount amount;
        private String merchantId;
        private String merchantName;
        private String orderNumber;
        private PaymentProtocol paymentProtocol;
        private List<SpaySdk.Brand> allowedCardBrands;
        private boolean cardHolderNameRequired;
        private boolean recurring;

        public Builder setAmount(Amount amount) {
            this.amount = amount;
            return this;
        }

        public Builder setMerchantId(String merchantId) {
            this.merchantId = merchantId;
            return this;
        }

        public Builder setMerchantName(String merchantName) {
            this.merchantName = merchantName;
            return this;
        }

        public Builder setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
            return this;
        }

        public Builder setPaymentProtocol(PaymentProtocol paymentProtocol) {
            this.paymentProtocol = paymentProtocol;
            return this;
        }

        public Builder setAllowedCardBrands(List<SpaySdk.Brand> allowedCardBrands) {
            this.allowedCardBrands = allowedCardBrands;
            return this;
        }

        public Builder setCardHolderNameEnabled(boolean cardHolderNameRequired) {
            this.cardHolderNameRequired = cardHolderNameRequired;
            return this;
        }

        public Builder setRecurringEnabled(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public PaymentInfo build() {
            return new PaymentInfo(this);
        }
    }

    /** Prices as strings, with their currency. */
    public static class Amount implements Parcelable {
        private final String currencyCode;
        private final String itemTotalPrice;
        private final String tax;
        private final String shippingPrice;
        private final String totalPrice;

        private Amount(String currencyCode, String itemTotalPrice, String tax, String shippingPrice, String totalPrice) {
            this.currencyCode = currencyCode;
            this.itemTotalPrice = itemTotalPrice;
            this.tax = tax;
            this.shippingPrice = shippingPrice;
            this.totalPrice = totalPrice;
        }

        public String getItemTotalPrice() {
            return itemTotalPrice;
        }

        public String getTax() {
            return tax;
        }

        public String getShippingPrice() {
            return shippingPrice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(currencyCode);
            dest.writeString(itemTotalPrice);
            dest.writeString(tax);
            dest.writeString(shippingPrice);
            dest.writeString(totalPrice);
        }

        public static class Builder {
            private String currencyCode;
            private String itemTotalPrice;
            private String tax;
            private String shippingPrice;
            private String totalPrice;

            public Builder setCurrencyCode(String currencyCode) {
                this.currencyCode = currencyCode;
                return this;
            }

            public Builder setItemTotalPrice(String itemTotalPrice) {
                this.itemTotalPrice = itemTotalPrice;
                return this;
            }

            public Builder setTax(String tax) {
                this.tax = tax;
                return this;
            }

            public Builder setShippingPrice(String shippingPrice) {
                this.shippingPrice = shippingPrice;
                return this;
            }

            public Builder setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
                return this;
            }

            public Amount build() {
                return new Amount(currencyCode, itemTotalPrice, tax, shippingPrice, totalPrice);
            }
        }
    }

    /** A shipping or billing address from the payment sheet. */
    public static class Address implements Parcelable {
        private final String addressLine1;
        private final String city;
        private final String state;
        private final String countryCode;
        private final String postalCode;

        /**
         * Holds five of the parts of Samsung Pay's Address and is built by constructor; that class
         * also has an addressee, a second street line, a phone number and an email, and is made
         * through its own Builder.
         */
        public Address(String addressLine1, String city, String state, String countryCode, String postalCode) {
            this.addressLine1 = addressLine1;
            this.city = city;
            this.state = state;
            this.countryCode = countryCode;
            this.postalCode = postalCode;
        }

        public String getAddressLine1() {
            return addressLine1;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getPostalCode() {
            return postalCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(addressLine1);
            dest.writeString(city);
            dest.writeString(state);
            dest.writeString(countryCode);
            dest.writeString(postalCode);
        }
    }
}
