/*
 * Waits until every task already queued on the GL thread has run, then returns the log lines under
 * the renderer's tag in the order they were written.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.robolectric.shadows.ShadowLog;

/** What the engine stand-in received: the GL thread is waited for, then its log is read. */
final class Engine {
    static List<String> received() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The latch task is queued last, so when it runs every earlier task has run; the wait
        // fails the test after 5 seconds.
        Cocos2dxActivity.me.runOnGLThread(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return ShadowLog.getLogsForTag(Cocos2dxRenderer.TAG).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
