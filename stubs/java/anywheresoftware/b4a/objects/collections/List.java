// Stand-in for B4A's List: a wrapper of a java.util.List (ArrayList).
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Collections;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings({"unchecked", "rawtypes"})
public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
	public void Initialize() { setObject(new ArrayList<Object>()); }
	public void Initialize2(List other) { setObject(other.getObject()); }
	public void setObject(java.util.List o) { super.setObject((java.util.List<Object>) o); }
	public void Add(Object o) { getObject().add(o); }
	public void AddAll(List l) { getObject().addAll(l.getObject()); }
	public void AddAllAt(int i, List l) { getObject().addAll(i, l.getObject()); }
	public void InsertAt(int i, Object o) { getObject().add(i, o); }
	public Object Get(int i) { return getObject().get(i); }
	public void Set(int i, Object o) { getObject().set(i, o); }
	public void RemoveAt(int i) { getObject().remove(i); }
	public void Clear() { getObject().clear(); }
	public int getSize() { return getObject().size(); }
	public int IndexOf(Object o) { return getObject().indexOf(o); }
	public void Sort(boolean ascending) {
		Collections.sort((java.util.List) getObject());
		if (!ascending) Collections.reverse(getObject());
	}
	public void SortCaseInsensitive(boolean ascending) {
		Collections.sort(getObject(), (a, b) -> String.valueOf(a).compareToIgnoreCase(String.valueOf(b)));
		if (!ascending) Collections.reverse(getObject());
	}
}
