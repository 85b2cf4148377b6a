/*
 * Empty class with only a public no-argument constructor and no state.
 */
package app.ui.listener2;

public class PlaceholderHolder {

    public PlaceholderHolder() {
    }
}
