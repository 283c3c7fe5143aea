/*
 * Forwards mouse enter, exit and release to the owning RegisterFrame's register-button handlers
 * for the hover look and for registering.
 */
package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class RegisterButtonListener extends MouseAdapter {
    private RegisterFrame owner;

    RegisterButtonListener(RegisterFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
        owner.registerButtonMouseEntered(e);
    }

    @Override
    public final void mouseExited(MouseEvent e) {
        owner.registerButtonMouseExited(e);
    }

    /**
     * Registration fires on release rather than on mouseClicked, so a press that moves slightly
     * before it is released still counts.
     */
    @Override
    public final void mouseReleased(MouseEvent e) {
        owner.registerButtonClicked(e);
    }
}
