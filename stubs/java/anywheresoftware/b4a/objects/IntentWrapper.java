// Stand-in for the B4A runtime: IntentWrapper (Intent object).
package anywheresoftware.b4a.objects;

import android.content.Intent;

public class IntentWrapper {
    private Intent intent;

    public Intent getObject() { return intent; }

    public void setObject(Intent i) { intent = i; }

    public boolean IsInitialized() { return intent != null; }

    public String getAction() { return intent == null ? "" : String.valueOf(intent.getAction()); }

    public boolean HasExtra(String name) { return intent != null && intent.hasExtra(name); }

    public Object GetExtra(String name) { return intent == null || intent.getExtras() == null ? null : intent.getExtras().get(name); }

    public void PutExtra(String name, String value) { intent.putExtra(name, value); }
}
