/*
 * Runnable that, when run, tells the view's renderer to handle a resume.
 */
package org.cocos2dx.lib;

class ResumeRendererTask implements Runnable {
    final Cocos2dxGLSurfaceView view;

    ResumeRendererTask(final Cocos2dxGLSurfaceView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.mCocos2dxRenderer.handleOnResume();
    }
}
