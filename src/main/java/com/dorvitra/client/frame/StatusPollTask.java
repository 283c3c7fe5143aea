package com.dorvitra.client.frame;

import com.dorvitra.client.context.ClientContext;

import java.util.List;
import java.util.TimerTask;

/**
 * Asks the server every five seconds for the user's new push messages and shows them.
 */
final class StatusPollTask extends TimerTask
{
  private MainFrame frame;
  
  StatusPollTask(MainFrame frame)
  {
    this.frame = frame;
  }
  
  @Override
  public final void run()
  {
    List messages = this.frame.remoteService.getPushMessages(ClientContext.currentUser.getUserName());
    if (!messages.isEmpty()) {
      PushMessageDialog.showMessages(messages).showAtCorner();
    }
  }
}
