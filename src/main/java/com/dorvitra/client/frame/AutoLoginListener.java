/*
 * Toggles auto-login from the menu item built in MainFrame and uses the item's own text as the
 * state. If the text is "自动登录", auto-login is off, so a click turns it on and flips the text. Any
 * other text turns it off.
 */
package com.dorvitra.client.frame;

import com.dorvitra.client.context.ClientContext;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AutoLoginListener
  implements ActionListener
{
  private MainFrame frame;
  
  AutoLoginListener(MainFrame frame)
  {
    this.frame = frame;
  }
  
  @Override
  public final void actionPerformed(ActionEvent e)
  {
    if (this.frame.autoLoginItem.getText().equals("自动登录"))
    {
      ClientContext.config.setValue("user", "autoLogin", "1");
      ClientContext.config.setValue("user", "username", ClientContext.currentUser.getUserName());
      ClientContext.config.setValue("user", "password", ClientContext.currentUser.getPassWord());
      this.frame.autoLoginItem.setText("取消自动登录");
    }
    else
    {
      // Only the flag is cleared here; the username and password entries written when enabling
      // stay in the config.
      ClientContext.config.setValue("user", "autoLogin", "0");
      this.frame.autoLoginItem.setText("自动登录");
    }
  }
}
