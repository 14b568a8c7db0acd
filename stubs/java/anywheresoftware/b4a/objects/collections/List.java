// Stand-in for B4A's List: a wrapper of a java.util.List (ArrayList).
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings({"unchecked", "rawtypes"})
public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
	public void Initialize() { setObject(new ArrayList<Object>()); }
	public void setObject(java.util.List o) { super.setObject((java.util.List<Object>) o); }
	public void Add(Object o) { getObject().add(o); }
	public void AddAll(List l) { getObject().addAll(l.getObject()); }
	public Object Get(int i) { return getObject().get(i); }
	public void Clear() { getObject().clear(); }
	public int getSize() { return getObject().size(); }
	public int IndexOf(Object o) { return getObject().indexOf(o); }
}
