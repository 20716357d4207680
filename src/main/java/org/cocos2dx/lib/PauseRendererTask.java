/*
 * Runnable that, when run, tells the view's renderer to handle a pause.
 */
package org.cocos2dx.lib;

class PauseRendererTask implements Runnable {
    final Cocos2dxGLSurfaceView view;

    PauseRendererTask(final Cocos2dxGLSurfaceView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.mCocos2dxRenderer.handleOnPause();
    }
}
