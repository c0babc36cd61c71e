/*
 * Stand-in for the PatternLocker library (com.github.ihsg.patternlocker), which no registry
 * serves: only the members this app calls, under the names it uses.
 * The pattern listener: start, change, complete and clear.
 */
package com.github.ihsg.patternlocker;

import java.util.List;

public interface OnPatternChangeListener {
    void onStart(PatternLockerView view);

    void onChange(PatternLockerView view, List<Integer> hitList);

    void onComplete(PatternLockerView view, List<Integer> hitList);

    void onClear(PatternLockerView view);
}
