/*
 * Runnable that passes touch ids and their x and y arrays to the renderer's handleActionCancel;
 * the arrays are kept by reference, not copied.
 */
package org.cocos2dx.lib;

class TouchCancelTask implements Runnable {
    final Cocos2dxGLSurfaceView view;
    final int[] touchIds;
    final float[] xs;
    final float[] ys;

    TouchCancelTask(final Cocos2dxGLSurfaceView view, final int[] touchIds, final float[] xs, final float[] ys) {
        this.view = view;
        this.touchIds = touchIds;
        this.xs = xs;
        this.ys = ys;
    }

    @Override
    public void run() {
        this.view.mCocos2dxRenderer.handleActionCancel(this.touchIds, this.xs, this.ys);
    }
}
