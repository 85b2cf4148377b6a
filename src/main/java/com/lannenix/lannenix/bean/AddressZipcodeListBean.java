/*
 * Response listing zip codes as strings, with the result fields from Basic.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

/**
 * zipcodes has no setter and stays null until something writes the field directly.
 */
public class AddressZipcodeListBean extends Basic {

  private List<String> zipcodes;

  public List<String> getZipcodes() {
    return zipcodes;
  }
}
