/*
 * Holds a fixed public array of eleven consecutive integer resource ids that other code can read
 * directly.
 */
package app.attr;

public final class ThemeAttrs {
  public static final int[] attrs = {
          2130969691,
          2130969692,
          2130969693,
          2130969694,
          2130969695,
          2130969696,
          2130969697,
          2130969698,
          2130969699,
          2130969700,
          2130969701
  };
}
