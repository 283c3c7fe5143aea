/*
 * Closes the push-message dialog when the mouse is released over the close label, and clears the
 * shared instance so the next showMessages call builds a new dialog.
 */
package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * 关闭按钮
 */
final class CloseListener extends MouseAdapter {
    private PushMessageDialog dialog;

    CloseListener(PushMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        dialog.dispose();
        PushMessageDialog.instance = null;
    }
}
