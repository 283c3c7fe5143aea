package com.dorvitra.client.frame;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class LoginFrameKeyListener1 extends KeyAdapter {
    private RegisterFrame owner;

    LoginFrameKeyListener1(RegisterFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void keyReleased(KeyEvent e) {
        owner.passwordFieldKeyReleased(e);
    }
}
