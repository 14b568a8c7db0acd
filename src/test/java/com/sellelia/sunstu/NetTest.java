/*
 * Robolectric tests send requests through parsehelper's GET, POST and upload helpers to the
 * StubServer after a login, then compare the last received request's method, path, decoded
 * parameters, files and session id. Each call is followed by p.settle so the reply has arrived
 * before the server's received list is read.
 */
package com.sellelia.sunstu;

import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NetTest {
    /**
     * The newest request the stub received; this throws when the list is empty.
     */
    static StubServer.Req last() {
        return Phone.server.received.get(Phone.server.received.size() - 1);
    }

    @Test
    public void requestsReachTheServerWithTheSessionCookie() throws Exception {
        Phone p = new Phone().launch().login("13800000001", "123456");
        BA ba = starter.processBA;
        // The session key stored at login; every request below must carry it as its sid.
        String sid = (String) g_store._get(ba, "userkey");
        assertNotNull(sid);

        // Array arguments are key, value pairs; a space and a non-ASCII character must arrive
        // decoded intact.
        parsehelper._dogetreq(ba, starter.getObject(), "t", comm._sapiroot + "public/conf", new String[] {"a", "1 2", "b", "中"});
        p.settle();
        assertEquals("GET public/conf 1 2 中 " + sid, last().method + " " + last().path + " " + last().p.get("a") + " " + last().p.get("b") + " " + last().sid);

        // A value holding & and = must arrive as one parameter, not be split into more.
        parsehelper._dogetreqmap(ba, starter.getObject(), "t", comm._sapiroot + "public/jobs/list", Common.createMap(new Object[] {"kw", "a&b=c"}));
        p.settle();
        assertEquals("GET a&b=c " + sid, last().method + " " + last().p.get("kw") + " " + last().sid);

        parsehelper._dopostreqmap(ba, starter.getObject(), "t", comm._sapiroot + "private/users/stuinfo", Common.createMap(new Object[] {"realName", "李 明", "mobile", "1+2"}), "");
        p.settle();
        assertEquals("POST 李 明 1+2 " + sid, last().method + " " + last().p.get("realName") + " " + last().p.get("mobile") + " " + last().sid);
        // An empty map and an empty array must still produce requests, and they must arrive in the
        // order they were sent.
        parsehelper._dopostreqmap(ba, starter.getObject(), "t", comm._sapiroot + "private/jobCollections", Common.createMap(new Object[0]), "");
        parsehelper._dopostreqarr(ba, starter.getObject(), "t", comm._sapiroot + "private/users/stuinfo", new String[0], "");
        p.settle();
        assertEquals("private/jobCollections private/users/stuinfo", Phone.server.received.get(Phone.server.received.size() - 2).path + " " + last().path);

        File f = new File(p.top().getFilesDir(), "head.png");
        Files.write(f.toPath(), new byte[] {1, 2, 3, 4});
        // The file is sent under the form field "file"; the stub must receive its name and its
        // exact four bytes.
        parsehelper._douploadfile(ba, starter.getObject(), "t", comm._sapiroot + "private/users/avatar", f.getPath(), "file");
        p.settle();
        assertEquals("POST private/users/avatar head.png " + sid, last().method + " " + last().path + " " + last().fileNames.get("file") + " " + last().sid);
        assertArrayEquals(new byte[] {1, 2, 3, 4}, last().files.get("file"));
    }

    @Test
    public void statusOfANonJsonReplyIs400AndKeepsTheSession() throws Exception {
        new Phone().launch().login("13800000001", "123456");
        BA ba = actmain.mostCurrent.activityBA;
        // A reply body that is not JSON yields status code 400 and must not log the user out.
        assertEquals(400, parsehelper._getstatus(ba, "<html>busy</html>").nCode);
        assertTrue(comm._islogin(ba));
    }
}
