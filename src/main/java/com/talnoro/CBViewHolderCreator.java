/*
 * Factory that the banner calls once for each page it builds, returning a new holder.
 */
package com.talnoro;

/**
 * 创建每一页的 Holder
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
