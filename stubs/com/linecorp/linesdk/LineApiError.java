// Plain stand-in for the LINE SDK (LINE sign-in; not served, not rebuilt): the error of a failed LINE call.
package com.linecorp.linesdk;

public class LineApiError {
    private final String message;

    public LineApiError(String message) {
        this.message = message;
    }

    public LineApiError(Exception e) {
        this(e.toString());
    }

    public String getMessage() {
        return message;
    }
}
