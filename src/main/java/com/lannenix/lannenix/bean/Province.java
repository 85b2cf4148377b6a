/*
 * Holds two lists of CityIdName, one for cities and one for provinces, so both levels share one
 * element type.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class Province {

    private List<CityIdName> city;
    private List<CityIdName> province;

    public List<CityIdName> getCity() {
        return city;
    }

    public List<CityIdName> getProvince() {
        return province;
    }
}
