/*
 * Injectable timed task whose doRun, through its dispatch switch, first reaps finished tasks via
 * Bootstrap and then runs SignatureScanner.performScan.
 */
package app.auth;

import javax.inject.Inject;

public class StartupInitializer4
  implements TimedTask
{
  @Inject
  StartupInitializer4() {}
  
  @Override
  public void doRun()
  {
    dispatch(170025, new Object[0]);
  }
  
  // Operation codes are reduced by a runtime seed before being routed.
  private Object dispatch(int code, Object... args)
  {
    int i = code % (KeyProvider2.getSeed() ^ 0xED2504F1);
    switch (i)
    {
    case 2458: 
      // Reaping happens before the scan, and other remainders do nothing.
      Bootstrap.reapFinishedTasks();
      SignatureScanner.performScan();
      return null;
    default: 
      return null;
    }
  }
  
  public Object invoke(int code, Object... args)
  {
    return dispatch(code, args);
  }
}
