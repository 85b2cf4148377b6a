/*
 * Implements a_2 with no members of its own, exposed through one static INSTANCE.
 */
package app.imageload;

import a.m.a.b.d.a_2;

/**
 * Shared stateless instance.
 */
public final class NoOpRequestListener implements a_2 {
    public static final NoOpRequestListener INSTANCE = new NoOpRequestListener();
}
