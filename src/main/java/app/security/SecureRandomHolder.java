/*
 * Holds one shared SecureRandom, created when the class loads.
 */
package app.security;

import java.security.SecureRandom;

public final class SecureRandomHolder {
    public static final SecureRandom RANDOM = new SecureRandom();
}
