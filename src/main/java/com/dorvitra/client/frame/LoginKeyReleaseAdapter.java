/*
 * Forwards every key release to LoginFrame.usernameFieldKeyReleased, passing the frame given at
 * construction, so any key filtering happens there.
 */
package com.dorvitra.client.frame;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class LoginKeyReleaseAdapter extends KeyAdapter
{
  private LoginFrame frame;
  
  LoginKeyReleaseAdapter(LoginFrame frame)
  {
    this.frame = frame;
  }
  
  @Override
  public final void keyReleased(KeyEvent e)
  {
    LoginFrame.usernameFieldKeyReleased(this.frame, e);
  }
}
