// Stand-in for the B4A runtime: KeyCodes constants (android KeyEvent codes).
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
    public static final int KEYCODE_BACK = 4, KEYCODE_MENU = 82, KEYCODE_HOME = 3, KEYCODE_ENTER = 66, KEYCODE_SEARCH = 84;
}
