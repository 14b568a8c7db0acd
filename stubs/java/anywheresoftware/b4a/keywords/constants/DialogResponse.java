// Stand-in for the B4A runtime: DialogResponse constants (the values of DialogInterface buttons).
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
    /**
     * NEGATIVE is not defined here, unlike B4A, where it is BUTTON_NEGATIVE.
     */
    public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE, CANCEL = android.content.DialogInterface.BUTTON_NEUTRAL;
}
