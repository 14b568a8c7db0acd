/*
 * Robolectric tests drive the home tab through the Phone harness, which launches the app against a
 * StubServer, and then check both the requests the server received and what the screen shows. Most
 * tests edit Phone.server.data() in place before a launch or reload, so the next fetch serves the
 * changed banners, jobs or links. Time is moved forward on the paused main looper with idle, and
 * with p.settle where the harness needs it. The helpers locate requests by path, tap job rows,
 * submit searches and find views by their text.
 */
package com.sellelia.sunstu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.xlzbw.xunfei.xunfeiwrapper;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Reads the static field on every call, so after a new launch or reload it returns whichever
     * activity instance is stored there at that moment; callers should not keep the result across
     * screen changes.
     */
    static actmain m() { return actmain.mostCurrent; }

    /**
     * idleFor advances the paused main looper's clock by ms and runs every task due in that span,
     * so timers and delayed posts fire without real waiting.
     */
    static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    /**
     * Scans every received request and keeps the last match, so a path fetched twice yields the
     * newest parameters; returns null when the path was never requested.
     */
    static StubServer.Req req(String path) {
        StubServer.Req last = null;
        for (StubServer.Req r : Phone.server.received) if (r.path.equals(path)) last = r;
        return last;
    }

    /**
     * Casts the stub's "links" entry to a map of lists; tests add to or remove from the returned
     * list in place before a launch or refresh.
     */
    @SuppressWarnings("unchecked")
    static List<Object> links(String k) { return (List<Object>) ((Map<String, Object>) Phone.server.data().get("links")).get(k); }

    /** Taps the first job row of the list and sees its detail asked for. */
    static void tapJob(clscustomlistview c) throws Exception {
        // Skips leading items that are not maps, so non-job rows are passed over; if no item is a
        // map, Get runs past the end of the list.
        int i = 0;
        while (!(c._items.Get(i) instanceof Map)) i++;
        String path = "public/jobs/" + ((Map<?, ?>) c._items.Get(i)).get("id");
        ((View) c._panels.Get(i)).performClick();
        // Polls up to 300 times, each round idling the looper 10 ms and sleeping 10 ms of real
        // time, so the detail request has about 3 seconds of both simulated and real time to
        // arrive.
        for (int k = 0; k < 300 && req(path) == null; k++) { idle(10); Thread.sleep(10); }
        assertNotNull(req(path));
    }

    static void enter(String text) {
        // Setting the text and then sending IME_ACTION_DONE imitates the keyboard's done key,
        // which is the action the screen's editor handler reacts to.
        m()._edtsearch.setText(text);
        m()._edtsearch.getObject().onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** The last view in the tree showing this text (pyyss lies over the tab pages). */
    static View byText(View v, String t) {
        // Children are visited last to first and depth first, so the view drawn on top wins; the
        // result is null when no TextView's text equals t exactly.
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View r = byText(((ViewGroup) v).getChildAt(i), t);
                if (r != null) return r;
            }
        return v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(t) ? v : null;
    }

    /**
     * The banner view is child 0 of page i in the pager's page container.
     */
    static View banner(int i) { return ((ViewGroup) m()._mp1vplunbopages.GetPageObject(i)).getChildAt(0); }

    @Test
    public void pullToRefreshRebuildsBannersAndList() throws Exception {
        Phone p = new Phone().launch();
        assertEquals(3, m()._vplunbo.getObject().getAdapter().getCount());
        // Pins the list layout: the content height must equal the last row's bottom plus g._divh.
        assertEquals(g._divh, m()._clv1._contentheight - ((View) m()._clv1._panels.Get(m()._clv1._panels.getSize() - 1)).getBottom());
        // Dropping the first index banner and keeping only the first job lets the assertions below
        // tell the refreshed data apart from the data loaded at launch: 2 banners and dots instead
        // of 3, and only the first job's title.
        links("index").remove(0);
        Phone.server.data().put("jobs", new ArrayList<>(((List<?>) Phone.server.data().get("jobs")).subList(0, 1)));
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling onRefresh
        // through reflection runs the same path as a pull gesture.
        java.lang.reflect.Field f = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) f.get(m()._cvstr.getObject())).onRefresh();
        // The loading overlay must be showing as soon as the refresh starts, before any reply is
        // handled.
        assertTrue(m()._clsfadraw._showing);
        // Two rounds of idling and settling give the reload time to finish before the overlay is
        // expected to be hidden.
        idle(2000);
        p.settle();
        idle(2000);
        p.settle();
        assertFalse(m()._clsfadraw._showing);
        assertEquals(2, m()._vplunbo.getObject().getAdapter().getCount());
        assertEquals(2, m()._pslunbo._dots.length);
        String s = p.screen();
        assertTrue(s, s.contains("商场周末促销员") && !s.contains("日结传单派发"));
    }

    @Test
    public void bannersSwipeFollowDotsAndOpenTheirLinks() throws Exception {
        Phone p = new Phone().launch();
        // The dots index must follow the pager at each step; the expected page goes from 1 after 3
        // seconds to 0 after 6 more.
        idle(3000);
        assertEquals(1, m()._vplunbo.getCurrentPage());
        assertEquals(1, m()._pslunbo._curidx);
        idle(6000);
        assertEquals(0, m()._vplunbo.getCurrentPage());
        assertEquals(0, m()._pslunbo._curidx);
        // Banner 2's link is rejected with a toast and no screen opens, while banner 0 opens the
        // web view on its URL.
        p.tap(banner(2));
        assertEquals("链接地址非法:", ShadowToast.getTextOfLatestToast());
        assertTrue(p.top() instanceof actmain);
        p.tap(banner(0));
        assertTrue(p.top() instanceof actwebview);
        assertEquals("https://example.com/activity/1", shadowOf(actwebview.mostCurrent._webview1.getObject()).getLastLoadedUrl());
    }

    @Test
    public void noBannersNoCarousel() throws Exception {
        // The launch hook clears the index links before the home screen loads, so no adapter is
        // set and the auto-swipe timer stays off.
        new Phone().launch(d -> links("index").clear());
        assertNull(m()._vplunbo.getObject().getAdapter());
        assertFalse(actmain._tmrautoswip.getEnabled());
    }

    @Test
    public void headerFadesInAsTheListScrollsAndRowsOpenJobs() throws Exception {
        new Phone().launch();
        m()._clv1._sv.getObject().scrollTo(0, 500);
        idle(100);
        // At a scroll of 500 px the header background's alpha must be 50; changing the fade
        // formula changes this expected number.
        assertEquals(50, android.graphics.Color.alpha(((ColorDrawable) m()._phead.getObject().getBackground()).getColor()));
        tapJob(m()._clv1);
    }

    @Test
    public void zoneOpensWithBannersFilteredListAndJobs() throws Exception {
        Phone p = new Phone().launch();
        p.tap(m()._typbtn1.getObject());
        actzhuanqu z = (actzhuanqu) p.top();
        assertEquals("工作大厅", z._lbltitle.getText());
        assertEquals(1, z._vpbanner.getObject().getAdapter().getCount());
        assertTrue(p.screen().contains("没有更多了"));
        // The click is posted before the tap because the type picker is a modal dialog; its loop
        // runs the posted task and picks item 1, which must send category "2".
        new Handler(Looper.getMainLooper()).post(() -> shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1));
        p.tap(z._btnzqtype.getObject());
        assertEquals("2", req("public/jobs/list").p.get("category"));
        assertTrue(z._btnzqtype.getText().startsWith("日结"));
        tapJob(z._clv);
    }

    @Test
    public void zonesNotOpenAndZoneFailing() throws Exception {
        Phone p = new Phone().launch();
        ((Map<?, ?>) Phone.server.data().get("links")).remove("new");
        p.tap(m()._typbtn1.getObject());
        assertTrue(p.top() instanceof actmain);
        assertNotNull(req("public/links/new"));
        // The posted click presses OK on whichever alert is latest when the looper next runs,
        // letting the flow go on to the second zone button, which only shows a not-yet-open
        // message.
        new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        p.tap(m()._typbtn2.getObject());
        assertEquals("尚未开通敬请期待", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void searchShowsResultsAndBlankOnlyHidesKeyboard() throws Exception {
        Phone p = new Phone().launch();
        // Whitespace-only input must neither leave the home screen nor send a keyword request.
        enter("  ");
        p.settle();
        assertTrue(p.top() instanceof actmain);
        assertNull(req("public/jobs/kw"));
        enter("钟点工");
        p.settle();
        actzhiweilist z = (actzhiweilist) p.top();
        assertEquals("搜索:钟点工", z._lbltitle.getText());
        assertEquals("钟点工", req("public/jobs/kw").p.get("kw"));
        String s = p.screen();
        assertTrue(s, s.contains("餐厅钟点工") && !s.contains("校园代理") && s.contains("没有更多了"));
        tapJob(z._clv);
    }

    /**
     * A recogniser result whose words sit in ws[].cw[].w; joined in order, the two pieces give the
     * search text the tests expect.
     */
    static final String HEARD = "{\"bg\":0,\"ls\":\"false\",\"sn\":1,\"ws\":[{\"bg\":0,\"cw\":[{\"sc\":0,\"w\":\"钟点\"}]},{\"bg\":0,\"cw\":[{\"sc\":0,\"w\":\"工\"}]}]}";

    @Test
    public void voiceFillsSearchOrToastsItsErrors() throws Exception {
        // Initialisation is forced to fail with code 10111, which must show in the toast; the
        // first tap on the voice button then reports an error instead of listening.
        xunfeiwrapper.failInitForTest(10111);
        Phone p = new Phone().launch();
        assertTrue(ShadowToast.showedToast("讯飞模块初始化失败:10111，无法使用语音输入功能"));
        p.tap(m()._phvoicebtn.getObject());
        assertEquals("语音识别发生错误:no recogniser", ShadowToast.getTextOfLatestToast());
        // Makes the next recognition return HEARD, so the same tap now fills the search field.
        xunfeiwrapper.handResultForTest(HEARD);
        p.tap(m()._phvoicebtn.getObject());
        assertEquals("钟点工", m()._edtsearch.getText());
    }

    @Test
    public void voiceScreenRunsTheSearchWithWhatWasHeard() throws Exception {
        Phone p = new Phone().launch();
        xunfeiwrapper.handResultForTest(HEARD);
        // Finds the view on top that shows this glyph string; byText searches the whole decor view
        // because another layer lies over the tab pages.
        p.tap(byText(p.top().getWindow().getDecorView(), "\uf130"));
        assertTrue(p.top() instanceof actvoicerec);
        p.tap(byText(p.top().getWindow().getDecorView(), "确定"));
        assertEquals("搜索:钟点工", ((actzhiweilist) p.top())._lbltitle.getText());
        assertEquals("钟点工", req("public/jobs/kw").p.get("kw"));
    }

    @Test
    public void pickedCityIsStoredShownAndReloadsHome() throws Exception {
        Phone p = new Phone().launch();
        p.tap(m()._lbllocation.getObject());
        actselectcity c = (actselectcity) p.top();
        assertTrue(p.screen().contains("克拉玛依"));
        // Row 2 of the city list is tapped; the choice must be stored under "curcityid", sent as
        // areaId with the good-jobs request, and shown in the label at 12 sp.
        p.tap((View) c._clv._panels.Get(2));
        idle(2000);
        p.settle();
        assertTrue(p.top() instanceof actmain);
        assertEquals("沙依巴克区", m()._lbllocation.getText());
        assertEquals(12f, m()._lbllocation.getTextSize(), 0.01);
        assertEquals("a_sybk", g_store._get(null, "curcityid"));
        assertEquals("a_sybk", req("public/jobs/good").p.get("areaId"));
        String s = p.screen();
        assertTrue(s, s.contains("图书馆整理") && !s.contains("商场周末促销员"));
    }
}
