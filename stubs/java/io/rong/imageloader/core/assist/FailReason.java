// Stand-in for the image loader bundled with the RongCloud IMKit (io.rong.imageloader): why a load failed.
package io.rong.imageloader.core.assist;

public class FailReason {

    private final Throwable cause;

    public FailReason(Throwable cause) {
        this.cause = cause;
    }

    public Throwable getCause() {
        return cause;
    }
}
