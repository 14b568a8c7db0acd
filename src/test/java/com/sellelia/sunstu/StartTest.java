package com.sellelia.sunstu;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsTheHomeTab() throws Exception {
        Phone p = new Phone().launch();
        assertTrue(p.top() instanceof actmain);
        String s = p.screen();
        System.out.println(s);
        assertTrue(s, s.contains("精品推荐"));
        assertTrue(s, s.contains("乌鲁木齐"));
    }
}
