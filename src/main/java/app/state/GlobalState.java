package app.state;

/**
 * Static values shared across the app, read and written through direct field access.
 */
public class GlobalState {

    public static String searchKeyword = "";

    /**
     * Paging values. LogoutCallback resets pageIndex to 0 after a successful logout.
     */
    public static int pageIndex = 0;
    public static int pageSize = 0;
    public static int totalCount = 0;

    public static String lastError = "";

    /**
     * Items in the cart kept on the device while logged out.
     */
    public static int localCartCount = 0;
}
