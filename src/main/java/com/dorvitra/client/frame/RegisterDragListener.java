/*
 * Forwards each drag event to RegisterFrame.dragAreaMouseDragged. It pairs with
 * RegisterPressListener, which forwards the press that starts the drag.
 */
package com.dorvitra.client.frame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class RegisterDragListener extends MouseMotionAdapter {
    private RegisterFrame owner;

    RegisterDragListener(RegisterFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
        owner.dragAreaMouseDragged(e);
    }
}
