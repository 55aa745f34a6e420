/*
 * Handler on a given looper that routes messages to the g it was built with. Code 1 calls
 * access$11400 with false, code 2 calls b with obj, where a null obj counts as false, and other
 * codes are ignored.
 */
package com.xiaomi.metoknlp.devicediscover;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class o extends Handler {

    final g a;

    public o(g scanner, Looper looper) {
        super(looper);
        this.a = scanner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                g.access$11400(this.a, false);
                break;
            }
            case 2: {
                boolean clear = msg.obj == null ? false : (Boolean) msg.obj;
                this.a.b(clear);
                break;
            }
            default:
                break;
        }
    }
}
