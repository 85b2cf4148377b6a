/*
 * Declares a setSelectedIndex(int) method that subclasses can override with their own handling.
 */
package app.ui.listener2;

public class ActionIndexListener {
    public void setSelectedIndex(int index){
        throw null;
    }
}
