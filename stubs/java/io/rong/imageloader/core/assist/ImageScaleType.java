// Stand-in for the image loader bundled with the RongCloud IMKit (io.rong.imageloader): how far to scale down on decoding.
package io.rong.imageloader.core.assist;

public enum ImageScaleType {
    IN_SAMPLE_INT
}
