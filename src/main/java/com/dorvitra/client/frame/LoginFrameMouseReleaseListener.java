package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class LoginFrameMouseReleaseListener extends MouseAdapter {
    private RegisterFrame owner;

    LoginFrameMouseReleaseListener(RegisterFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        owner.closeLabelClicked(e);
    }
}
