package com.whymkj.swapout;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void resourcesLink() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals("换机助手", c.getString(R.string.app_name));
    }
}
