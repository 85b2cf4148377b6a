// Plain stand-in for the LINE SDK (LINE sign-in; not served, not rebuilt): a value written into JSON as an object.
package com.linecorp.linesdk.message;

import org.json.JSONException;
import org.json.JSONObject;

public interface Jsonable {
    JSONObject toJsonObject() throws JSONException;
}
