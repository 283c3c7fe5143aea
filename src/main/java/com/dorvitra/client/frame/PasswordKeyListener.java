/*
 * Forwards every key release to the owning RegisterFrame's passwordFieldKeyReleased; presses and
 * typed keys do nothing here.
 */
package com.dorvitra.client.frame;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class PasswordKeyListener extends KeyAdapter {
    private RegisterFrame owner;

    PasswordKeyListener(RegisterFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void keyReleased(KeyEvent e) {
        owner.passwordFieldKeyReleased(e);
    }
}
