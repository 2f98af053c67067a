package com.torrador.hisnmuslim;

import com.torrador.hisnmuslim.business.ApplicationSetting;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Resets the static state that outlives Robolectric's per-test Application. Call it after each test
 * too: the next test's AzkarApp installs the default EventBus before its @Before runs.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void resetStatics() throws Exception {
        // Both are private static fields, read through reflection. A rename makes every test fail
        // in setUp with NoSuchFieldException.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // For a static field the target object is null; setting it to null drops the singleton.
        bus.set(null, null);
        Field setting = ApplicationSetting.class.getDeclaredField("instance");
        setting.setAccessible(true);
        setting.set(null, null);
    }
}
