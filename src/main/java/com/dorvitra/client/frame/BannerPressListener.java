/*
 * Records where on the banner a mouse press lands, in the owner's dragX and dragY, which
 * BannerDragListener then subtracts from each drag point.
 */
package com.dorvitra.client.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Records where on the banner a drag starts.
 */
final class BannerPressListener extends MouseAdapter {
    private MainFrame owner;

    BannerPressListener(MainFrame frame) {
        owner = frame;
    }

    @Override
    public final void mousePressed(MouseEvent event) {
        owner.dragX = event.getX();
        owner.dragY = event.getY();
    }
}
