package com.solsario.catandmouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CatandmouseTest {
    private final PrintStream stderr = System.err;
    /** What the engine's native library printed: its stand-in writes each call to stderr. */
    private final ByteArrayOutputStream engine = new ByteArrayOutputStream();
    private Intent launch;
    private catandmouse activity;

    @Before
    public void start() {
        launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.solsario.catandmouse");
        activity = Robolectric.buildActivity(catandmouse.class, launch).setup().get();
        System.setErr(new PrintStream(engine, true));
    }

    @After
    public void restoreStderr() {
        System.setErr(stderr);
    }

    @Test
    public void launcherStartsTheGameActivity() {
        assertEquals(catandmouse.class.getName(), launch.getComponent().getClassName());
        assertSame(CmgameApplication.class, activity.getApplication().getClass());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(Cocos2dxGLSurfaceView.class, content.getChildAt(0).getClass());
        assertSame(activity, catandmouse.getMainActivity());
        assertSame(activity, catandmouse.getObject());
    }
}
