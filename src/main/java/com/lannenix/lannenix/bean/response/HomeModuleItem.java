/*
 * Wraps one row of the home-page list for a multi-type adapter, which picks the row layout from
 * getItemType. getItemType returns the type passed to every constructor. Each constructor fills
 * only the payload its row needs, such as a title, a title image, one data entry, one team, one
 * brand, one lottery team, a flash-sale tab, or lists of entries and teams. Every other payload
 * stays null or 0. Every constructor except the type-only one also stores moduleNo and the source
 * HomeModuleData, so a row can reach back to its whole module.
 */
package com.lannenix.lannenix.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.lannenix.lannenix.bean.NorbeZoBrand;
import com.lannenix.lannenix.bean.LotteryTeam;
import com.lannenix.lannenix.bean.TeamEntity;

import java.util.List;

/**
 * 首页模块列表项的实体类
 *
 */

public class HomeModuleItem implements MultiItemEntity {
    private String title;//标题名
    private HomeModuleData.TitleImgBean titleImg;
    private HomeModuleData.DataBean singleModuleData;
    private TeamEntity singleTeamData;
    private NorbeZoBrand norbeZoBrand;
    private List<HomeModuleData.DataBean> multiModuleData;
    private List<TeamEntity> multiTeamData;
    private HomeModuleData homeModuleData;//当前module的原数据
    private FlashSaleListTitle flashSaleListTitle;
    private String seeMoreLink;
    private long cronTime;
    private String moduleId;
    private LotteryTeam lotteryTeam;
    private int moduleNo;//真实的数据在第几个位置
    private int itemGroupPos;//如果有分组的情况，每个在itemGroup中的位置
    /**
     * Set only by the constructors; there is no setter, so a row's layout type is fixed once the
     * row is built.
     */
    private int type;

    public HomeModuleItem(int type) {
        this.type = type;
    }

    /**
     * MultiItemEntity hook. The adapter reads this value to choose a layout, so it must match a
     * type the adapter has registered.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public NorbeZoBrand getNorbeZoBrand() {
        return norbeZoBrand;
    }

    public long getCronTime() {
        return cronTime;
    }

    public FlashSaleListTitle getFlashSaleListTitle() {
        return flashSaleListTitle;
    }

    public HomeModuleData getHomeModuleData() {
        return homeModuleData;
    }

    public int getItemGroupPos() {
        return itemGroupPos;
    }

    public LotteryTeam getLotteryTeam() {
        return lotteryTeam;
    }

    public String getModuleId() {
        return moduleId;
    }

    public int getModuleNo() {
        return moduleNo;
    }

    public List<HomeModuleData.DataBean> getMultiModuleData() {
        return multiModuleData;
    }

    public List<TeamEntity> getMultiTeamData() {
        return multiTeamData;
    }

    public String getSeeMoreLink() {
        return seeMoreLink;
    }

    public HomeModuleData.DataBean getSingleModuleData() {
        return singleModuleData;
    }

    public TeamEntity getSingleTeamData() {
        return singleTeamData;
    }

    public String getTitle() {
        return title;
    }

    public HomeModuleData.TitleImgBean getTitleImg() {
        return titleImg;
    }

    public int getType() {
        return type;
    }

    /**
     * Title-image row. title stays null here, while the next constructor sets title and leaves
     * titleImg null.
     */
    public HomeModuleItem(int type,int moduleNo,HomeModuleData homeModuleData,HomeModuleData.TitleImgBean titleImg) {
        this.type = type;
        this.moduleNo=moduleNo;
        this.titleImg=titleImg;
        this.homeModuleData=homeModuleData;
    }
    public HomeModuleItem(int type, int moduleNo, HomeModuleData homeModuleData, String title) {
        this.type = type;
        this.moduleNo = moduleNo;
        this.title = title;
        this.homeModuleData=homeModuleData;
    }

    /**
     * Single-payload rows: this constructor and the next two take the same leading arguments and
     * differ only in whether the payload is a DataBean, a TeamEntity or a NorbeZoBrand.
     * itemGroupPos holds the row's index within its group.
     */
    public HomeModuleItem(int type, int moduleNo, HomeModuleData homeModuleData, int itemGroupPos, String moduleId, HomeModuleData.DataBean singleModuleData) {
        this.type = type;
        this.moduleNo = moduleNo;
        this.itemGroupPos = itemGroupPos;
        this.moduleId = moduleId;
        this.singleModuleData = singleModuleData;
        this.homeModuleData=homeModuleData;
    }
    public HomeModuleItem(int type, int moduleNo, HomeModuleData homeModuleData,int itemGroupPos, String moduleId, TeamEntity singleTeamData) {
        this.type = type;
        this.moduleNo = moduleNo;
        this.itemGroupPos=itemGroupPos;
        this.moduleId=moduleId;
        this.singleTeamData = singleTeamData;
        this.homeModuleData=homeModuleData;
    }
    public HomeModuleItem(int type, int moduleNo,HomeModuleData homeModuleData,int itemGroupPos,String moduleId, NorbeZoBrand norbeZoBrand) {
        this.type = type;
        this.moduleNo = moduleNo;
        this.itemGroupPos = itemGroupPos;
        this.moduleId = moduleId;
        this.norbeZoBrand = norbeZoBrand;
        this.homeModuleData=homeModuleData;
    }

    /**
     * Lottery rows take no itemGroupPos, so it stays 0.
     */
    public HomeModuleItem(int type, int moduleNo, HomeModuleData homeModuleData,String moduleId, LotteryTeam lotteryTeam) {
        this.type = type;
        this.moduleNo = moduleNo;
        this.moduleId = moduleId;
        this.lotteryTeam = lotteryTeam;
        this.homeModuleData=homeModuleData;
    }

    /**
     * Stores both lists as given, without copying. Later changes to either list show through this
     * row.
     */
    public HomeModuleItem(int type, int moduleNo, HomeModuleData homeModuleData,List<HomeModuleData.DataBean> multiModuleData, List<TeamEntity> multiTeamData) {
        this.type = type;
        this.moduleNo = moduleNo;
        this.multiModuleData = multiModuleData;
        this.multiTeamData = multiTeamData;
        this.homeModuleData=homeModuleData;
    }
    public HomeModuleItem(int type, int moduleNo, HomeModuleData homeModuleData,List<HomeModuleData.DataBean> multiModuleData) {
        this.type = type;
        this.moduleNo = moduleNo;
        this.multiModuleData = multiModuleData;
        this.homeModuleData=homeModuleData;
    }

    /**
     * The only constructor that sets cronTime and seeMoreLink. Rows built any other way return 0
     * and null for them.
     */
    public HomeModuleItem(int type, int moduleNo,HomeModuleData homeModuleData,long cronTime, String seeMoreLink, String moduleId, List<TeamEntity> multiTeamData) {
        this.type = type;
        this.moduleNo = moduleNo;
        this.cronTime = cronTime;
        this.seeMoreLink = seeMoreLink;
        this.moduleId = moduleId;
        this.multiTeamData=multiTeamData;
        this.homeModuleData=homeModuleData;
    }
    public HomeModuleItem(int type, int moduleNo, HomeModuleData homeModuleData,FlashSaleListTitle flashSaleListTitle) {
        this.type = type;
        this.moduleNo = moduleNo;
        this.flashSaleListTitle = flashSaleListTitle;
        this.homeModuleData=homeModuleData;
    }

    /**
     * Rows built this way carry no payload beyond moduleNo and homeModuleData, and read everything
     * else from the module.
     */
    public HomeModuleItem(int type, int moduleNo, HomeModuleData homeModuleData) {
        this.type = type;
        this.moduleNo = moduleNo;
        this.homeModuleData=homeModuleData;
    }
}
