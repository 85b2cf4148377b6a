package com.lannenix.lannenix.config;

import com.lannenix.lannenix.rebuild.LannenixApplication;

/**
 * Folders the app writes its own files to: rootPath is the app's external files folder, and
 * imageCacheDir holds compressed copies of picked photos.
 */
public class AppPaths {
    public static final String rootPath = LannenixApplication.localizedContext.getExternalFilesDir(null).getAbsolutePath();
    public static final String imageCacheDir = rootPath + "/imageCache";
}
