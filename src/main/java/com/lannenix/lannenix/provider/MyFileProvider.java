/*
 * Subclasses FileProvider without adding or overriding anything, so all behavior is
 * FileProvider's.
 */
package com.lannenix.lannenix.provider;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {


}
