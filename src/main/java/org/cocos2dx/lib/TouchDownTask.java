/*
 * Runnable that carries one touch's id and x, y position and, when run, passes them to
 * handleActionDown on the view's renderer.
 */
package org.cocos2dx.lib;

class TouchDownTask implements Runnable {
    final Cocos2dxGLSurfaceView view;
    final int touchId;
    final float x;
    final float y;

    TouchDownTask(final Cocos2dxGLSurfaceView view, final int touchId, final float x, final float y) {
        this.view = view;
        this.touchId = touchId;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        this.view.mCocos2dxRenderer.handleActionDown(this.touchId, this.x, this.y);
    }
}
