/*
 * Stand-in for the PatternLocker library (com.github.ihsg.patternlocker), which no registry
 * serves: only the members this app calls, under the names it uses.
 * One cell of the 3x3 grid: a = index, b and c = centre, d = radius.
 */
package com.github.ihsg.patternlocker;

public class a_2 {
    public final int a;
    public final float b;
    public final float c;
    public final float d;

    public a_2(int a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    boolean contains(float x, float y) {
        return Math.hypot(x - b, y - c) <= d;
    }
}
