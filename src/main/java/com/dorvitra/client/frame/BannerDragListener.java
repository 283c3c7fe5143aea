package com.dorvitra.client.frame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Moves the undecorated window by the distance dragged from the press on the banner.
 */
final class BannerDragListener extends MouseMotionAdapter {
    private MainFrame owner;

    BannerDragListener(MainFrame frame) {
        owner = frame;
    }

    @Override
    public final void mouseDragged(MouseEvent event) {
        owner.setLocation(owner.getX() + event.getX() - owner.dragX, owner.getY() + event.getY() - owner.dragY);
    }
}
