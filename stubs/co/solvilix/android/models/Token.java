// Plain stand-in for the card-token SDK under co.solvilix (card payments; not served, not rebuilt): a card token.
package co.solvilix.android.models;

public class Token {
    public String id;
    public boolean used;
    public Card card;
}
