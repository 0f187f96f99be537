package com.melvorix.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMobManagerTest {
    private Activity activity;
    private AdMobManager ads;

    /** AdMobManager keeps its state in static fields: each test starts from a clean one. */
    @Before
    public void setUp() throws Exception {
        for (Field field : AdMobManager.class.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.isSynthetic()) continue;
            field.setAccessible(true);
            Class<?> type = field.getType();
            field.set(null, type == boolean.class ? (Object) false
                    : type == int.class ? (Object) 0 : type == long.class ? (Object) 0L : null);
        }
        ShadowAdMobManager.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads = AdMobManager.GetInstance();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertCalls(String... expected) {
        assertEquals(Arrays.asList(expected), ShadowAdMobManager.calls());
    }

    // Job 1: start the ads SDK

    @Test
    public void initializeReportsOnceEachCallAndMarksReady() {
        assertFalse(ads.IsAdMobReady());
        ads.InitializeAdMob(activity);
        assertCalls();
        idle();
        assertTrue(ads.IsAdMobReady());
        assertCalls("nativeInitComplete()");

        ads.InitializeAdMob(activity);
        assertCalls("nativeInitComplete()", "nativeInitComplete()");
        assertTrue(AdMobManager.GetInstance() == ads);
    }
}
