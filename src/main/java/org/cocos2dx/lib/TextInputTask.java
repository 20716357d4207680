/*
 * Runnable that passes a string of inserted text to the view renderer's handleInsertText when run.
 */
package org.cocos2dx.lib;

class TextInputTask implements Runnable {
    final Cocos2dxGLSurfaceView view;
    final String text;

    TextInputTask(final Cocos2dxGLSurfaceView view, final String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public void run() {
        this.view.mCocos2dxRenderer.handleInsertText(this.text);
    }
}
