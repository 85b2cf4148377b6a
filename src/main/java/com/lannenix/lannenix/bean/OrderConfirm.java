/*
 * Carries an order-confirmation payload, a DataEntity wrapped in OrderConfirm, and lets it pass
 * through Android Parcels together with the nested option objects it holds. Every Parcelable type
 * here writes its fields in writeToParcel and reads them back in a constructor that takes a
 * Parcel, in exactly the same sequence. Each type also exposes a CREATOR that Parcel calls to
 * rebuild it. Parceling a DataEntity recurses into its address, express options, balance rows with
 * discount tips, installment options with plans, and collection data. Getters hand out the stored
 * references, and the few setters on selection-related types change what the next write puts in
 * the parcel.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannenix.lannenix.bean.response.IBankingBean;
import com.lannenix.lannenix.bean.response.SolvilixEntity;
import com.lannenix.lannenix.bean.response.PayTypeEntity;
import com.lannenix.lannenix.bean.response.cart.CartItem;

import java.util.List;

/**
 * Wraps one DataEntity on top of whatever Basic holds. getData returns the last value given to
 * setData, so a caller that reads before anything has assigned data gets null and has to handle
 * it.
 */
public class OrderConfirm extends Basic {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Holds the values of one order confirmation. Its only constructor takes a Parcel, so in this
     * code an instance comes into being through CREATOR when a parcel is read. There are no
     * setters, so after that the fields change only through objects reached via getters, such as
     * list elements that offer setSelected.
     */
    public static class DataEntity implements Parcelable {

        /**
         * event_ids is one String rather than a list, and it is parceled between promo_code and
         * solvilix_card_id.
         */
        private String event_ids;
        private int address_id;
        private int express_id;
        private int availCouponCount;
        private int lannenixScore;
        private String special_remark;
        private String promo_code;
        private int use_point_credit;
        private String point_credit_msg;

        private String paytype;
        private String paytype_info;
        private String solvilix_card_id;
        /**
         * solvilix_card_id and solvilix_card_num are adjacent strings in both the writer and the
         * reader, so exchanging them in one place would not fail but would swap the two values.
         */
        private String solvilix_card_num;
        private int collection_type;
        private String collection_bind_id;
        /**
         * collection_info is a single nested object parceled with writeParcelable, while
         * collection_types below is a typed list; that difference is why they use different write
         * and read calls.
         */
        private CollectionBean collection_info;
        private String collection_url;//收款信息网址
        private List<CollectionTypeBean> collection_types;
        private List<SolvilixEntity> solvilix_card_list;

        private CartItem mycart;
        private CartItem special_carts;

        private String paytype_deital_url;

        /**
         * Amounts such as price, paymoney, fare, credit and offer are floats that travel through
         * writeFloat and readFloat, so they come back bit for bit as stored. couponMoney, by
         * contrast, is a String and passes through as text with no numeric conversion.
         */
        private float price;
        private float paymoney;
        private String couponMoney;
        private String couponCid;
        private float fare;
        private float paymoneyExceptCredit;
        private String coupon_used_tip;
        private float credit;
        /**
         * useCredit is an int, unlike the float credit amounts next to it, and it is the very
         * first value written to and read from the parcel.
         */
        private int useCredit;
        private float payCredit;
        private float ready_expired_amount;
        private float leftCredit;//剩餘得元量
        private String ready_expired_amount_tip;
        private float offer;
        private List<PayTypeEntity> recommended_paytypes;
        private List<PayTypeEntity> other_paytypes;
        /**
         * address is a single nested object written with writeParcelable, while express_list is
         * written with writeTypedList, so each needs its matching read call.
         */
        private AddressesEntity address;
        private List<ExpressEntity> express_list;
        private List<String> point_credit_desc;
        private int point_credit_status;
        private float point_credit;
        private String creditTip;
        private String user_credit_tip;
        private Tips credit_text;
        private List<BalanceEntity> balance;
        private String codTip;
        private String installmentTip;//分期付款文案
        private String atomeTip;
        private String discountTip;
        private String emsTip;
        private String atm_bank_sign;
        private String atm_bank_title;
        private List<IBankingBean> atm_bank_list;
        private List<String> atm_bank_how_to_pay;
        private String solvilix_ibanking_sign;
        private String solvilix_ibanking_title;
        private List<IBankingBean> solvilix_ibanking_list;
        private String solvilix_installment_sign;
        private String solvilix_installment_title;
        private int solvilix_installment_months;
        private List<InstallmentBean> solvilix_installment_list;
        private String express_info;//物流信息
        /**
         * mycoupons holds CouponModule items, not the nested MycouponsEntity type declared below,
         * and it is read back with CouponModule.CREATOR.
         */
        private List<CouponModule> mycoupons;//优惠劵信息

        private int is_best_coupon;//最佳优惠券
        private CashBack cashback;//cash back信息

        public String getEvent_ids() {
            return event_ids;
        }

        /**
         * Returning 0 declares that the flattened form holds no special objects such as file
         * descriptors, and every nested Parcelable in this class does the same.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every field by position only. A Parcel stores no names, so the Parcel constructor
         * must read the same types in the same sequence. A new field needs a write here and a read
         * at the matching spot there; leaving one out or putting it elsewhere shifts every value
         * after it. Single objects go through writeParcelable, which records the class name first.
         * Lists go through writeTypedList, which stores a count and each item's own writeToParcel
         * output without class names.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.useCredit);
            dest.writeInt(this.express_id);
            dest.writeInt(this.address_id);
            dest.writeInt(this.availCouponCount);
            dest.writeInt(this.is_best_coupon);
            dest.writeFloat(this.price);
            dest.writeFloat(this.offer);
            dest.writeFloat(this.fare);
            dest.writeString(this.couponMoney);
            dest.writeString(this.couponCid);
            dest.writeString(this.coupon_used_tip);
            dest.writeFloat(this.paymoney);
            dest.writeFloat(this.paymoneyExceptCredit);
            dest.writeFloat(this.payCredit);
            dest.writeFloat(this.leftCredit);
            dest.writeFloat(this.credit);
            dest.writeFloat(this.ready_expired_amount);
            dest.writeString(this.user_credit_tip);
            dest.writeString(this.ready_expired_amount_tip);
            dest.writeString(this.creditTip);
            // A null credit_text is written as a null marker instead of a class name, so
            // readParcelable at the same position returns null and the read sequence stays
            // aligned.
            dest.writeParcelable(this.credit_text, flags);
            dest.writeInt(this.lannenixScore);
            dest.writeString(this.paytype);
            dest.writeString(this.atomeTip);
            dest.writeString(this.codTip);
            dest.writeString(this.discountTip);
            dest.writeString(this.emsTip);
            dest.writeString(this.promo_code);
            dest.writeString(this.event_ids);
            dest.writeString(this.solvilix_card_id);
            dest.writeString(this.solvilix_card_num);
            dest.writeInt(this.use_point_credit);
            dest.writeString(this.point_credit_msg);
            dest.writeFloat(this.point_credit);
            // writeStringList stores -1 for a null list, so createStringArrayList later yields
            // null, not an empty list, while an empty list comes back empty.
            dest.writeStringList(this.point_credit_desc);
            dest.writeInt(this.point_credit_status);
            dest.writeString(this.paytype_deital_url);
            dest.writeString(this.express_info);
            dest.writeString(this.paytype_info);
            dest.writeString(this.solvilix_ibanking_sign);
            dest.writeString(this.solvilix_ibanking_title);
            // writeTypedList stores -1 for a null list, and otherwise the element count followed
            // by each element with a presence marker. createTypedArrayList mirrors that, so a null
            // list stays null and a null element comes back as null.
            dest.writeTypedList(this.solvilix_ibanking_list);
            dest.writeString(this.atm_bank_sign);
            dest.writeString(this.atm_bank_title);
            dest.writeTypedList(this.atm_bank_list);
            dest.writeStringList(this.atm_bank_how_to_pay);
            dest.writeString(this.solvilix_installment_sign);
            dest.writeString(this.solvilix_installment_title);
            dest.writeInt(this.solvilix_installment_months);
            dest.writeTypedList(this.solvilix_installment_list);
            dest.writeString(this.installmentTip);
            dest.writeInt(this.collection_type);
            dest.writeTypedList(this.collection_types);
            dest.writeString(this.collection_bind_id);
            // flags is handed on unchanged to the nested objects, so their writeToParcel runs in
            // the same context as this call.
            dest.writeParcelable(this.collection_info, flags);
            dest.writeString(this.collection_url);
            dest.writeParcelable(this.address, flags);
            dest.writeTypedList(this.express_list);
            dest.writeParcelable(this.mycart, flags);
            dest.writeParcelable(this.special_carts, flags);
            dest.writeString(this.special_remark);
            dest.writeTypedList(this.mycoupons);
            dest.writeTypedList(this.recommended_paytypes);
            dest.writeTypedList(this.other_paytypes);
            dest.writeTypedList(this.balance);
            dest.writeTypedList(this.solvilix_card_list);
            // cashback is the last value written and the last one read; a field appended after it
            // must also be appended at the end of the constructor.
            dest.writeParcelable(this.cashback, flags);
        }

        /**
         * Rebuilds the object from a parcel produced by writeToParcel, reading each value in the
         * writer's sequence. For example, a writer that put useCredit 1, express_id 5 and
         * address_id 9 yields readInt results 1, 5 and 9 in that order. Swapping the express_id
         * and address_id lines would silently exchange those ids, while swapping a readInt with a
         * readString would misalign every later read.
         */
        public DataEntity(Parcel parcel) {
            useCredit = parcel.readInt();
            express_id = parcel.readInt();
            address_id = parcel.readInt();
            availCouponCount = parcel.readInt();
            is_best_coupon = parcel.readInt();
            price = parcel.readFloat();
            offer = parcel.readFloat();
            fare = parcel.readFloat();
            couponMoney = parcel.readString();
            couponCid = parcel.readString();
            coupon_used_tip = parcel.readString();
            paymoney = parcel.readFloat();
            paymoneyExceptCredit = parcel.readFloat();
            payCredit = parcel.readFloat();
            leftCredit = parcel.readFloat();
            credit = parcel.readFloat();
            ready_expired_amount = parcel.readFloat();
            user_credit_tip = parcel.readString();
            ready_expired_amount_tip = parcel.readString();
            creditTip = parcel.readString();
            // readParcelable reads the class name the writer stored and resolves it with the given
            // class loader, so that loader must be able to see the class; a null marker gives back
            // null.
            credit_text = parcel.readParcelable(Tips.class.getClassLoader());
            lannenixScore = parcel.readInt();
            paytype = parcel.readString();
            atomeTip = parcel.readString();
            codTip = parcel.readString();
            discountTip = parcel.readString();
            emsTip = parcel.readString();
            promo_code = parcel.readString();
            event_ids = parcel.readString();
            solvilix_card_id = parcel.readString();
            solvilix_card_num = parcel.readString();
            use_point_credit = parcel.readInt();
            point_credit_msg = parcel.readString();
            point_credit = parcel.readFloat();
            // createStringArrayList matches writeStringList in the writer and yields null when the
            // writer's list was null.
            point_credit_desc = parcel.createStringArrayList();
            point_credit_status = parcel.readInt();
            paytype_deital_url = parcel.readString();
            express_info = parcel.readString();
            paytype_info = parcel.readString();
            solvilix_ibanking_sign = parcel.readString();
            solvilix_ibanking_title = parcel.readString();
            // solvilix_ibanking_list and atm_bank_list both use IBankingBean.CREATOR. Their relative
            // order, solvilix first, has to match the writer.
            solvilix_ibanking_list = parcel.createTypedArrayList(IBankingBean.CREATOR);
            atm_bank_sign = parcel.readString();
            atm_bank_title = parcel.readString();
            atm_bank_list = parcel.createTypedArrayList(IBankingBean.CREATOR);
            atm_bank_how_to_pay = parcel.createStringArrayList();
            solvilix_installment_sign = parcel.readString();
            solvilix_installment_title = parcel.readString();
            solvilix_installment_months = parcel.readInt();
            // InstallmentBean.CREATOR rebuilds each option, and each option reads its own plans
            // through PlansBean.CREATOR. Two options with three plans apiece therefore consume two
            // option records and six plan records in nested sequence.
            solvilix_installment_list = parcel.createTypedArrayList(InstallmentBean.CREATOR);
            installmentTip = parcel.readString();
            collection_type = parcel.readInt();
            collection_types = parcel.createTypedArrayList(CollectionTypeBean.CREATOR);
            collection_bind_id = parcel.readString();
            collection_info = parcel.readParcelable(CollectionBean.class.getClassLoader());
            collection_url = parcel.readString();
            address = parcel.readParcelable(AddressesEntity.class.getClassLoader());
            express_list = parcel.createTypedArrayList(ExpressEntity.CREATOR);
            // mycart and special_carts share the CartItem type, so exchanging these two reads
            // would still succeed and would simply swap the two carts. Only matching the writer's
            // sequence keeps them apart.
            mycart = parcel.readParcelable(CartItem.class.getClassLoader());
            special_carts = parcel.readParcelable(CartItem.class.getClassLoader());
            special_remark = parcel.readString();
            mycoupons = parcel.createTypedArrayList(CouponModule.CREATOR);
            // The two PayTypeEntity lists rely on position the same way: recommended first, then
            // other, as written.
            recommended_paytypes = parcel.createTypedArrayList(PayTypeEntity.CREATOR);
            other_paytypes = parcel.createTypedArrayList(PayTypeEntity.CREATOR);
            balance = parcel.createTypedArrayList(BalanceEntity.CREATOR);
            solvilix_card_list = parcel.createTypedArrayList(SolvilixEntity.CREATOR);
            cashback = parcel.readParcelable(CashBack.class.getClassLoader());
        }

        /**
         * Android looks up this public static field by the name CREATOR when it rebuilds a
         * DataEntity from a parcel. createFromParcel hands off to the Parcel constructor, and
         * newArray returns an array of the requested size whose slots are all null.
         */
        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };

        public int getLannenixScore() {
            return lannenixScore;
        }

        /**
         * Getters return the stored references directly, so code that changes a returned list
         * changes this object and what its next writeToParcel writes.
         */
        public List<SolvilixEntity> getSolvilix_card_list() {
            return solvilix_card_list;
        }

        public CashBack getCashback() {
            return cashback;
        }

        public int getIs_best_coupon() {
            return is_best_coupon;
        }

        public int getAvailCouponCount() {
            return availCouponCount;
        }

        public Tips getCredit_text() {
            return credit_text;
        }

        public String getEmsTip() {
            return emsTip;
        }

        public String getExpress_info() {
            return express_info;
        }

        public int getCollection_type() {
            return collection_type;
        }

        public String getInstallmentTip() {
            return installmentTip;
        }

        public String getCollection_bind_id() {
            return collection_bind_id;
        }

        public CollectionBean getCollection_info() {
            return collection_info;
        }

        public String getCollection_url() {
            return collection_url;
        }

        /**
         * CollectionTypeBean items expose setSelected, so marking a type as selected through the
         * returned list changes the value parceled for it afterwards.
         */
        public List<CollectionTypeBean> getCollection_types() {
            return collection_types;
        }

        public List<String> getPoint_credit_desc() {
            return point_credit_desc;
        }

        public float getLeftCredit() {
            return leftCredit;
        }

        public int getPoint_credit_status() {
            return point_credit_status;
        }

        public String getPoint_credit_msg() {
            return point_credit_msg;
        }

        /**
         * Returns the list read through CouponModule.CREATOR, which is null when the writer's list
         * was null.
         */
        public List<CouponModule> getMycoupons() {
            return mycoupons;
        }

        public String getDiscountTip() {
            return discountTip;
        }

        public String getUser_credit_tip() {
            return user_credit_tip;
        }

        public int getUse_point_credit() {
            return use_point_credit;
        }

        public String getCouponCid() {
            return couponCid;
        }

        public List<PayTypeEntity> getOther_paytypes() {
            return other_paytypes;
        }

        public List<ExpressEntity> getExpress_list() {
            return express_list;
        }

        public int getUseCredit() {
            return useCredit;
        }

        public String getCreditTip() {
            return creditTip;
        }

        public float getPayCredit() {
            return payCredit;
        }

        public float getCredit() {
            return credit;
        }

        public float getPoint_credit() {
            return point_credit;
        }

        public List<PayTypeEntity> getRecommended_paytypes() {
            return recommended_paytypes;
        }

        public float getOffer() {
            return offer;
        }

        public float getReady_expired_amount() {
            return ready_expired_amount;
        }

        public String getReady_expired_amount_tip() {
            return ready_expired_amount_tip;
        }

        public float getFare() {
            return fare;
        }

        public float getPaymoney() {
            return paymoney;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public float getPaymoneyExceptCredit() {
            return paymoneyExceptCredit;
        }

        public float getPrice() {
            return price;
        }

        public String getSpecial_remark() {
            return special_remark;
        }

        public String getPaytype() {
            return paytype;
        }

        public int getExpress_id() {
            return express_id;
        }

        public String getSolvilix_card_id() {
            return solvilix_card_id;
        }

        public String getSolvilix_card_num() {
            return solvilix_card_num;
        }

        public String getPaytype_info() {
            return paytype_info;
        }

        public int getAddress_id() {
            return address_id;
        }

        /**
         * mycart and special_carts are two separate CartItem references, and either may be null
         * after a parcel round trip if the writer held null.
         */
        public CartItem getMycart() {
            return mycart;
        }

        public CartItem getSpecial_carts() {
            return special_carts;
        }

        public String getPaytype_deital_url() {
            return paytype_deital_url;
        }

        public String getPromo_code() {
            return promo_code;
        }

        public String getCoupon_used_tip() {
            return coupon_used_tip;
        }

        public AddressesEntity getAddress() {
            return address;
        }

        public List<BalanceEntity> getBalance() {
            return balance;
        }

        public String getCodTip() {
            return codTip;
        }

        public String getAtomeTip() {
            return atomeTip;
        }

        public List<String> getAtm_bank_how_to_pay() {
            return atm_bank_how_to_pay;
        }

        public List<IBankingBean> getAtm_bank_list() {
            return atm_bank_list;
        }

        public String getAtm_bank_sign() {
            return atm_bank_sign;
        }

        public String getAtm_bank_title() {
            return atm_bank_title;
        }

        public List<IBankingBean> getSolvilix_ibanking_list() {
            return solvilix_ibanking_list;
        }

        public String getSolvilix_ibanking_sign() {
            return solvilix_ibanking_sign;
        }

        public String getSolvilix_ibanking_title() {
            return solvilix_ibanking_title;
        }

        public String getSolvilix_installment_sign() {
            return solvilix_installment_sign;
        }

        public List<InstallmentBean> getSolvilix_installment_list() {
            return solvilix_installment_list;
        }

        public String getSolvilix_installment_title() {
            return solvilix_installment_title;
        }

        public int getSolvilix_installment_months() {
            return solvilix_installment_months;
        }

        /**
         * A single address nested in DataEntity and parceled by its parent with writeParcelable.
         * Its seven values go as one int, four strings and two ints, and its constructor reads
         * them back in exactly that pattern.
         */
        public static class AddressesEntity implements Parcelable {

            private int addressId;
            private String addressDetail;
            private String mobile;
            private String mobile2;
            private String realname;
            private int isZipcodeError;
            private int isDefault;

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * mobile and mobile2 are adjacent strings, so a swap between them here or in the
             * constructor would not fail but would exchange the two numbers.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.addressId);
                dest.writeString(this.addressDetail);
                dest.writeString(this.mobile);
                dest.writeString(this.mobile2);
                dest.writeString(this.realname);
                dest.writeInt(this.isZipcodeError);
                dest.writeInt(this.isDefault);
            }

            /**
             * Reads back what writeToParcel wrote. For an address with addressId 12 and isDefault
             * 1, the first readInt yields 12 and the last yields 1, with the four strings and
             * isZipcodeError in between.
             */
            public AddressesEntity(Parcel in) {
                this.addressId = in.readInt();
                this.addressDetail = in.readString();
                this.mobile = in.readString();
                this.mobile2 = in.readString();
                this.realname = in.readString();
                this.isZipcodeError = in.readInt();
                this.isDefault = in.readInt();
            }

            /**
             * Found by name when the parent calls readParcelable with this class's loader.
             */
            public static final Parcelable.Creator<AddressesEntity> CREATOR = new Parcelable.Creator<AddressesEntity>() {
                @Override
                public AddressesEntity createFromParcel(Parcel source) {
                    return new AddressesEntity(source);
                }

                @Override
                public AddressesEntity[] newArray(int size) {
                    return new AddressesEntity[size];
                }
            };

            public int getAddressId() {
                return addressId;
            }

            public String getAddressDetail() {
                return addressDetail;
            }

            public String getMobile() {
                return mobile;
            }

            public String getMobile2() {
                return mobile2;
            }

            public String getRealname() {
                return realname;
            }

            /**
             * isZipcodeError and isDefault are plain ints passed through as received; no code here
             * limits them to 0 or 1.
             */
            public int getIsZipcodeError() {
                return isZipcodeError;
            }

            public int getIsDefault() {
                return isDefault;
            }
        }

        /**
         * One entry of express_list, rebuilt with ExpressEntity.CREATOR through the parent's
         * createTypedArrayList. It has no setters, so an entry's values, including selected, stay
         * as read from the parcel.
         */
        public static class ExpressEntity implements Parcelable {

            private int id;
            private String title;
            private String sub_title;
            private String image;
            private int height;
            private float ratio;
            private int selected;

            /**
             * cant_select_reason is a list of strings and cant_select_tip is a single string; both
             * come back null when the writer held null.
             */
            private List<String> cant_select_reason;
            private String cant_select_tip;

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes nine values in the sequence int, three strings, int, float, int, string list,
             * string, and the constructor below must keep that same sequence.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.title);
                dest.writeString(this.sub_title);
                dest.writeString(this.image);
                dest.writeInt(this.height);
                dest.writeFloat(this.ratio);
                dest.writeInt(this.selected);
                dest.writeStringList(this.cant_select_reason);
                dest.writeString(this.cant_select_tip);
            }

            public ExpressEntity(Parcel in) {
                this.id = in.readInt();
                this.title = in.readString();
                this.sub_title = in.readString();
                this.image = in.readString();
                this.height = in.readInt();
                this.ratio = in.readFloat();
                this.selected = in.readInt();
                this.cant_select_reason = in.createStringArrayList();
                this.cant_select_tip = in.readString();
            }

            public static final Parcelable.Creator<ExpressEntity> CREATOR = new Parcelable.Creator<ExpressEntity>() {
                @Override
                public ExpressEntity createFromParcel(Parcel source) {
                    return new ExpressEntity(source);
                }

                @Override
                public ExpressEntity[] newArray(int size) {
                    return new ExpressEntity[size];
                }
            };

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSub_title() {
                return sub_title;
            }

            public String getImage() {
                return image;
            }

            public int getHeight() {
                return height;
            }

            public float getRatio() {
                return ratio;
            }

            public int getSelected() {
                return selected;
            }

            public List<String> getCant_select_reason() {
                return cant_select_reason;
            }

            public String getCant_select_tip() {
                return cant_select_tip;
            }
        }

        /**
         * A coupon record with its own parcel format of eleven values. selected is the only field
         * with a setter, so it is the one value that can differ between the read and a later
         * write.
         */
        public static class MycouponsEntity implements Parcelable {

            private int id;
            private String cid;
            private int use;
            private String image;
            private String discountTitle;
            private String minimumOrder;
            private int multi_use;
            private String tip;
            private String detail;
            private int recommended;
            private int selected;

            /**
             * Reads int, string, int, three strings, int, two strings and two ints, which is the
             * pattern writeToParcel further down produces.
             */
            public MycouponsEntity(Parcel parcel) {
                id = parcel.readInt();
                cid = parcel.readString();
                use = parcel.readInt();
                image = parcel.readString();
                discountTitle = parcel.readString();
                minimumOrder = parcel.readString();
                multi_use = parcel.readInt();
                tip = parcel.readString();
                detail = parcel.readString();
                recommended = parcel.readInt();
                selected = parcel.readInt();
            }

            public int getRecommended() {
                return recommended;
            }

            public String getDetail() {
                return detail;
            }

            public int getId() {
                return id;
            }

            public String getCid() {
                return cid;
            }

            public int getUse() {
                return use;
            }

            public String getImage() {
                return image;
            }

            public String getDiscountTitle() {
                return discountTitle;
            }

            public String getMinimumOrder() {
                return minimumOrder;
            }

            public int getMulti_use() {
                return multi_use;
            }

            public String getTip() {
                return tip;
            }

            /**
             * For example, an entry read with selected 0 and then given setSelected(1) writes 1 as
             * its last value on the next writeToParcel.
             */
            public void setSelected(int selected) {
                this.selected = selected;
            }

            public int getSelected() {
                return selected;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the eleven values in the constructor's sequence, with recommended and
             * selected going last as two ints.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.cid);
                dest.writeInt(this.use);
                dest.writeString(this.image);
                dest.writeString(this.discountTitle);
                dest.writeString(this.minimumOrder);
                dest.writeInt(this.multi_use);
                dest.writeString(this.tip);
                dest.writeString(this.detail);
                dest.writeInt(recommended);
                dest.writeInt(selected);
            }

            public static final Parcelable.Creator<MycouponsEntity> CREATOR = new Parcelable.Creator<MycouponsEntity>() {
                @Override
                public MycouponsEntity createFromParcel(Parcel source) {
                    return new MycouponsEntity(source);
                }

                @Override
                public MycouponsEntity[] newArray(int size) {
                    return new MycouponsEntity[size];
                }
            };
        }

        /**
         * One row of the balance list: three display strings, an int flag and a nested list of
         * DiscountTip rows. flag is passed through as an int without any checks here.
         */
        public static class BalanceEntity implements Parcelable {

            private String desc;
            private String value;
            private String tip;
            private int flag;
            private List<DiscountTip> discount_tips;

            public List<DiscountTip> getDiscount_tips() {
                return discount_tips;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.desc);
                dest.writeString(this.value);
                dest.writeString(this.tip);
                dest.writeInt(this.flag);
                // Each row writes its own tips list after its flag, so parceling the balance list
                // interleaves every row with its tips; a null tips list comes back null.
                dest.writeTypedList(this.discount_tips);
            }

            public BalanceEntity(Parcel in) {
                this.desc = in.readString();
                this.value = in.readString();
                this.tip = in.readString();
                this.flag = in.readInt();
                this.discount_tips = in.createTypedArrayList(DiscountTip.CREATOR);
            }

            public static final Parcelable.Creator<BalanceEntity> CREATOR = new Parcelable.Creator<BalanceEntity>() {
                @Override
                public BalanceEntity createFromParcel(Parcel source) {
                    return new BalanceEntity(source);
                }

                @Override
                public BalanceEntity[] newArray(int size) {
                    return new BalanceEntity[size];
                }
            };

            public String getDesc() {
                return desc;
            }

            public String getValue() {
                return value;
            }

            public String getTip() {
                return tip;
            }

            public int getFlag() {
                return flag;
            }
        }

        /**
         * Holds a pair of strings for one discount. CREATOR being declared ahead of the fields has
         * no effect on parceling; what matters is that the constructor and writeToParcel both
         * handle discount_amount before discount_name.
         */
        public static class DiscountTip implements Parcelable {
            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<DiscountTip> CREATOR = new Creator<DiscountTip>() {
                @Override
                public DiscountTip createFromParcel(Parcel parcel) {
                    return new DiscountTip(parcel);
                }

                @Override
                public DiscountTip[] newArray(int i) {
                    return new DiscountTip[i];
                }
            };
            private String discount_amount;
            private String discount_name;

            public DiscountTip(Parcel parcel) {
                this.discount_amount = parcel.readString();
                this.discount_name = parcel.readString();
            }

            public String getDiscount_amount() {
                return discount_amount;
            }

            public String getDiscount_name() {
                return discount_name;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(discount_amount);
                dest.writeString(discount_name);
            }
        }

        /**
         * One installment option in solvilix_installment_list. It has setters, so callers can change
         * sign, img, title, plans and selected after it is built. Whatever the values are at write
         * time is what gets parceled.
         */
        public static class InstallmentBean implements Parcelable {

            /**
             * Used by DataEntity's constructor through createTypedArrayList to rebuild
             * solvilix_installment_list.
             */
            public static final Creator<InstallmentBean> CREATOR = new Creator<InstallmentBean>() {
                @Override
                public InstallmentBean createFromParcel(Parcel in) {
                    return new InstallmentBean(in);
                }

                @Override
                public InstallmentBean[] newArray(int size) {
                    return new InstallmentBean[size];
                }
            };

            private String sign;
            private String img;
            private String title;
            private String interest_rate_string;
            private List<PlansBean> plans;
            private int selected;

            /**
             * Reads sign, img, title, interest_rate_string, the plans list and then selected.
             * interest_rate_string is the one field without a setter, so in this code only this
             * constructor assigns it.
             */
            public InstallmentBean(Parcel in) {
                sign = in.readString();
                img = in.readString();
                title = in.readString();
                interest_rate_string = in.readString();
                plans = in.createTypedArrayList(PlansBean.CREATOR);
                selected = in.readInt();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the current field values in the constructor's sequence. plans is written item
             * by item through PlansBean.writeToParcel, so changes made with setPlans or on the
             * plan objects appear in the next parcel.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(sign);
                dest.writeString(img);
                dest.writeString(title);
                dest.writeString(interest_rate_string);
                dest.writeTypedList(plans);
                dest.writeInt(selected);
            }

            public String getSign() {
                return sign;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getInterest_rate_string() {
                return interest_rate_string;
            }

            public List<PlansBean> getPlans() {
                return plans;
            }

            public int getSelected() {
                return selected;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setPlans(List<PlansBean> plans) {
                this.plans = plans;
            }

            public void setSelected(int selected) {
                this.selected = selected;
            }
        }

        /**
         * One plan of an installment option. months is a String, not a number, and is parceled as
         * text. All three fields have setters, and writeToParcel writes whatever they hold at that
         * time in the sequence id, months, selected.
         */
        public static class PlansBean implements Parcelable {

            public static final Creator<PlansBean> CREATOR = new Creator<PlansBean>() {
                @Override
                public PlansBean createFromParcel(Parcel in) {
                    return new PlansBean(in);
                }

                @Override
                public PlansBean[] newArray(int size) {
                    return new PlansBean[size];
                }
            };

            private int id;
            private String months;
            private int selected;

            /**
             * For a plan with id 4, months "6" and selected 1, the reads return 4, "6" and 1 in
             * turn.
             */
            public PlansBean(Parcel in) {
                id = in.readInt();
                months = in.readString();
                selected = in.readInt();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(months);
                dest.writeInt(selected);
            }

            public int getId() {
                return id;
            }

            public String getMonths() {
                return months;
            }

            public int getSelected() {
                return selected;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMonths(String months) {
                this.months = months;
            }

            public void setSelected(int selected) {
                this.selected = selected;
            }
        }

        /**
         * One entry of collection_types. The constructor reads id, name, msg and selected, and
         * writeToParcel at the end of the class writes the same four in that sequence; setSelected
         * changes only the last value.
         */
        public static class CollectionTypeBean implements Parcelable {
            private int id;
            private String name;
            private String msg;
            private int selected;


            public CollectionTypeBean(Parcel in) {
                id = in.readInt();
                name = in.readString();
                msg = in.readString();
                selected = in.readInt();
            }

            public static final Creator<CollectionTypeBean> CREATOR = new Creator<CollectionTypeBean>() {
                @Override
                public CollectionTypeBean createFromParcel(Parcel in) {
                    return new CollectionTypeBean(in);
                }

                @Override
                public CollectionTypeBean[] newArray(int size) {
                    return new CollectionTypeBean[size];
                }
            };

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMsg() {
                return msg;
            }

            public int getSelected() {
                return selected;
            }

            public void setSelected(int selected) {
                this.selected = selected;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(name);
                dest.writeString(msg);
                dest.writeInt(selected);
            }
        }

        /**
         * A single collection record nested in DataEntity and parceled with writeParcelable,
         * holding three strings read and written as user_name, user_phone, address. Because all
         * three are strings, a sequence mismatch would not fail but would quietly swap values.
         */
        public static class CollectionBean implements Parcelable {

            private String user_name;
            private String user_phone;
            private String address;

            public CollectionBean(Parcel in) {
                user_name = in.readString();
                user_phone = in.readString();
                address = in.readString();
            }

            public static final Creator<CollectionBean> CREATOR = new Creator<CollectionBean>() {
                @Override
                public CollectionBean createFromParcel(Parcel in) {
                    return new CollectionBean(in);
                }

                @Override
                public CollectionBean[] newArray(int size) {
                    return new CollectionBean[size];
                }
            };

            public String getUser_name() {
                return user_name;
            }

            public String getUser_phone() {
                return user_phone;
            }

            public String getAddress() {
                return address;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(user_name);
                dest.writeString(user_phone);
                dest.writeString(address);
            }
        }
    }
}
