/*
 * Runnable that, when run, asks the view's renderer to handle one backward delete.
 */
package org.cocos2dx.lib;

class DeleteBackwardTask implements Runnable {
    final Cocos2dxGLSurfaceView view;

    DeleteBackwardTask(final Cocos2dxGLSurfaceView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.mCocos2dxRenderer.handleDeleteBackward();
    }
}
