/*
 * Copies the text of the owner's inviteCodeField to the system clipboard each time an action
 * fires, as plain text in a StringSelection.
 */
package com.dorvitra.client.frame;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Puts the user's invitation code on the system clipboard.
 */
final class CopyInviteListener implements ActionListener {
    private MainFrame owner;

    CopyInviteListener(MainFrame frame) {
        owner = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The null clipboard owner means nothing is told when another program later replaces the
        // clipboard contents.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(owner.inviteCodeField.getText()), null);
    }
}
