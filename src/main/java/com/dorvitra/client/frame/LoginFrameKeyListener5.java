package com.dorvitra.client.frame;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class LoginFrameKeyListener5 extends KeyAdapter {
    private RegisterFrame owner;

    LoginFrameKeyListener5(RegisterFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void keyReleased(KeyEvent e) {
        owner.qqFieldKeyReleased(e);
    }
}
