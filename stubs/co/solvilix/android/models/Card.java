// Plain stand-in for the card-token SDK under co.solvilix (card payments; not served, not rebuilt): the card a token stands for.
package co.solvilix.android.models;

public class Card {
    public String brand;
}
