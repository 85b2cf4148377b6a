/*
 * Carries the outcome of a network request to listeners: a request tag, the sponsor object, a
 * success flag and at most one extra payload. Every one of the five constructors sets the tag,
 * sponsor and flag. Each then sets at most one of bitmap, response, login flag or message, and the
 * rest keep Java defaults (null or false). A receiver should read only the payload that matches
 * the constructor the sender used, since the other fields stay empty.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

import android.graphics.Bitmap;

import com.lannenix.lannenix.bean.Basic;

/**
 * 网络请求结果的消息类
 */
public class HttpRequestResultMessageEvent {
    /**每次请求都会有一个tag作为它的识别符*/
    private String httpRequestTag;
   /**发起这个请求的对象（用于接收消息后验证消息的真实性）*/
    private Object sponsor;
    /**发起请求是否成功*/
    private boolean isSuccess;
    /***
     * 用户是否登录
     */
    private boolean isUserLogin;
    /**发起请求后的返回消息*/
    private String msg;
    /**网络请求的返回对象*/
    private Basic response;
    /**
     * Set only by the Bitmap overload and null otherwise.
     */
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public HttpRequestResultMessageEvent(String httpRequestTag, Object sponsor, boolean isSuccess){
        this.httpRequestTag = httpRequestTag;
        this.sponsor = sponsor;
        this.isSuccess = isSuccess;
    }
    /**
     * The four-argument overloads differ only in the type of their fourth parameter. A bare null
     * literal there is therefore ambiguous and needs a cast to pick the overload.
     */
    public HttpRequestResultMessageEvent(String httpRequestTag, Object sponsor, boolean isSuccess, Bitmap bitmap){
        this.httpRequestTag = httpRequestTag;
        this.sponsor = sponsor;
        this.isSuccess = isSuccess;
        this.bitmap = bitmap;
    }
    public HttpRequestResultMessageEvent(String httpRequestTag, Object sponsor, boolean isSuccess, Basic response){
        this.httpRequestTag = httpRequestTag;
        this.sponsor = sponsor;
        this.isSuccess = isSuccess;
        this.response = response;
    }
    public HttpRequestResultMessageEvent(String httpRequestTag, Object sponsor, boolean isSuccess,boolean isUserLogin){
        this.httpRequestTag = httpRequestTag;
        this.sponsor = sponsor;
        this.isSuccess = isSuccess;
        this.isUserLogin = isUserLogin;
    }
    public HttpRequestResultMessageEvent(String httpRequestTag, Object sponsor, boolean isSuccess,String msg){
        this.httpRequestTag = httpRequestTag;
        this.sponsor = sponsor;
        this.isSuccess = isSuccess;
        this.msg = msg;
    }
    /**获取tag*/
    public String getHttpRequestTag() {
        return httpRequestTag;
    }
    /**获取对象*/
    public Object getSponsor() {
        return sponsor;
    }
    /**获取请求是否成功*/
    public boolean isSuccess() {
        return isSuccess;
    }

    public boolean isUserLogin() {
        return isUserLogin;
    }

    /**获取请求后返回的字符串*/
    public String getMsg() {
        return msg;
    }
    /**获取请求后返回的对象*/
    public Basic getResponse() {
        return response;
    }
}
