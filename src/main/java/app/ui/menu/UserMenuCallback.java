package app.ui.menu;

/**
 * What UserMenuAdapter hands its menu clicks to; UserFrag.MenuCallback is the one in use.
 */
public interface UserMenuCallback {
}
