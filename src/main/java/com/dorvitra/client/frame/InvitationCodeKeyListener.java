/*
 * Sends each key release to the owning RegisterFrame's invitationCodeFieldKeyReleased; key presses
 * and typed events fall to KeyAdapter's empty methods.
 */
package com.dorvitra.client.frame;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class InvitationCodeKeyListener extends KeyAdapter {
    private RegisterFrame owner;

    InvitationCodeKeyListener(RegisterFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void keyReleased(KeyEvent e) {
        owner.invitationCodeFieldKeyReleased(e);
    }
}
