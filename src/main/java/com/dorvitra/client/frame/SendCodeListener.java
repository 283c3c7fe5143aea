/*
 * Hands each mouse release to the owning RegisterFrame's sendCodeButtonClicked; other mouse events
 * do nothing here.
 */
package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SendCodeListener extends MouseAdapter {
    private RegisterFrame owner;

    SendCodeListener(RegisterFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        owner.sendCodeButtonClicked(e);
    }
}
