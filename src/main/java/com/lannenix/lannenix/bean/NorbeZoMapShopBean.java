/*
 * Groups category IdName pairs, a latitude and longitude pair held as doubles, and a list of
 * NorbeZoShop entries, all read through getters.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class NorbeZoMapShopBean {

	private List<IdName> cate_list;
	private double latitude;
	private List<NorbeZoShop> list;
	private double longitude;

	public List<IdName> getCate_list() {
		return cate_list;
	}

	public double getLatitude() {
		return latitude;
	}

	public List<NorbeZoShop> getList() {
		return list;
	}

	public double getLongitude() {
		return longitude;
	}

}
