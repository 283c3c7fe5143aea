package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Releases go to MainFrame.forumLabelClicked with the owning frame; other mouse events do
 * nothing.
 */
final class ForumNavListener extends MouseAdapter {

    private MainFrame owner;

    ForumNavListener(MainFrame frame) {
        owner = frame;
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        MainFrame.forumLabelClicked(owner, event);
    }
}
