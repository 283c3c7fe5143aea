/*
 * Pages the dialog forward one message when the next label is released. It updates the index, the
 * "n/total" counter, the enabled state of both page labels, and the shown title and text.
 */
package com.dorvitra.client.frame;

import com.dorvitra.interfac.bean.PushMessageBean;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * 翻页-下一条
 */
final class NextListener extends MouseAdapter {
    private PushMessageDialog dialog;

    NextListener(PushMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        // Next is disabled on the last message, so this guard keeps index at or below size - 1.
        if (dialog.nextButton.isEnabled()) {
            dialog.index += 1;
            dialog.currentMessage = (PushMessageBean) dialog.messages.get(dialog.index);
            dialog.pageLabel.setText((dialog.index + 1) + "/" + dialog.messages.size());
            if (dialog.index > 0) dialog.prevButton.setEnabled(true);
            // For example, with 3 messages, stepping from index 1 to 2 shows "3/3" and disables
            // next.
            if (dialog.index == dialog.messages.size() - 1) dialog.nextButton.setEnabled(false);
            dialog.titleLabel.setText(dialog.currentMessage.getTitle());
            dialog.messageArea.setText(dialog.currentMessage.getMsg());
        }
    }
}
