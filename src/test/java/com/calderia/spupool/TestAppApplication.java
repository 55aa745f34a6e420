package com.calderia.spupool;

import com.calderia.spupool.application.AppApplication;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.facebook.soloader.SoLoader;

import java.lang.reflect.Field;

/**
 * The host's part under Robolectric: Fresco's native loader in test mode, and the app's static
 * singletons dropped so that each test's Application starts them afresh; then the app's own start.
 */
public class TestAppApplication extends AppApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        reset(SharedPreferenceUtil.class, "mInstance");
        super.onCreate();
    }

    static void reset(Class<?> type, String field) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
