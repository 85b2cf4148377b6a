// Plain stand-in for the card-token SDK under co.solvilix (card payments; not served, not rebuilt): the card to make a token for.
package co.solvilix.android;

public class TokenRequest {
    public String number;
    public String name;
    public int expirationMonth;
    public int expirationYear;
    public String securityCode;
}
