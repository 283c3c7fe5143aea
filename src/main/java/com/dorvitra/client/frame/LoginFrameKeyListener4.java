package com.dorvitra.client.frame;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class LoginFrameKeyListener4 extends KeyAdapter {
    private RegisterFrame owner;

    LoginFrameKeyListener4(RegisterFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void keyReleased(KeyEvent e) {
        owner.checkCodeFieldKeyReleased(e);
    }
}
