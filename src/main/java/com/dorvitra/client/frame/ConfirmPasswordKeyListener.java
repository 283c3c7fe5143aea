/*
 * Passes each key release to RegisterFrame.confirmPasswordFieldKeyReleased on the owner it was
 * built with; other key events are ignored.
 */
package com.dorvitra.client.frame;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ConfirmPasswordKeyListener extends KeyAdapter {
    private RegisterFrame owner;

    ConfirmPasswordKeyListener(RegisterFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void keyReleased(KeyEvent e) {
        owner.confirmPasswordFieldKeyReleased(e);
    }
}
