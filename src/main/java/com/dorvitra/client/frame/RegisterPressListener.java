/*
 * Forwards the press that starts a drag to RegisterFrame.dragAreaMousePressed, ahead of the drags
 * that RegisterDragListener forwards.
 */
package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class RegisterPressListener extends MouseAdapter {
    private RegisterFrame owner;

    RegisterPressListener(RegisterFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        owner.dragAreaMousePressed(e);
    }
}
