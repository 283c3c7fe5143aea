/*
 * Passes each mouse release to the owning RegisterFrame's closeLabelClicked; presses, clicks and
 * motion do nothing here.
 */
package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class RegisterCloseListener extends MouseAdapter {
    private RegisterFrame owner;

    RegisterCloseListener(RegisterFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        owner.closeLabelClicked(e);
    }
}
