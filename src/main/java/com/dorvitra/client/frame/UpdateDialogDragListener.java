/*
 * Moves the dialog by the pointer's offset from the press point, keeping that spot under the
 * cursor: grabbing at x 50 and dragging to 70 shifts it 20 right.
 */
package com.dorvitra.client.frame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class UpdateDialogDragListener extends MouseMotionAdapter {
    private UpdateDialog owner;

    UpdateDialogDragListener(UpdateDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseDragged(MouseEvent evt) {
        int left = evt.getX() - owner.dragX;
        int top = evt.getY() - owner.dragY;
        owner.setLocation(owner.getX() + left, owner.getY() + top);
    }
}
