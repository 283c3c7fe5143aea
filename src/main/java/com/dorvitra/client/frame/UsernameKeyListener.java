/*
 * Caps the registration username at 20 characters: after each key release, it cuts the owning
 * RegisterFrame's usernameField text to its first 20 characters.
 */
package com.dorvitra.client.frame;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class UsernameKeyListener extends KeyAdapter {

    private RegisterFrame owner;

    UsernameKeyListener(RegisterFrame frame) {
        owner = frame;
    }

    @Override
    public final void keyReleased(KeyEvent event) {
        if (owner.usernameField.getText().length() > 20) {
            owner.usernameField.setText(owner.usernameField.getText().substring(0, 20));
        }
    }
}
