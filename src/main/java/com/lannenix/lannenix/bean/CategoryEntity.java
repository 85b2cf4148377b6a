package com.lannenix.lannenix.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with an explicit serialVersionUID of 5L; changing it makes copies serialized under
 * the old value fail to load with InvalidClassException.
 */
public class CategoryEntity implements Serializable {
    /**
     * id : 78
     * fid : 298
     * ename : Clothes Utility Device
     * name : Clothes Utility Device
     * show_name : 衣装实用贴
     * childs : [{"id":"207","fid":"295","ename":"WebCam\/Independent Foot Massager And Massage Device","name":"WebCam\/Independent Foot Massager And Massage Device","show_name":"摄像头\/独立足部按摩及按摩器材"},{"id":"208","fid":"295","ename":"dustproof USB2.0 Loud Talker\/Live Loud Talking","name":"dustproof USB2.0 Loud Talker\/Live Loud Talking","show_name":"防尘USB2.0大喇叭\/直播大喇叭"},{"id":"209","fid":"295","ename":" PC Buffing Cover\/Wool Cover","name":" PC Buffing Cover\/Wool Cover","show_name":"电脑打磨罩\/羊毛罩"}]
     */

    private int id;
    /**
     * No constructor or setter assigns these fields, so they keep Java defaults (0, null) unless
     * filled reflectively.
     */
    private int fid;
    private String ename;
    private String name;
    private String show_name;
    private List<ChildsEntity> childs;

    public int getId() {
        return id;
    }

    public int getFid() {
        return fid;
    }

    public String getEname() {
        return ename;
    }

    public String getName() {
        return name;
    }

    public String getShow_name() {
        return show_name;
    }

    public List<ChildsEntity> getChilds() {
        return childs;
    }

    public static class ChildsEntity  implements Serializable {
        /**
         * Separate version number for the nested class; the same rule on changing it applies as
         * for the outer one.
         */
        private static final long serialVersionUID = 6L;
        private int id;
        private int fid;
        private String ename;
        private String name;
        private String show_name;

        public int getChecked() {
            return checked;
        }

        /**
         * 0 by default; nothing in this class changes it.
         */
        private int checked;

        public int getId() {
            return id;
        }

        public int getFid() {
            return fid;
        }

        public String getEname() {
            return ename;
        }

        public String getName() {
            return name;
        }

        public String getShow_name() {
            return show_name;
        }
    }

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 5L;
}
