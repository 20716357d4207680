/*
 * Mutable record of two times, a byte count and a byte array; reset zeroes these four and is
 * called by the constructor, leaving sink and source as they are.
 */
package org.cocos2dx.lib;

class BufferState {
    long lastAccessTime;
    long createdTime;
    long byteCount;
    byte[] data;
    b.e.a.a.q sink = null;
    b.e.a.a.f_2 source = null;

    BufferState() {
        this.reset();
    }

    void reset() {
        this.lastAccessTime = 0L;
        this.createdTime = 0L;
        this.byteCount = 0L;
        this.data = null;
    }
}
