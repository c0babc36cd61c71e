/*
 * Stand-in for the PatternLocker library (com.github.ihsg.patternlocker), which no registry
 * serves: only the members this app calls, under the names it uses.
 * One cell of the 3x3 grid: its index (id), centre (x, y) and radius.
 */
package com.github.ihsg.patternlocker;

public class CellBean {
    public final int id;
    public final float x;
    public final float y;
    public final float radius;

    public CellBean(int id, float x, float y, float radius) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    boolean contains(float touchX, float touchY) {
        return Math.hypot(touchX - x, touchY - y) <= radius;
    }
}
