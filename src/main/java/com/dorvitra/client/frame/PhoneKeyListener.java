/*
 * Hands each key release to RegisterFrame.phoneFieldKeyReleased on its owner; other key events
 * keep KeyAdapter's empty methods.
 */
package com.dorvitra.client.frame;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class PhoneKeyListener extends KeyAdapter {
    private RegisterFrame owner;

    PhoneKeyListener(RegisterFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void keyReleased(KeyEvent e) {
        owner.phoneFieldKeyReleased(e);
    }
}
