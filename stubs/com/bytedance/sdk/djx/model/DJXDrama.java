/*
 * Stand-in for the drama SDK, which can't be had here: a drama of its catalog.
 */
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public final long id;
    public final String title;
    /** Number of episodes. */
    public final int total;

    public DJXDrama(long id, String title, int total) {
        this.id = id;
        this.title = title;
        this.total = total;
    }
}
