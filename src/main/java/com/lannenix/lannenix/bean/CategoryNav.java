/*
 * Carries the category navigation response: lists of blocks, brands and top-level categories,
 * where categories nest menus and menus nest sub-menus. The brand, category, menu and sub-menu
 * types are Parcelable; each Parcel constructor reads fields in the same order its writeToParcel
 * writes them, and list fields go through writeTypedList and createTypedArrayList with the element
 * type's CREATOR. Selection state sits on the nested objects (isSelected on categories, is_select
 * on brands, menus and sub-menus) and is written to the Parcel, so it survives being passed
 * between components.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CategoryNav extends Basic {

    private List<BlocksEntity> blocks;
    private List<BrandEntity> brand;
    /**
     * Resolves to the nested CategoryNav.CategoryEntity, not the top-level CategoryEntity bean,
     * because a member class name shadows a class of the same name in the package.
     */
    private List<CategoryEntity> category;

    public List<BlocksEntity> getBlocks() {
        return blocks;
    }

    public void setBlocks(List<BlocksEntity> blocks) {
        this.blocks = blocks;
    }

    public List<BrandEntity> getBrand() {
        return brand;
    }

    public void setBrand(List<BrandEntity> brand) {
        this.brand = brand;
    }

    public List<CategoryEntity> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryEntity> category) {
        this.category = category;
    }

    /**
     * One brand entry with id, names, index letter, small image, tagline and a selection flag, all
     * parceled as ints and strings.
     */
    public static class BrandEntity  implements Parcelable {
        /**
         * id : 9
         * name : Apple/诠友
         * letter : A
         * sign : Geek Fancy Technology Life
         */

        private int id;
        private String name;
        private String ename;
        private String letter;
        private String img_small;
        private String sign;
        private int is_select;

        /**
         * Field order matches writeToParcel exactly: id, name, ename, letter, img_small, sign,
         * then is_select.
         */
        public BrandEntity(Parcel in) {
            id = in.readInt();
            name = in.readString();
            ename = in.readString();
            letter = in.readString();
            img_small = in.readString();
            sign = in.readString();
            is_select = in.readInt();
        }

        public int getId() {
            return id;
        }

        public String getLetter() {
            return letter;
        }

        public String getName() {
            return name;
        }

        public String getImg_small() {
            return img_small;
        }

        public String getSign() {
            return sign;
        }

        public int getIs_select() {
            return is_select;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(ename);
            dest.writeString(letter);
            dest.writeString(img_small);
            dest.writeString(sign);
            dest.writeInt(is_select);
        }

        /**
         * Lets readers such as createTypedArrayList rebuild a BrandEntity from a Parcel; newArray
         * only allocates an empty array of the requested size.
         */
        public static final Creator<BrandEntity> CREATOR = new Creator<BrandEntity>() {
            @Override
            public BrandEntity createFromParcel(Parcel in) {
                return new BrandEntity(in);
            }

            @Override
            public BrandEntity[] newArray(int size) {
                return new BrandEntity[size];
            }
        };
    }

    /**
     * A top-level navigation category with its menu tree. Unlike the other nested types it also
     * has a no-argument constructor, so it can be created without a Parcel.
     */
    public static class CategoryEntity implements Parcelable {
        /**
         * id : 101
         * title_th : iPhone
         * title_en : nih-phone
         * title : Smart phone
         * custom_title : 自定义标题
         * url : 列表链接
         * menus : [{"id":"38","title_th":"Clothes Utility Device and so on","title_en":"recom","title":"推荐分类","url":"url","sub_menus":[{"id":"334","title_th":"Apple/詮友","title_en":"Mhon-apple","title":"苹果/詮友","gtm":"payoliubi"}]}]
         */

        private int id;
        private String title_th;
        private String title_en;
        private String title;
        private String custom_title;
        private String img;
        private String url;
        private List<MenusEntity> menus;
        /**
         * Client-side selection state, absent from the sample JSON above; parceled as a single
         * byte.
         */
        private boolean isSelected;

        public String getCustom_title() {
            return custom_title;
        }

        public int getId() {
            return id;
        }

        public String getTitle_th() {
            return title_th;
        }

        public String getTitle_en() {
            return title_en;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getImg() {
            return img;
        }

        public List<MenusEntity> getMenus() {
            return menus;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * Leaves every field at its default: null strings and lists, id 0, not selected.
         */
        public CategoryEntity() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(title_th);
            dest.writeString(title_en);
            dest.writeString(title);
            dest.writeString(custom_title);
            dest.writeString(img);
            dest.writeString(url);
            // writeTypedList also accepts a null list, which
            // createTypedArrayList(MenusEntity.CREATOR) then returns as null.
            dest.writeTypedList(menus);
            // The boolean is stored as byte 1 for true and 0 for false; the Parcel constructor
            // treats any non-zero byte as true.
            dest.writeByte((byte) (isSelected ? 1 : 0));
        }

        public CategoryEntity(Parcel in) {
            id = in.readInt();
            title_th = in.readString();
            title_en = in.readString();
            title = in.readString();
            custom_title = in.readString();
            img = in.readString();
            url = in.readString();
            // Must come after url and before the selection byte to mirror writeToParcel; any
            // mismatch misreads every value that follows.
            menus = in.createTypedArrayList(MenusEntity.CREATOR);
            isSelected = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<CategoryEntity> CREATOR = new Parcelable.Creator<CategoryEntity>() {
            @Override
            public CategoryEntity createFromParcel(Parcel in) {
                return new CategoryEntity(in);
            }

            @Override
            public CategoryEntity[] newArray(int size) {
                return new CategoryEntity[size];
            }
        };

        public List<BlocksEntity> getBlocks() {
            return blocks;
        }

        private List<BlocksEntity> blocks;

        /**
         * A menu under a category, holding its sub-menus and its own selection flag.
         */
        public static class MenusEntity implements Parcelable {
            /**
             * id : 38
             * title_th : Clothes Utility Device and so on
             * title_en : recom
             * title : 推荐分类
             * url : url
             * sub_menus : [{"id":"334","title_th":"Apple/詮友","title_en":"Mhon-apple","title":"苹果/詮友","gtm":"payoliubi"}]
             */

            private int id;
            private String title_th;
            private String title_en;
            private String title;
            private String url;
            private List<SubMenusEntity> sub_menus;
            private int is_select;// 0未选中/1选中

            /**
             * Read order is id, three titles, url, the sub-menu list via SubMenusEntity.CREATOR,
             * then is_select, the same sequence writeToParcel uses.
             */
            public MenusEntity(Parcel in) {
                id = in.readInt();
                title_th = in.readString();
                title_en = in.readString();
                title = in.readString();
                url = in.readString();
                sub_menus = in.createTypedArrayList(SubMenusEntity.CREATOR);
                is_select = in.readInt();
            }

            public int getId() {
                return id;
            }

            public String getTitle_th() {
                return title_th;
            }

            public String getTitle_en() {
                return title_en;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public List<SubMenusEntity> getSub_menus() {
                return sub_menus;
            }

            public int getIs_select() {
                return is_select;
            }

            /**
             * The only setter on a menu, so the UI can change selection in place without
             * rebuilding the list.
             */
            public void setIs_select(int is_select) {
                this.is_select = is_select;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(title_th);
                dest.writeString(title_en);
                dest.writeString(title);
                dest.writeString(url);
                dest.writeTypedList(sub_menus);
                dest.writeInt(is_select);
            }

            public static final Creator<MenusEntity> CREATOR = new Creator<MenusEntity>() {
                @Override
                public MenusEntity createFromParcel(Parcel in) {
                    return new MenusEntity(in);
                }

                @Override
                public MenusEntity[] newArray(int size) {
                    return new MenusEntity[size];
                }
            };

            /**
             * A leaf of the menu tree; besides its server fields it keeps titleMenu, a link to the
             * MenusEntity whose title it is shown under.
             */
            public static class SubMenusEntity implements Parcelable {
                /**
                 * id : 334
                 * title_th : Apple/詮友
                 * title_en : Mhon-apple
                 * title : 苹果/詮友
                 * gtm : payoliubi
                 */

                private int id;
                private String title_th;
                private String title_en;
                private String title;
                private String img;
                private String url;
                private int is_select;// 0未选中/1选中
                private MenusEntity titleMenu;// 自定义字段 标题的数据来源

                public SubMenusEntity(Parcel in) {
                    id = in.readInt();
                    title_th = in.readString();
                    title_en = in.readString();
                    title = in.readString();
                    img = in.readString();
                    url = in.readString();
                    // titleMenu is read before is_select, matching the write order in which the
                    // nested menu precedes the flag; readParcelable uses MenusEntity's class
                    // loader to find its CREATOR.
                    titleMenu = in.readParcelable(MenusEntity.class.getClassLoader());
                    is_select = in.readInt();
                }

                public int getId() {
                    return id;
                }

                public String getTitle_th() {
                    return title_th;
                }

                public String getTitle_en() {
                    return title_en;
                }

                public String getTitle() {
                    return title;
                }

                public String getImg() {
                    return img;
                }

                public String getUrl() {
                    return url;
                }

                public int getIs_select() {
                    return is_select;
                }

                public MenusEntity getTitleMenu() {
                    return titleMenu;
                }

                /**
                 * Set on the client side; because writeToParcel writes titleMenu with
                 * writeParcelable, the whole linked menu, including its own sub-menu list, is
                 * written along with this entry.
                 */
                public void setTitleMenu(MenusEntity titleMenu) {
                    this.titleMenu = titleMenu;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(id);
                    dest.writeString(title_th);
                    dest.writeString(title_en);
                    dest.writeString(title);
                    dest.writeString(img);
                    dest.writeString(url);
                    dest.writeParcelable(titleMenu, flags);
                    dest.writeInt(is_select);
                }

                public static final Creator<SubMenusEntity> CREATOR = new Creator<SubMenusEntity>() {
                    @Override
                    public SubMenusEntity createFromParcel(Parcel in) {
                        return new SubMenusEntity(in);
                    }

                    @Override
                    public SubMenusEntity[] newArray(int size) {
                        return new SubMenusEntity[size];
                    }
                };
            }
        }
    }
}
