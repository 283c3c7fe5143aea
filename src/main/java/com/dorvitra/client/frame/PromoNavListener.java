/*
 * Calls the owning MainFrame's showInvitePage on each mouse release; presses, clicks and motion
 * keep MouseAdapter's empty methods.
 */
package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * "推广送VIP" shows the invite page.
 */
final class PromoNavListener extends MouseAdapter {
    private MainFrame owner;

    PromoNavListener(MainFrame frame) {
        owner = frame;
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        owner.showInvitePage();
    }
}
