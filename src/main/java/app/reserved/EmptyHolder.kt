/*
 * Declares an internal class with no members, state or behavior.
 */
package app.reserved

internal class EmptyHolder
