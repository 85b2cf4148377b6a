package app.state;

/**
 * Static values shared across the app, read and written through direct field access.
 */
public class GlobalState {

    public static String sessionId = "";

    /**
     * From the replies' basic part: the signed-in user's cart count (reset to 0 on logout) and whether
     * customer service is on business (1).
     */
    public static int cartCount = 0;
    public static int onBusiness = 0;
    public static int totalCount = 0;

    public static String redeemSign = "";

    /**
     * Items in the cart kept on the device while logged out.
     */
    public static int localCartCount = 0;
}
