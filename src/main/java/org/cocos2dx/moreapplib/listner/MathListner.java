/*
 * Has one callback with no arguments, so the listener learns only that the answer was right.
 */
package org.cocos2dx.moreapplib.listner;

/**
 * Told when the adult check is answered right.
 */
public interface MathListner {
    void isMathCorrect();
}
