package com.dorvitra.client.frame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class LoginFrameMouseDragListener extends MouseMotionAdapter {
    private RegisterFrame owner;

    LoginFrameMouseDragListener(RegisterFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
        owner.dragAreaMouseDragged(e);
    }
}
