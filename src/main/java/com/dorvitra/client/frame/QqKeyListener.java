/*
 * Sends each key release on to the owning RegisterFrame's qqFieldKeyReleased; presses and typed
 * keys are ignored.
 */
package com.dorvitra.client.frame;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class QqKeyListener extends KeyAdapter {
    private RegisterFrame owner;

    QqKeyListener(RegisterFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void keyReleased(KeyEvent e) {
        owner.qqFieldKeyReleased(e);
    }
}
