/*
 * Implements b_2 with no members of its own, exposed through one static INSTANCE.
 */
package app.imageload;

import a.m.a.b.d.b_2;

/**
 * Shared stateless instance.
 */
public final class NoOpTargetListener implements b_2 {
    public static final NoOpTargetListener INSTANCE = new NoOpTargetListener();
}
