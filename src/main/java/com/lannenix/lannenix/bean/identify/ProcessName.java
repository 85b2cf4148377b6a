/*
 * QUESTIONNAIRE is the main process name plus a colon suffix, Android's form for a separate
 * process; LANNENIX equals AppPackageName.LANNENIX.
 */
package com.lannenix.lannenix.bean.identify;

public class ProcessName {
    public static final String LANNENIX = "com.lannenix.lannenix";
    public static final String QUESTIONNAIRE = "com.lannenix.lannenix:Questionnaire";
}
