// Plain stand-in for the LINE SDK (LINE sign-in; not served, not rebuilt): an enum written into JSON by its name.
package com.linecorp.linesdk.message;

public interface Stringable {
    String name();
}
