/*
 * Forwards every key release to LoginFrame.passwordFieldKeyReleased with the frame stored at
 * construction, so any key filtering happens in that handler.
 */
package com.dorvitra.client.frame;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Any released key reaches passwordFieldKeyReleased, not only Enter.
 */
final class LoginKeyEnterAdapter extends KeyAdapter
{
  /**
   * Set once in the constructor; each event goes to this frame.
   */
  private LoginFrame frame;
  
  LoginKeyEnterAdapter(LoginFrame frame)
  {
    this.frame = frame;
  }
  
  @Override
  public final void keyReleased(KeyEvent e)
  {
    LoginFrame.passwordFieldKeyReleased(this.frame, e);
  }
}
