/*
 * Pages the dialog back one message when the previous label is released. It updates the index, the
 * "n/total" counter, the enabled state of both page labels, and the shown title and text.
 */
package com.dorvitra.client.frame;

import com.dorvitra.interfac.bean.PushMessageBean;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * 翻页-上一条
 */
final class PrevListener extends MouseAdapter {
    private PushMessageDialog dialog;

    PrevListener(PushMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        // Prev is disabled at index 0, so this guard keeps the index from going negative.
        if (dialog.prevButton.isEnabled()) {
            dialog.index -= 1;
            dialog.currentMessage = (PushMessageBean) dialog.messages.get(dialog.index);
            dialog.pageLabel.setText((dialog.index + 1) + "/" + dialog.messages.size());
            // For example, with 3 messages, stepping from index 1 to 0 shows "1/3" and disables
            // prev, while next is re-enabled.
            if (dialog.index == 0) dialog.prevButton.setEnabled(false);
            if (dialog.index < dialog.messages.size() - 1) dialog.nextButton.setEnabled(true);
            dialog.titleLabel.setText(dialog.currentMessage.getTitle());
            dialog.messageArea.setText(dialog.currentMessage.getMsg());
        }
    }
}
