package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Releases go to MainFrame.onMouseReleasedSecond with the owning frame; other mouse events do
 * nothing.
 */
final class FrameMouseReleaseSecondListener extends MouseAdapter {

    private MainFrame owner;

    FrameMouseReleaseSecondListener(MainFrame frame) {
        owner = frame;
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        MainFrame.onMouseReleasedSecond(owner, event);
    }
}
