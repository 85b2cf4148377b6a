/*
 * Groups fixed integer identifiers into public static arrays, one per field. The numbers are used
 * as they stand and are tied to no resource shown here, so changing or reordering entries changes
 * what a reader gets at each index. emptyAttrs, emptyAttrs2 and emptyAttrs3 have no entries, and
 * any index into them throws. The fields are final, but their elements can still be changed by any
 * code.
 */
package app.ui;

public final class ResourceIdArrays {
  public static final int[] tabAttrs = {
      2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400,
          2130969401, 2130969402};
  public static final int[] emptyAttrs = {
      };
  public static final int[] buttonAttrs = {
      2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958,
          2130968959, 2130968960, 2130968961, 2130968962};
  public static final int[] chipAttrs = {
      2130969174};
  public static final int[] cardAttrs = {
      2130969200, 2130969201, 2130969202};
  public static final int[] toolbarAttrs = {
      2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969504, 2130969505,
          2130969506};
  public static final int[] dialogAttrs = {
      16843087, 16843088, 16843104, 16843296, 2130969674, 2130969677};
  public static final int[] textAttrs = {
      2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969483,
          2130969484, 2130969485, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493,
          2130969494};
  public static final int[] spinnerAttrs = {
      2130969604, 2130969605};
  public static final int[] switchAttrs = {
      2130969833};
  public static final int[] emptyAttrs2 = {
      };
  public static final int[] pickerAttrs = {
      2130969790, 2130969791};
  public static final int[] emptyAttrs3 = {
      };
}
