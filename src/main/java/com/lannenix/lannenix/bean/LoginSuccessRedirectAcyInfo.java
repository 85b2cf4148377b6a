/*
 * Pairs a Class reference with a map of named values. Both are fixed in the constructor because no
 * setters exist, and the class is marked Serializable.
 */
package com.lannenix.lannenix.bean;

import java.io.Serializable;
import java.util.Map;

public class LoginSuccessRedirectAcyInfo implements Serializable {
    private Class<?> className;
    private Map<String, Object> params;

    public LoginSuccessRedirectAcyInfo(Class<?> className, Map<String, Object> params) {
        this.className = className;
        this.params = params;
    }

    public Class<?> getClassName() {
        return className;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
