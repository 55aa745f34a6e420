package com.calderia.spupool;

import com.calderia.spupool.application.AppApplication;
import com.calderia.spupool.utils.AppManager;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.facebook.soloader.SoLoader;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.Collection;

/**
 * The host's part under Robolectric: Fresco's native loader in test mode, and the static state
 * of earlier tests (preferences, event bus, screen stack, file roots, click debouncing) dropped; then the app's own start.
 */
public class TestAppApplication extends AppApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        try {
            field(SharedPreferenceUtil.class, "mInstance").set(null, null);
            field(EventBus.class, "defaultInstance").set(null, null);
            field(com.chat.server.broadcast.BroadcastManager.class, "instance").set(null, null);
            ((Collection<?>) field(AppManager.class, "activityStack").get(null)).clear();
            // the toast is kept across screens, built on the first screen that showed one
            field(com.calderia.spupool.utils.ToolToast.class, "toast").set(null, null);
            // file roots are cached per authority, under the first test's data folder
            ((java.util.Map<?, ?>) field(android.support.v4.content.FileProvider.class, "sCache").get(null)).clear();
            // A click's re-enabling is posted to the main looper, which the last test may not have run
            field(DebouncingOnClickListener.class, "enabled").set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
