package com.calderia.spupool;

import android.os.Looper;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.Callable;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one backend stand-in per run on 127.0.0.1, and Path pointed at it
 * (before Path is first loaded).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final Backend backend;

    static {
        try {
            backend = new Backend().start("1");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("spupool.mPath", backend.mainBase());
        System.setProperty("spupool.mNEWPath", "http://127.0.0.1:1");
    }

    /** Runs the main looper until the condition holds (replies arrive from a worker thread). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
