// Stand-in for B4A's WebViewWrapper (WebView).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	@Override protected View newView(Context c) { WebView w = new WebView(c); w.setWebViewClient(new WebViewClient()); w.getSettings().setJavaScriptEnabled(true); return w; }
	@Override public void innerInitialize(final BA ba, final String ev, boolean keep) {
		super.innerInitialize(ba, ev, keep);
		// Only overrideurl is raised here; B4A also raises pagefinished.
		if (ev.length() > 0) getObject().setWebViewClient(new WebViewClient() {
			@Override public boolean shouldOverrideUrlLoading(WebView v, String url) { return Boolean.TRUE.equals(ba.raiseEvent2(v, false, ev + "_overrideurl", false, url)); }
		});
	}
	public void LoadUrl(String url) { getObject().loadUrl(url); }
}
