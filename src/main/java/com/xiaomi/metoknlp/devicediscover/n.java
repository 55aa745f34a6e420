/*
 * Runs a staged discovery in one instance that is created lazily. a(Context) stores the context,
 * creates the g and h objects and starts g. Each call to c() moves the stage d_3 one step from 0
 * towards 4 and does that stage's work, but only while b_2.a().f() is true. The stage work fills
 * the reporter e, starts the k task and finally passes a string from e to the context, which must
 * then implement a_2.
 */
package com.xiaomi.metoknlp.devicediscover;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.xiaomi.metoknlp.a_2;
import com.xiaomi.metoknlp.b_2;

import java.util.ArrayList;
import java.util.HashMap;

public class n {
    /**
     * base url of the service api.
     */
    private static String a;

    /**
     * instance.
     */
    private static n i;

    /**
     * device scanner.
     */
    private g c;

    /**
     * scan listener.
     */
    private h f;

    /**
     * real ip task.
     */
    k g;

    /**
     * context.
     */
    private Context h;

    /**
     * lock.
     */
    Object b = new Object();

    /**
     * current stage.
     */
    int d_3 = 0;

    /**
     * reporter.
     */
    d e = new d();

    /**
     * device discover event handler.
     */
    Handler j_2 = new b(this);

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static n a() {
        if (i == null) {
            i = new n();
        }
        return i;
    }

    /**
     * Static entry that lets other classes in the package pass a map into the private a(HashMap).
     */
    static void access$11500(n target, HashMap map) {
        target.a(map);
    }

    /**
     * Writes the mac from j.c into e, together with its map value if the map has it as a key. It
     * then drops the entry for the mac from j.b. Only if entries remain are their values handed to
     * e and the stage advanced, so an empty map leaves d_3 unchanged.
     */
    private void a(HashMap map) {
        if (map == null) {
            return;
        }

        String mac = j.c(h);
        if (e != null && mac != null) {
            e.g(mac);
            if (map.containsKey(mac)) {
                e.h((String) map.get(mac));
            }
        }

        String ownMac = j.b(h);
        if (ownMac != null && map.containsKey(ownMac)) {
            map.remove(ownMac);
        }

        if (e != null && map.size() > 0) {
            e.a(new ArrayList(map.values()));
            c();
        }
    }

    private void e() {
        m.a(h, j_2, 0);
    }

    /**
     * Returns without touching e if any of the three strings is null. Otherwise it sets all of
     * them, with the model and other values, in one chain.
     */
    private void f() {
        String mac = j.d(h);
        String wifi = j.a(h, 2);
        String cell = j.a(h, 1);
        if (mac == null || wifi == null) {
            return;
        }
        if (cell == null) {
            return;
        }

        if (e != null) {
            e.a(Build.MODEL)
                    .b(com.xiaomi.metoknlp.a.d.b())
                    .c(mac)
                    .f(wifi)
                    .e(cell)
                    .a(f.a())
                    .b(f.b());
        }
    }

    /**
     * Advances once more, so a c() call at stage 1 goes through stage 2 straight into stage 3.
     */
    private void g() {
        c();
    }

    private void h() {
        // Acts only at the final stage. The cast needs the stored context to implement a_2, or it
        // throws ClassCastException.
        if (d_3 == 4 && e != null) {
            String devices = e.a().a().toString();
            ((a_2) h).a(devices);
        }
    }

    /**
     * get real ip from the service.
     */
    private void i() {
        g = new k(this);
        // The base kept in the static field a gets the realip path appended, and the result is the
        // single argument given to the k task.
        a = b_2.a().e();
        StringBuffer uri = new StringBuffer(a);
        uri.append("/api/v2/realip");
        g.execute(uri.toString());
    }

    /**
     * start.
     *
     * @param context   context.
     */
    public void a(Context context) {
        h = context;
        f = new h(this);
        c = new g(context);
        c.b();
        c.a(f);
    }

    /**
     * cancel.
     */
    public void b() {
        if (c != null) {
            c.c();
            c.d();
            c = null;
        }
        f = null;
    }

    // Advances the discovery by one stage on each call.
    void c() {
        if (!b_2.a().f()) {
            return;
        }

        // Worked trace: starting at 0, one call sets stage 1 and runs f() and e(). A second call
        // sets 2, and through g() recurses to set 3 and start the task. A third call sets 4,
        // cancels the task and runs h(). From then on the default case does nothing.
        switch (d_3) {
            case 0:
                d_3 = 1;
                f();
                if (e == null) {
                    return;
                }
                e();
                break;
            case 1:
                d_3 = 2;
                g();
                break;
            case 2:
                d_3 = 3;
                i();
                break;
            case 3:
                d_3 = 4;
                g.cancel(true);
                g = null;
                h();
                break;
            default:
                break;
        }
    }

    public void d() {
        if (c != null) {
            c.a();
        }
    }
}
