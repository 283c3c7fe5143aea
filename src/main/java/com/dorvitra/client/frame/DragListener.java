/*
 * Moves the dialog while the title bar label is dragged, measuring from the press point that
 * PressListener stores in dragX and dragY.
 */
package com.dorvitra.client.frame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * 拖动窗体
 */
final class DragListener extends MouseMotionAdapter {
    private PushMessageDialog dialog;

    DragListener(PushMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
        // The delta is measured from the press point. For example, a press at (50,10) and a drag
        // event at (55,12) move the dialog by (5,2).
        int x = e.getX() - dialog.dragX;
        int y = e.getY() - dialog.dragY;
        dialog.setLocation(dialog.getX() + x, dialog.getY() + y);
    }
}
