// Stand-in for the B4A runtime: IntentWrapper (Intent object).
package anywheresoftware.b4a.objects;

import android.content.Intent;

public class IntentWrapper {
    /**
     * The intent is discarded here, unlike B4A's IntentWrapper, which keeps it as its wrapped
     * object.
     */
    public void setObject(Intent i) { }
}
