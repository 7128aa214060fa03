/*
 * Stand-in for the drama SDK, which can't be had here: the extra details of an answer; the
 * catalog gives none.
 */
package com.bytedance.sdk.djx.model;

public class DJXOthers {
}
