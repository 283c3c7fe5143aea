/*
 * Records where the mouse was pressed inside the title bar label, giving DragListener its
 * reference point for moving the dialog.
 */
package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * 拖动监听
 */
final class PressListener extends MouseAdapter {
    private PushMessageDialog dialog;

    PressListener(PushMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        dialog.dragX = e.getX();
        dialog.dragY = e.getY();
    }
}
