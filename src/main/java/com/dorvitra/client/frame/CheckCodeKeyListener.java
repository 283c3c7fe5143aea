/*
 * Forwards each key release it gets to the owning RegisterFrame's checkCodeFieldKeyReleased; key
 * presses and typed events do nothing.
 */
package com.dorvitra.client.frame;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class CheckCodeKeyListener extends KeyAdapter {
    private RegisterFrame owner;

    CheckCodeKeyListener(RegisterFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void keyReleased(KeyEvent e) {
        owner.checkCodeFieldKeyReleased(e);
    }
}
