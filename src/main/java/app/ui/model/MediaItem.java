/*
 * Holds a type plus at most one payload: each constructor sets either uri or text, or neither,
 * leaving the rest null.
 */
package app.ui.model;

import android.net.Uri;

public class MediaItem {
    public int type;
    public Uri uri;
    public String text;

    public MediaItem(int type) {
        this.type = type;
    }

    public MediaItem(int type, Uri uri) {
        this.type = type;
        this.uri = uri;
    }

    public MediaItem(int type, String text) {
        this.type = type;
        this.text = text;
    }
}
