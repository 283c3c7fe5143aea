/*
 * Iconifies the owning MainFrame on each mouse release by setting its extended state to
 * Frame.ICONIFIED; presses and clicks do nothing.
 */
package com.dorvitra.client.frame;

import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Iconifies the main window.
 */
final class MinimizeListener extends MouseAdapter {
    private MainFrame owner;

    MinimizeListener(MainFrame frame) {
        owner = frame;
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        owner.setExtendedState(Frame.ICONIFIED);
    }
}
