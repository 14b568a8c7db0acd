// Stand-in for the B4A runtime: B4AException (the Exception object handed to application_error).
package anywheresoftware.b4a.objects;

public class B4AException {
    private Exception e;

    public void setObject(Exception ex) { e = ex; }

    @Override
    public String toString() { return String.valueOf(e); }
}
