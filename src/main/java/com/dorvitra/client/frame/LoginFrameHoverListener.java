package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class LoginFrameHoverListener extends MouseAdapter {
    private RegisterFrame owner;

    LoginFrameHoverListener(RegisterFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
        owner.registerFrame_mouseEntered(e);
    }

    @Override
    public final void mouseExited(MouseEvent e) {
        owner.registerFrame_mouseExited(e);
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        owner.registerFrame_mouseReleased2(e);
    }
}
