/*
 * Runnable that builds a new LoginFrame each time it runs, keeping no reference to it.
 */
package com.dorvitra.client.frame;

final class LoginFrameLauncher implements Runnable
{
  @Override
  public final void run()
  {
    new LoginFrame();
  }
}
