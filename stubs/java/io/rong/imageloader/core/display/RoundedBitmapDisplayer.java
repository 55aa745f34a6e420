// Stand-in for the image loader bundled with the RongCloud IMKit (io.rong.imageloader): shows the image with rounded corners.
package io.rong.imageloader.core.display;

public class RoundedBitmapDisplayer {

    final int cornerRadiusPixels;

    public RoundedBitmapDisplayer(int cornerRadiusPixels) {
        this.cornerRadiusPixels = cornerRadiusPixels;
    }

    public int getCornerRadius() {
        return cornerRadiusPixels;
    }
}
