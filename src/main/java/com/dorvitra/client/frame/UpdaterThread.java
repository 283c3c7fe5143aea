/*
 * Thread whose run starts update.exe from the working directory as a separate process without
 * waiting for it.
 */
package com.dorvitra.client.frame;

import java.io.IOException;

final class UpdaterThread extends Thread
{
  UpdaterThread(UpdateDialog dialog)
  {
  }

  @Override
  public final void run()
  {
    try
    {
        // Launches the external updater from the working directory
        Runtime.getRuntime().exec(new String[] { System.getProperty("user.dir") + "\\update.exe" });
    }
    catch (IOException ex)
    {
        // On failure the trace is printed and the thread ends.
        ex.printStackTrace();
    }
  }
}
