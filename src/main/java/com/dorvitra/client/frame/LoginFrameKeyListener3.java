package com.dorvitra.client.frame;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class LoginFrameKeyListener3 extends KeyAdapter {
    private RegisterFrame owner;

    LoginFrameKeyListener3(RegisterFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void keyReleased(KeyEvent e) {
        owner.phoneFieldKeyReleased(e);
    }
}
